/*
 * Wraps the loading_banner_page_tab1 layout, whose only bound view is its LinearLayout root. bind
 * does no child lookups; it only checks the root for null and casts it.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ky.medical.reference.R;

public final class LoadingBannerTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LoadingBannerTabBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBannerTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBannerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.loading_banner_page_tab1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBannerTabBinding bind(@NonNull View rootView) {
    // An explicit null check, because casting null would succeed and yield a binding with a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new LoadingBannerTabBinding((LinearLayout) rootView);
  }
}
