/*
 * Wraps the empty_no_interact_each_other_inc layout, whose binding exposes only its LinearLayout
 * root and no child views, so bind makes no id lookups.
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

public final class EmptyNoInteractEachOtherIncBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public EmptyNoInteractEachOtherIncBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyNoInteractEachOtherIncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyNoInteractEachOtherIncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself, which bind casts, rather than parent.
    View root = inflater.inflate(R.layout.empty_no_interact_each_other_inc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyNoInteractEachOtherIncBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast unchanged, because casting null does not
    // throw, and a null rootView would be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException.
    return new EmptyNoInteractEachOtherIncBinding((LinearLayout) rootView);
  }
}
