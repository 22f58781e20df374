/*
 * Binds the layout_shaixuan_item1 layout, which bind reduces to its LinearLayout root alone. The
 * inflate overloads create the tree and call bind. bind only checks for null and casts the root,
 * so no child id can cause it to fail.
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

public final class LayoutShaixuanItem1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutShaixuanItem1Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShaixuanItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShaixuanItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the view is added only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_shaixuan_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShaixuanItem1Binding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only other check: a root that is not a LinearLayout throws
    // ClassCastException.
    return new LayoutShaixuanItem1Binding((LinearLayout) rootView);
  }
}
