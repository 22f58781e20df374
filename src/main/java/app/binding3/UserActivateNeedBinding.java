package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ky.medical.reference.R;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * A view binding for the {@code R.layout.user_activate_need} layout resource file.
 */
public final class UserActivateNeedBinding implements a_2 {
  @p0_2
  public final RelativeLayout rootView;

  @p0_2
  public final Button btnActivate;

  @p0_2
  public final Button btnYishirenzheng;

  @p0_2
  public final LinearLayout content;

  @p0_2
  public final ActivateHeaderBinding header;

  public UserActivateNeedBinding(@p0_2 RelativeLayout rootView,
      @p0_2 Button btnActivate, @p0_2 Button btnYishirenzheng, @p0_2 LinearLayout content,
      @p0_2 ActivateHeaderBinding header) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.btnYishirenzheng = btnYishirenzheng;
    this.content = content;
    this.header = header;
  }

  @Override
  @p0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static UserActivateNeedBinding bind(@p0_2 View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.btn_activate;
      Button btnActivate = (Button) b_2.a(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.ViewIds.btn_yishirenzheng;
      Button btnYishirenzheng = (Button) b_2.a(rootView, id);
      if (btnYishirenzheng == null) {
        break missingId;
      }

      id = R.ViewIds.content;
      LinearLayout content = (LinearLayout) b_2.a(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The header is looked up last, so a missing button or content view is reported before a
      // missing header.
      id = R.ViewIds.header;
      View header = b_2.a(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Checks inside the header belong to ActivateHeaderBinding.bind, not to this block.
      ActivateHeaderBinding binding_header = ActivateHeaderBinding.bind(header);

      // The root must be a RelativeLayout. Another type throws ClassCastException, but only after
      // all four children are found.
      return new UserActivateNeedBinding((RelativeLayout) rootView, btnActivate, btnYishirenzheng,
          content, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @p0_2
  public static UserActivateNeedBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static UserActivateNeedBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout parameters here. Attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_activate_need, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
