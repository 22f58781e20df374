/*
 * Binds the mr_feed_list layout: a header with a message button and a badge image, three circular
 * avatars, a tab view and a ViewPager, all under a LinearLayout root. inflate produces the layout
 * and passes its root to bind, which resolves ten required children in a fixed order. The instance
 * keeps one final reference per child. Any absent child aborts binding with a NullPointerException
 * naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.dorvebex.emrandroid.R;
import cn.dorvebex.emrandroid.widget.CircleImageView;
import cn.dorvebex.emrandroid.widget.FixedTabsWithTipView;

public final class FeedListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnMessage;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout headerContentTab;

  /**
   * The three avatar fields map to the ids iv_avatar0, iv_avatar1 and iv_avatar2. The field names
   * drop the iv_ prefix, so search by id when tracing them in the layout.
   */
  @NonNull
  public final CircleImageView avatar0;

  @NonNull
  public final CircleImageView avatar1;

  @NonNull
  public final CircleImageView avatar2;

  /**
   * Despite its name, this is held as an ImageView, looked up under R.id.layout_message_count.
   */
  @NonNull
  public final ImageView layoutMessageCount;

  @NonNull
  public final LinearLayout layoutMr;

  @NonNull
  public final FixedTabsWithTipView tabView;

  @NonNull
  public final ViewPager viewPager;

  public FeedListBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView btnMessage,
      @NonNull RelativeLayout header, @NonNull LinearLayout headerContentTab,
      @NonNull CircleImageView avatar0, @NonNull CircleImageView avatar1,
      @NonNull CircleImageView avatar2, @NonNull ImageView layoutMessageCount,
      @NonNull LinearLayout layoutMr, @NonNull FixedTabsWithTipView tabView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnMessage = btnMessage;
    this.header = header;
    this.headerContentTab = headerContentTab;
    this.avatar0 = avatar0;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.layoutMessageCount = layoutMessageCount;
    this.layoutMr = layoutMr;
    this.tabView = tabView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, so bind receives it. A given
    // parent only supplies layout params until the addView below attaches the root.
    View root = inflater.inflate(R.layout.mr_feed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first null, so a broken layout reports only one id per call. For
    // example, if both iv_avatar1 and tab_view are absent, id is R.id.iv_avatar1 at the break and
    // tab_view is never searched.
    missingId: {
      id = R.id.btn_message;
      // Each lookup result is assigned to a concrete type, so a view under the right id but of a
      // different class throws ClassCastException here rather than returning null.
      AppCompatImageView btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_content_tab;
      LinearLayout headerContentTab = ViewBindings.findChildViewById(rootView, id);
      if (headerContentTab == null) {
        break missingId;
      }

      id = R.id.iv_avatar0;
      CircleImageView avatar0 = ViewBindings.findChildViewById(rootView, id);
      if (avatar0 == null) {
        break missingId;
      }

      id = R.id.iv_avatar1;
      CircleImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar2;
      CircleImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.layout_message_count;
      ImageView layoutMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageCount == null) {
        break missingId;
      }

      id = R.id.layout_mr;
      LinearLayout layoutMr = ViewBindings.findChildViewById(rootView, id);
      if (layoutMr == null) {
        break missingId;
      }

      id = R.id.tab_view;
      FixedTabsWithTipView tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Several parameters share a type (three CircleImageViews, three LinearLayouts counting the
      // root), so swapped arguments would compile and bind the wrong views. Keep this order in
      // step with the constructor.
      return new FeedListBinding((LinearLayout) rootView, btnMessage, header, headerContentTab,
          avatar0, avatar1, avatar2, layoutMessageCount, layoutMr, tabView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
