/*
 * Binds guide_child_item_bottom, whose root is itself a TextView with no children to look up. bind
 * just casts the root and stores it in both rootView and textView, so the two fields share one
 * object.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class GuideChildItemBottomBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textView;

  public GuideChildItemBottomBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideChildItemBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideChildItemBottomBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_child_item_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideChildItemBottomBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so nothing can be missing, and the only failure checked is a
    // null root, reported with the message rootView. A root that is not a TextView fails at the
    // cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TextView textView = (TextView) rootView;
    return new GuideChildItemBottomBinding(textView, textView);
  }
}
