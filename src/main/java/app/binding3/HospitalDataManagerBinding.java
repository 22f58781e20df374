/*
 * Binds the hospital_data_manager layout: a RelativeLayout root with a ListView, a LinearLayout
 * container, a TextView and an included header. The header is found as a plain View and handed to
 * IncludeTopBinding.bind, so the field header holds a nested binding object rather than a view.
 * Lookups run in order, and the first missing ID ends bind with a NullPointerException that names
 * it.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class HospitalDataManagerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IncludeTopBinding header;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout medCalculateDetailContainer;

  @NonNull
  public final TextView noText;

  public HospitalDataManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeTopBinding header, @NonNull ListView listView,
      @NonNull LinearLayout medCalculateDetailContainer, @NonNull TextView noText) {
    this.rootView = rootView;
    this.header = header;
    this.listView = listView;
    this.medCalculateDetailContainer = medCalculateDetailContainer;
    this.noText = noText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HospitalDataManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HospitalDataManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hospital_data_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HospitalDataManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      // Typed as View because only its presence is checked here before the nested bind takes over
      // its contents.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs before list_view is searched, so it happens even when a later lookup
      // in this method fails.
      IncludeTopBinding binding_header = IncludeTopBinding.bind(header);

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.med_calculate_detail_container;
      LinearLayout medCalculateDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (medCalculateDetailContainer == null) {
        break missingId;
      }

      // The ID is no while the field is noText, so a missing view is reported as ...:id/no.
      id = R.id.no;
      TextView noText = ViewBindings.findChildViewById(rootView, id);
      if (noText == null) {
        break missingId;
      }

      // Passes the nested binding object, not the header view; the root cast needs a
      // RelativeLayout.
      return new HospitalDataManagerBinding((RelativeLayout) rootView, binding_header, listView,
          medCalculateDetailContainer, noText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
