/*
 * Binds the dialog_update_version layout: a RelativeLayout root with four required TextViews. bind
 * resolves them in a fixed order and returns a binding only when all four exist; otherwise it
 * throws, naming the first absent view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogUpdateVersionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView appHeaderText;

  /**
   * Same id resource, R.id.app_header_title, as in AppHeaderBinding. Each bind searches only under
   * the root it is given, so the id resolves within whichever layout is being bound.
   */
  @NonNull
  public final TextView appHeaderTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  public DialogUpdateVersionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appHeaderText, @NonNull TextView appHeaderTitle,
      @NonNull TextView tvConfirm, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.appHeaderText = appHeaderText;
    this.appHeaderTitle = appHeaderTitle;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached. It is added to parent only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateVersionBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the id of the missing view.
    int id;
    // The order here decides which id gets reported. For example, with tv_confirm and tv_message
    // both absent, the block exits at tv_confirm, so the message names only that id.
    missingId: {
      id = R.id.app_header_text;
      TextView appHeaderText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appHeaderText == null) {
        break missingId;
      }

      id = R.id.app_header_title;
      TextView appHeaderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout root has another type.
      return new DialogUpdateVersionBinding((RelativeLayout) rootView, appHeaderText,
          appHeaderTitle, tvConfirm, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
