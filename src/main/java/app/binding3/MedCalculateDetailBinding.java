/*
 * Wraps the RelativeLayout root of med_calculate_detail, with a bound top include and a
 * FrameLayout container. inflate builds the layout and calls bind. bind first binds the header
 * include, then finds the container by ID, and throws with the resource name of the first view
 * missing.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

/**
 * View Binding Object for layout {@link com.ky.medical.reference.R.layout med_calculate_detail}.
 */

public final class MedCalculateDetailBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout root;

  /**
   * Nested binding; IncludeTopBinding.bind resolves the include's own children.
   */
  @NonNull
  public final IncludeTopBinding header;

  /**
   * Found by the med_calculate_detail_container ID, so unlike some other bindings it is a child
   * view, not the root.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Assigns the arguments as given, with no checks.
   */
  public MedCalculateDetailBinding(@NonNull RelativeLayout root, @NonNull IncludeTopBinding header,
      @NonNull FrameLayout container) {
    this.root = root;
    this.header = header;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MedCalculateDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The include is bound before the container lookup, so an error inside the header comes
      // first and carries IncludeTopBinding's message.
      IncludeTopBinding binding_header = IncludeTopBinding.bind(header);

      id = R.id.med_calculate_detail_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view is not a RelativeLayout.
      return new MedCalculateDetailBinding((RelativeLayout) rootView, binding_header, container);
    }
    // For example, if the header exists but the container does not, id is
    // R.id.med_calculate_detail_container, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MedCalculateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedCalculateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout root as the returned view for bind.
    View root = inflater.inflate(R.layout.med_calculate_detail, parent, false);
    // addView throws NullPointerException if parent is null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
