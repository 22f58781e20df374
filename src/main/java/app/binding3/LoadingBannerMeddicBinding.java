/*
 * Binds loading_banner_meddic, a layout that exposes only its LinearLayout root, so bind does no
 * child lookups and just wraps the view.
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

public final class LoadingBannerMeddicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LoadingBannerMeddicBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBannerMeddicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBannerMeddicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_banner_meddic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBannerMeddicBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check stops a null root here
    // with the message rootView. Without it, the binding would be built around a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new LoadingBannerMeddicBinding((LinearLayout) rootView);
  }
}
