/*
 * Binds setting_permision: a LinearLayout root with an included header, five LinearLayout rows and
 * a privacy TextView. inflate builds the tree and calls bind, which finds each child in the order
 * written. The header view is handed on to AppHeaderBinding.bind, so the header field holds a
 * nested binding rather than a raw view. Any child bind cannot find ends the walk with a
 * NullPointerException naming its id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class SettingPermisionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding, not a view; the header's own views are reached through it.
   */
  @NonNull
  public final AppHeaderBinding header;

  @NonNull
  public final LinearLayout layoutCamera;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutNotice;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutStorage;

  @NonNull
  public final TextView tvPrivacy;

  public SettingPermisionBinding(@NonNull LinearLayout rootView, @NonNull AppHeaderBinding header,
      @NonNull LinearLayout layoutCamera, @NonNull LinearLayout layoutLocation,
      @NonNull LinearLayout layoutNotice, @NonNull LinearLayout layoutPhone,
      @NonNull LinearLayout layoutStorage, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.header = header;
    this.layoutCamera = layoutCamera;
    this.layoutLocation = layoutLocation;
    this.layoutNotice = layoutNotice;
    this.layoutPhone = layoutPhone;
    this.layoutStorage = layoutStorage;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingPermisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingPermisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_permision, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingPermisionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.header;
      // Fetched as a plain View because only the binding built from it is kept, not the view
      // itself.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // This runs before the remaining lookups. If AppHeaderBinding.bind throws, that happens
      // before a missing layout_camera or any later row could be reported.
      AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

      id = R.id.layout_camera;
      LinearLayout layoutCamera = ViewBindings.findChildViewById(rootView, id);
      if (layoutCamera == null) {
        break missingId;
      }

      id = R.id.layout_location;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layout_notice;
      LinearLayout layoutNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotice == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      // Rows are looked up in the order written, from camera to storage. For example, with
      // layout_phone and layout_storage both missing, the message names layout_phone.
      id = R.id.layout_storage;
      LinearLayout layoutStorage = ViewBindings.findChildViewById(rootView, id);
      if (layoutStorage == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // only after all seven lookups and the header binding succeed.
      return new SettingPermisionBinding((LinearLayout) rootView, binding_header, layoutCamera,
          layoutLocation, layoutNotice, layoutPhone, layoutStorage, tvPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
