/*
 * Binds a screen whose RelativeLayout root holds a content LinearLayout and an included header.
 * bind resolves content first, then finds the header view and wraps it in its own AppHeaderBinding
 * before building this binding. Any missing id ends in a NullPointerException naming it.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class TimeFreeProfessionalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * A nested binding object built from the included header view, not the view itself.
   */
  @NonNull
  public final AppHeaderBinding header;

  public TimeFreeProfessionalBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout content, @NonNull AppHeaderBinding header) {
    this.rootView = rootView;
    this.content = content;
    this.header = header;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeFreeProfessionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeFreeProfessionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without attaching. addView below does the attaching, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.time_free_professional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeFreeProfessionalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because it is handed to AppHeaderBinding.bind rather than stored
      // directly.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Reached only after content was found, so a missing content view is reported before the
      // header is examined.
      AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

      return new TimeFreeProfessionalBinding((RelativeLayout) rootView, content, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
