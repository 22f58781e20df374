/*
 * Provides typed references into the inviting_friend_activity layout: a PageFrameLayout content
 * area, several text views and a header wrapped as an AppHeaderBinding. Callers get an instance
 * through inflate, which builds the tree and delegates to bind, or call bind directly on a tree
 * that already exists. bind looks up eight child ids one after another, turning the header view
 * into its own binding midway. The constructor runs only after every lookup succeeds; otherwise
 * the first missing id is named in a NullPointerException.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;
import com.ky.medical.reference.mytab.util.PageFrameLayout;

public final class InvitingFriendActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Bound from id contentFrameLayout, the one id here written in camel case rather than with
   * underscores.
   */
  @NonNull
  public final PageFrameLayout contentFrameLayout;

  @NonNull
  public final TextView detailRulesTv;

  @NonNull
  public final TextView drugrefContent;

  /**
   * Nested header binding, built from the raw view found under id header.
   */
  @NonNull
  public final AppHeaderBinding header;

  @NonNull
  public final TextView qqTv;

  @NonNull
  public final TextView qzoneTv;

  @NonNull
  public final TextView wechatTv;

  @NonNull
  public final TextView wechatmomentsTv;

  public InvitingFriendActivityBinding(@NonNull LinearLayout root,
      @NonNull PageFrameLayout contentFrameLayout, @NonNull TextView detailRulesTv,
      @NonNull TextView drugrefContent, @NonNull AppHeaderBinding header, @NonNull TextView qqTv,
      @NonNull TextView qzoneTv, @NonNull TextView wechatTv, @NonNull TextView wechatmomentsTv) {
    this.root = root;
    this.contentFrameLayout = contentFrameLayout;
    this.detailRulesTv = detailRulesTv;
    this.drugrefContent = drugrefContent;
    this.header = header;
    this.qqTv = qqTv;
    this.qzoneTv = qzoneTv;
    this.wechatTv = wechatTv;
    this.wechatmomentsTv = wechatmomentsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static InvitingFriendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitingFriendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root. When
    // attachToParent is true, the root is added afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.inviting_friend_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitingFriendActivityBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.contentFrameLayout;
      PageFrameLayout contentFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameLayout == null) {
        break missingId;
      }

      id = R.id.detail_rules_tv;
      TextView detailRulesTv = ViewBindings.findChildViewById(rootView, id);
      if (detailRulesTv == null) {
        break missingId;
      }

      id = R.id.drugref_content;
      TextView drugrefContent = ViewBindings.findChildViewById(rootView, id);
      if (drugrefContent == null) {
        break missingId;
      }

      // The header is checked in its alphabetical place among the ids, after drugref_content and
      // before qq_tv, so a layout missing both detail_rules_tv and header reports detail_rules_tv.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

      id = R.id.qq_tv;
      TextView qqTv = ViewBindings.findChildViewById(rootView, id);
      if (qqTv == null) {
        break missingId;
      }

      id = R.id.qzone_tv;
      TextView qzoneTv = ViewBindings.findChildViewById(rootView, id);
      if (qzoneTv == null) {
        break missingId;
      }

      id = R.id.wechat_tv;
      TextView wechatTv = ViewBindings.findChildViewById(rootView, id);
      if (wechatTv == null) {
        break missingId;
      }

      id = R.id.wechatmoments_tv;
      TextView wechatmomentsTv = ViewBindings.findChildViewById(rootView, id);
      if (wechatmomentsTv == null) {
        break missingId;
      }

      // Reaching this line means all eight lookups succeeded, so each field of the new binding
      // refers to a view found under rootView.
      return new InvitingFriendActivityBinding((LinearLayout) rootView, contentFrameLayout,
          detailRulesTv, drugrefContent, binding_header, qqTv, qzoneTv, wechatTv, wechatmomentsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
