/*
 * Gives typed access to the views of the mr_account_home_user_info layout: a LinearLayout root
 * holding an included divider, an avatar, company, nickname and introduction texts, and two follow
 * images. Either inflate overload creates the tree and hands it to bind, which checks seven
 * children in declaration order and builds the binding only when all are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorvebex.emrandroid.R;
import cn.dorvebex.emrandroid.widget.CircleImageView;

public final class AccountHomeUserInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppDividerBinding divider;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final ImageView ivFollowAdd;

  @NonNull
  public final ImageView ivFollowCancel;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvUserNick;

  public AccountHomeUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppDividerBinding divider, @NonNull CircleImageView avatar,
      @NonNull TextView tvCompany, @NonNull ImageView ivFollowAdd,
      @NonNull ImageView ivFollowCancel, @NonNull TextView tvIntroduction,
      @NonNull TextView tvUserNick) {
    this.rootView = rootView;
    this.divider = divider;
    this.avatar = avatar;
    this.tvCompany = tvCompany;
    this.ivFollowAdd = ivFollowAdd;
    this.ivFollowCancel = ivFollowCancel;
    this.tvIntroduction = tvIntroduction;
    this.tvUserNick = tvUserNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountHomeUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no container layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountHomeUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to size the root's layout params; when attachToParent is true, addView
    // does the attaching and parent must not be null.
    View root = inflater.inflate(R.layout.mr_account_home_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountHomeUserInfoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error below can name the missing one.
    int id;
    // The labelled block ends early on the first null lookup, leaving id set to that view so the
    // error names it; for example, if tv_company is missing the exception names tv_company and the
    // four later ids go unchecked.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The divider is an included layout, so it is wrapped in AppDividerBinding; the raw view
      // keeps the name divider and the wrapper is divider1.
      AppDividerBinding divider1 = AppDividerBinding.bind(divider);

      id = R.id.iv_user_avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      // tv_follow_add and tv_follow_cancel are looked up as ImageView, so the views under those
      // ids in the layout must be image views or the assignment fails with ClassCastException.
      id = R.id.tv_follow_add;
      ImageView ivFollowAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowAdd == null) {
        break missingId;
      }

      id = R.id.tv_follow_cancel;
      ImageView ivFollowCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowCancel == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_user_nick;
      TextView tvUserNick = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNick == null) {
        break missingId;
      }

      return new AccountHomeUserInfoBinding((LinearLayout) rootView, divider1, avatar, tvCompany,
          ivFollowAdd, ivFollowCancel, tvIntroduction, tvUserNick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
