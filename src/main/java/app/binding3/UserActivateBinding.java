/*
 * Holds final references to the views of the user_activate layout under a RelativeLayout root:
 * three Buttons, an EditText, a LinearLayout, a TextView and an included header. bind finds each
 * required child in a fixed order and throws on the first one missing. The header view is first
 * found as a plain View and then handed to AppHeaderBinding.bind, whose result is stored. inflate
 * only builds the tree, optionally attaches it, and delegates to bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class UserActivateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnActivate;

  @NonNull
  public final Button btnRenzheng;

  /**
   * A LinearLayout nested under the RelativeLayout root, separate from rootView.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final EditText etActivateCode;

  /**
   * Stores the AppHeaderBinding for the header view rather than the view.
   */
  @NonNull
  public final AppHeaderBinding header;

  @NonNull
  public final Button inviteFriend;

  @NonNull
  public final TextView tvUserNick;

  public UserActivateBinding(@NonNull RelativeLayout rootView, @NonNull Button btnActivate,
      @NonNull Button btnRenzheng, @NonNull LinearLayout content,
      @NonNull EditText etActivateCode, @NonNull AppHeaderBinding header,
      @NonNull Button inviteFriend, @NonNull TextView tvUserNick) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.btnRenzheng = btnRenzheng;
    this.content = content;
    this.etActivateCode = etActivateCode;
    this.header = header;
    this.inviteFriend = inviteFriend;
    this.tvUserNick = tvUserNick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivateBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent, left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true, addView below does it and
    // parent must not be null.
    View root = inflater.inflate(R.layout.user_activate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_activate;
      Button btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.btn_renzheng;
      Button btnRenzheng = ViewBindings.findChildViewById(rootView, id);
      if (btnRenzheng == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.et_activate_code;
      EditText etActivateCode = ViewBindings.findChildViewById(rootView, id);
      if (etActivateCode == null) {
        break missingId;
      }

      id = R.id.header;
      // Kept as a View because the lookup only needs to confirm the header exists before
      // AppHeaderBinding.bind takes it.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before invite_friend and tv_user_nick are checked, so if AppHeaderBinding.bind
      // throws, those later views are never looked up.
      AppHeaderBinding headerBinding = AppHeaderBinding.bind(header);

      id = R.id.invite_friend;
      Button inviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriend == null) {
        break missingId;
      }

      id = R.id.tv_user_nick;
      TextView tvUserNick = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNick == null) {
        break missingId;
      }

      // Every child was found; only a root that is not a RelativeLayout can still make this fail.
      return new UserActivateBinding((RelativeLayout) rootView, btnActivate, btnRenzheng, content,
          etActivateCode, headerBinding, inviteFriend, tvUserNick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
