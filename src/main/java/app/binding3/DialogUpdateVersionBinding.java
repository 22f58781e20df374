package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;
import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Binding for dialog_update_version: four TextViews under a RelativeLayout root. All four are
 * required, and none is optional.
 */
public final class DialogUpdateVersionBinding implements a_2 {
  @p0_2
  public final RelativeLayout rootView;

  @p0_2
  public final TextView appHeaderText;

  @p0_2
  public final TextView appHeaderTitle;

  @p0_2
  public final TextView tvConfirm;

  @p0_2
  public final TextView tvMessage;

  public DialogUpdateVersionBinding(@p0_2 RelativeLayout rootView,
      @p0_2 TextView appHeaderText, @p0_2 TextView appHeaderTitle,
      @p0_2 TextView tvConfirm, @p0_2 TextView tvMessage) {
    this.rootView = rootView;
    this.appHeaderText = appHeaderText;
    this.appHeaderTitle = appHeaderTitle;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
  }

  @Override
  @p0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static DialogUpdateVersionBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static DialogUpdateVersionBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root. Passing true would return
    // parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static DialogUpdateVersionBinding bind(@p0_2 View rootView) {
    // On a failed lookup, id still holds the id of the missing view.
    int id;
    // Checked in the order app_header_text, app_header_title, tv_confirm, tv_message. If several
    // are missing, only the first is reported.
    missingId: {
      id = R.id.app_header_text;
      TextView appHeaderText = (TextView) b_2.a(rootView, id);
      if (appHeaderText == null) {
        break missingId;
      }

      id = R.id.app_header_title;
      TextView appHeaderTitle = (TextView) b_2.a(rootView, id);
      if (appHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) b_2.a(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) b_2.a(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogUpdateVersionBinding((RelativeLayout) rootView, appHeaderText,
          appHeaderTitle, tvConfirm, tvMessage);
    }
    // The message carries the full resource name of the missing ID, for example one ending in
    // ":id/tv_confirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
