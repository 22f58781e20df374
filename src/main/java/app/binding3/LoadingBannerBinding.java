/*
 * Wraps the loading_banner_acivity layout: a FrameLayout root holding one PageFrameLayout child.
 * bind finds that child by id and throws a NullPointerException naming the id when it is absent;
 * otherwise the root and child are stored in final fields.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.loadingbanner.util.PageFrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingBannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A child found by id, so it is a separate view from the FrameLayout root.
   */
  @NonNull
  public final PageFrameLayout contentFrameLayout;

  public LoadingBannerBinding(@NonNull FrameLayout rootView,
      @NonNull PageFrameLayout contentFrameLayout) {
    this.rootView = rootView;
    this.contentFrameLayout = contentFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no LayoutParams are built from the XML root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource name spelling must match the layout file exactly, since it is a generated
    // resource reference.
    View root = inflater.inflate(R.layout.loading_banner_acivity, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBannerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    missingId: {
      id = R.id.contentFrameLayout;
      // Searches only the root's children; a matching view of another class fails here with
      // ClassCastException.
      PageFrameLayout contentFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new LoadingBannerBinding((FrameLayout) rootView, contentFrameLayout);
    }
    // Only reached after the single lookup broke out, so the message always names
    // contentFrameLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
