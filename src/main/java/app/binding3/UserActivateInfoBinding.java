/*
 * Binds the user_activate_info layout: a RelativeLayout root with a Button, two TextViews and an
 * included header wrapped in a nested AppHeaderBinding. The inflate overloads inflate the layout
 * and hand it to bind, which resolves the ids in the order btn_cancel, header, tv_activate_code,
 * tv_activate_device and throws a NullPointerException naming the first one it cannot find, so
 * bind never returns a binding with a missing view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class UserActivateInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * A nested binding created by AppHeaderBinding.bind from the view found under R.id.header,
   * rather than the header view itself.
   */
  @NonNull
  public final AppHeaderBinding header;

  @NonNull
  public final TextView tvActivateCode;

  @NonNull
  public final TextView tvActivateDevice;

  public UserActivateInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull AppHeaderBinding header, @NonNull TextView tvActivateCode,
      @NonNull TextView tvActivateDevice) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.header = header;
    this.tvActivateCode = tvActivateCode;
    this.tvActivateDevice = tvActivateDevice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps attachment under
    // attachToParent; that flag set together with a null parent makes addView run on null.
    View root = inflater.inflate(R.layout.user_activate_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivateInfoBinding bind(@NonNull View rootView) {
    // Finds each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // AppHeaderBinding.bind runs before the two TextView lookups, so any exception it throws
      // surfaces ahead of a missing tv_activate_code or tv_activate_device.
      AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

      id = R.id.tv_activate_code;
      TextView tvActivateCode = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateCode == null) {
        break missingId;
      }

      id = R.id.tv_activate_device;
      TextView tvActivateDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateDevice == null) {
        break missingId;
      }

      return new UserActivateInfoBinding((RelativeLayout) rootView, btnCancel, binding_header,
          tvActivateCode, tvActivateDevice);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns it
    // into the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
