/*
 * Binds the my_activity layout, a RelativeLayout root holding header and title views, logged-in
 * and no-login sections, avatar, nick and id texts, two verify flags, a VIP icon, a remaining-days
 * text, a progress bar and an included item block. bind resolves fifteen children by id in a fixed
 * order. The included block is itself bound through MyItemsBinding.bind, so this binding nests a
 * second binding rather than a plain view. Any absent child, or any exception from the nested
 * bind, stops construction, so a binding returned by bind has every field set.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.CircleImageView;

/**
 * 我的
 */
public final class MyActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btNoVerify;

  @NonNull
  public final TextView btVerify;

  @NonNull
  public final CircleImageView civUserAvatar;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView imgVipIc;

  @NonNull
  public final LinearLayout layoutAccountHeader;

  @NonNull
  public final RelativeLayout layoutLogined;

  /**
   * Holds a MyItemsBinding built from the view with id layout_my_items, not the view itself; that
   * view is reached through the nested binding.
   */
  @NonNull
  public final MyItemsBinding layoutMyItems;

  @NonNull
  public final LinearLayout layoutNologin;

  @NonNull
  public final ProgressBar prograss;

  @NonNull
  public final TextView textRemainDays;

  @NonNull
  public final TextView tvUserNick;

  @NonNull
  public final TextView txtUserId;

  /**
   * Takes the root plus fifteen views in the same order bind finds them and stores them unchecked;
   * direct callers must supply non-null, matching views.
   */
  public MyActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView btNoVerify,
      @NonNull TextView btVerify, @NonNull CircleImageView civUserAvatar,
      @NonNull ConstraintLayout clUser, @NonNull RelativeLayout header,
      @NonNull TextView headerTitle, @NonNull ImageView imgVipIc,
      @NonNull LinearLayout layoutAccountHeader, @NonNull RelativeLayout layoutLogined,
      @NonNull MyItemsBinding layoutMyItems, @NonNull LinearLayout layoutNologin,
      @NonNull ProgressBar prograss, @NonNull TextView textRemainDays, @NonNull TextView tvUserNick,
      @NonNull TextView txtUserId) {
    this.rootView = rootView;
    this.btNoVerify = btNoVerify;
    this.btVerify = btVerify;
    this.civUserAvatar = civUserAvatar;
    this.clUser = clUser;
    this.header = header;
    this.headerTitle = headerTitle;
    this.imgVipIc = imgVipIc;
    this.layoutAccountHeader = layoutAccountHeader;
    this.layoutLogined = layoutLogined;
    this.layoutMyItems = layoutMyItems;
    this.layoutNologin = layoutNologin;
    this.prograss = prograss;
    this.textRemainDays = textRemainDays;
    this.tvUserNick = tvUserNick;
    this.txtUserId = txtUserId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent, when given, only supplies layout parameters until
    // addView below.
    View root = inflater.inflate(R.layout.my_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order of the constructor parameters. Whichever lookup first returns null
    // leaves the block with id pointing at it, so the message names that id and later views are
    // never searched.
    missingId: {
      id = R.id.bt_no_verify_flag;
      TextView btNoVerify = ViewBindings.findChildViewById(rootView, id);
      if (btNoVerify == null) {
        break missingId;
      }

      id = R.id.bt_verify_flag;
      TextView btVerify = ViewBindings.findChildViewById(rootView, id);
      if (btVerify == null) {
        break missingId;
      }

      id = R.id.civ_user_avatar;
      // The avatar is resolved as a CircleImageView; a plain ImageView under civ_user_avatar would
      // fail the implicit cast at this assignment.
      CircleImageView civUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.cl_user;
      ConstraintLayout clUser = ViewBindings.findChildViewById(rootView, id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.img_vip_ic;
      ImageView imgVipIc = ViewBindings.findChildViewById(rootView, id);
      if (imgVipIc == null) {
        break missingId;
      }

      id = R.id.layout_account_header;
      LinearLayout layoutAccountHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountHeader == null) {
        break missingId;
      }

      id = R.id.layout_logined;
      RelativeLayout layoutLogined = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogined == null) {
        break missingId;
      }

      id = R.id.layout_my_items;
      // Kept as a plain View because it is handed to MyItemsBinding.bind, which checks the
      // children of the included block itself.
      View layoutMyItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyItems == null) {
        break missingId;
      }
      // The nested bind runs before layout_nologin and the rest are looked up; if it throws, its
      // exception propagates and no MyActivityBinding is made.
      MyItemsBinding binding_layoutMyItems = MyItemsBinding.bind(layoutMyItems);

      id = R.id.layout_nologin;
      LinearLayout layoutNologin = ViewBindings.findChildViewById(rootView, id);
      if (layoutNologin == null) {
        break missingId;
      }

      id = R.id.prograss;
      ProgressBar prograss = ViewBindings.findChildViewById(rootView, id);
      if (prograss == null) {
        break missingId;
      }

      id = R.id.textRemainDays;
      TextView textRemainDays = ViewBindings.findChildViewById(rootView, id);
      if (textRemainDays == null) {
        break missingId;
      }

      id = R.id.tv_user_nick;
      TextView tvUserNick = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNick == null) {
        break missingId;
      }

      id = R.id.txt_user_id;
      TextView txtUserId = ViewBindings.findChildViewById(rootView, id);
      if (txtUserId == null) {
        break missingId;
      }

      // binding_layoutMyItems, not the raw view, fills the layoutMyItems slot; the root cast needs
      // a RelativeLayout.
      return new MyActivityBinding((RelativeLayout) rootView, btNoVerify, btVerify, civUserAvatar,
          clUser, header, headerTitle, imgVipIc, layoutAccountHeader, layoutLogined,
          binding_layoutMyItems, layoutNologin, prograss, textRemainDays, tvUserNick, txtUserId);
    }
    // This point is reached only through a break, so id always holds the id that failed;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
