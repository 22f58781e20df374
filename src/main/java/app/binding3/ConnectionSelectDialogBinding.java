/*
 * Gives typed access to the connection_select_dialog layout: a close image, two LinearLayout rows
 * named llTelephone and llWechat, and a text view. inflate builds the tree and passes it to bind,
 * which finds the four children by id and constructs the binding, or throws if any of them is
 * absent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConnectionSelectDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * Both rows are held as LinearLayout, so their ids in the layout must sit on LinearLayout
   * elements or the typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout llTelephone;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView textVip;

  public ConnectionSelectDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull LinearLayout llTelephone,
      @NonNull LinearLayout llWechat, @NonNull TextView textVip) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llTelephone = llTelephone;
    this.llWechat = llWechat;
    this.textVip = textVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectionSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind; attaching happens
    // by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.connection_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectionSelectDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The checks run img_close, ll_telephone, ll_wechat, text_vip, and only the first missing
      // one is reported.
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_telephone;
      LinearLayout llTelephone = ViewBindings.findChildViewById(rootView, id);
      if (llTelephone == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.text_vip;
      TextView textVip = ViewBindings.findChildViewById(rootView, id);
      if (textVip == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, otherwise a ClassCastException is thrown.
      return new ConnectionSelectDialogBinding((LinearLayout) rootView, imgClose, llTelephone,
          llWechat, textVip);
    }
    // For example, if only text_vip is absent, the first three lookups pass, id ends as
    // R.id.text_vip, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
