/*
 * Binds a push-message settings row that has a checkbox toggle and three text labels for name,
 * type and details. inflate creates the row, and bind resolves cb_push_switch, tv_push_details,
 * tv_push_name and tv_push_type in that order. It stops at the first absent view and throws with
 * its resource name. The final fields keep the found views, and getRoot returns the row's
 * LinearLayout.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class MessagePushListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPushSwitch;

  @NonNull
  public final TextView tvPushDetails;

  @NonNull
  public final TextView tvPushName;

  @NonNull
  public final TextView tvPushType;

  public MessagePushListItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPushSwitch,
      @NonNull TextView tvPushDetails, @NonNull TextView tvPushName,
      @NonNull TextView tvPushType) {
    this.rootView = rootView;
    this.cbPushSwitch = cbPushSwitch;
    this.tvPushDetails = tvPushDetails;
    this.tvPushName = tvPushName;
    this.tvPushType = tvPushType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagePushListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagePushListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but never attaches here. Attachment happens only
    // through addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.message_push_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagePushListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // A break leaves id on the failed lookup, so with tv_push_name missing the message names it
    // even though the checkbox and details were found.
    missingId: {
      id = R.id.cb_push_switch;
      CheckBox cbPushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cbPushSwitch == null) {
        break missingId;
      }

      id = R.id.tv_push_details;
      TextView tvPushDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPushDetails == null) {
        break missingId;
      }

      id = R.id.tv_push_name;
      TextView tvPushName = ViewBindings.findChildViewById(rootView, id);
      if (tvPushName == null) {
        break missingId;
      }

      id = R.id.tv_push_type;
      TextView tvPushType = ViewBindings.findChildViewById(rootView, id);
      if (tvPushType == null) {
        break missingId;
      }

      // The cast requires the row's top element to be a LinearLayout; otherwise a
      // ClassCastException escapes instead of the missing-view exception.
      return new MessagePushListItemBinding((LinearLayout) rootView, cbPushSwitch, tvPushDetails,
          tvPushName, tvPushType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
