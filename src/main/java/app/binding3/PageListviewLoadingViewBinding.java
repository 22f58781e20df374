/*
 * Wraps a layout whose root is also its only bound view. bind does no lookups and stores the root
 * in both fields, so only a null or wrongly typed root can make it fail.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the {@code R.layout.page_listview_loading_view} layout resource file.
 */
public final class PageListviewLoadingViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout layoutContent;

  public PageListviewLoadingViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageListviewLoadingViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this explicit check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new PageListviewLoadingViewBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }

  @NonNull
  public static PageListviewLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageListviewLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds to parent only on request. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.page_listview_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
