/*
 * Gives typed, final references to the about layout's views so callers skip repeated lookups.
 * inflate builds the layout and passes its root to bind. bind resolves the header, the scroll
 * container and the version text in that order, and either returns a complete binding or throws
 * naming the first view it could not find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class AboutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the included header's binding rather than its root view, so callers reach the header's
   * own children through it.
   */
  @NonNull
  public final IncludeTopBinding header;

  @NonNull
  public final ScrollView medCalculateDetailContainer;

  @NonNull
  public final TextView softVersion;

  public AboutBinding(@NonNull RelativeLayout rootView, @NonNull IncludeTopBinding header,
      @NonNull ScrollView medCalculateDetailContainer, @NonNull TextView softVersion) {
    this.rootView = rootView;
    this.header = header;
    this.medCalculateDetailContainer = medCalculateDetailContainer;
    this.softVersion = softVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets the parent only for layout parameters and never attaches. Attaching
    // happens below only on request, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any failed lookup leaves this block early with id still set to that view. Only a full set of
    // views reaches the constructor call.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      IncludeTopBinding binding_header = IncludeTopBinding.bind(header);

      id = R.id.med_calculate_detail_container;
      ScrollView medCalculateDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (medCalculateDetailContainer == null) {
        break missingId;
      }

      id = R.id.soft_version;
      TextView softVersion = ViewBindings.findChildViewById(rootView, id);
      if (softVersion == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a RelativeLayout
      // fails here with ClassCastException, not with a missing-view error.
      return new AboutBinding((RelativeLayout) rootView, binding_header, medCalculateDetailContainer,
          softVersion);
    }
    // getResourceName turns the numeric id into text such as package:id/soft_version, so the
    // message names the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
