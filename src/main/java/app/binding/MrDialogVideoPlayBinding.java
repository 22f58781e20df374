package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorvebex.emrandroid.R;

/**
 * Binding for mr_dialog_video_play. The cancel, confirm and message views are required.
 */
public final class MrDialogVideoPlayBinding implements r2.a_2 {
  @e.p0_2
  public final LinearLayout rootView;

  @e.p0_2
  public final TextView tvCancel;

  @e.p0_2
  public final TextView tvConfirm;

  @e.p0_2
  public final TextView tvMessage;

  public MrDialogVideoPlayBinding(@e.p0_2 LinearLayout rootView, @e.p0_2 TextView tvCancel,
      @e.p0_2 TextView tvConfirm, @e.p0_2 TextView tvMessage) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
  }

  @Override
  @e.p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @e.p0_2
  public static MrDialogVideoPlayBinding inflate(@e.p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e.p0_2
  public static MrDialogVideoPlayBinding inflate(@e.p0_2 LayoutInflater inflater,
      @e.r0_2 ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. addView below does the attaching, so bind
    // always gets the inflated root.
    View root = inflater.inflate(R.layout.mr_dialog_video_play, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @e.p0_2
  public static MrDialogVideoPlayBinding bind(@e.p0_2 View rootView) {
    int id;
    // id is updated before each lookup, so a break on the first missing view leaves its id for the
    // error.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) r2.b_2.a(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) r2.b_2.a(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) r2.b_2.a(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout.
      return new MrDialogVideoPlayBinding((LinearLayout) rootView, tvCancel, tvConfirm, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
