/*
 * Binds the user_login_success layout to final fields: a RelativeLayout root with a download
 * button, an included header, a ScrollView and a skip button. bind looks up download, header,
 * med_calculate_detail_container and skip in that order, turning the header view into a nested
 * HeaderBinding. It throws a NullPointerException naming the first id it cannot find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class UserLoginSuccessBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The field name differs from its id: it is filled from R.id.download, and a missing view is
   * reported as download, not btnDownload.
   */
  @NonNull
  public final Button btnDownload;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ScrollView medCalculateDetailContainer;

  /**
   * Declared last, and filled from R.id.skip, which is also the last lookup in bind.
   */
  @NonNull
  public final Button btnSkip;

  public UserLoginSuccessBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDownload,
      @NonNull HeaderBinding header, @NonNull ScrollView medCalculateDetailContainer,
      @NonNull Button btnSkip) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.header = header;
    this.medCalculateDetailContainer = medCalculateDetailContainer;
    this.btnSkip = btnSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_login_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.download;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is found as a plain View and handed to HeaderBinding.bind. Any exception from
      // that call propagates before med_calculate_detail_container and skip are checked.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.med_calculate_detail_container;
      ScrollView medCalculateDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (medCalculateDetailContainer == null) {
        break missingId;
      }

      id = R.id.skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException for a root
      // that is not a RelativeLayout.
      return new UserLoginSuccessBinding((RelativeLayout) rootView, btnDownload, binding_header,
          medCalculateDetailContainer, btnSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
