package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Holds all 23 child views of R.layout.home_news_item together with its LinearLayout root. Ad,
 * banner, image-list and plain news views are all kept in the same binding.
 */
public final class HomeNewsItemBinding implements a_2 {
  @p0_2
  public final LinearLayout rootView;

  @p0_2
  public final ImageView ivAdBannerThumb;

  @p0_2
  public final ImageView ivImg0;

  @p0_2
  public final ImageView ivImg1;

  @p0_2
  public final ImageView ivImg2;

  @p0_2
  public final ImageView ivThumb;

  @p0_2
  public final ImageView ivThumbAd;

  @p0_2
  public final ImageView ivVideoIcon;

  @p0_2
  public final FrameLayout layoutAd;

  @p0_2
  public final FrameLayout layoutAdBanner;

  @p0_2
  public final LinearLayout layoutAdImgtextBottom;

  @p0_2
  public final LinearLayout layoutImgList;

  @p0_2
  public final LinearLayout layoutNews;

  @p0_2
  public final RelativeLayout layoutNewsBottom;

  @p0_2
  public final TextView tvAdBannerMaili;

  @p0_2
  public final TextView tvAdBannerTitle;

  @p0_2
  public final TextView tvAdImgtextMaili;

  @p0_2
  public final TextView tvCat;

  @p0_2
  public final TextView tvCommentCount;

  @p0_2
  public final TextView tvInputtime;

  @p0_2
  public final TextView tvTitle;

  @p0_2
  public final TextView tvTitleAd;

  @p0_2
  public final TextView tvViewCount;

  @p0_2
  public final TextView viewLine;

  public HomeNewsItemBinding(@p0_2 LinearLayout rootView, @p0_2 ImageView ivAdBannerThumb,
      @p0_2 ImageView ivImg0, @p0_2 ImageView ivImg1, @p0_2 ImageView ivImg2,
      @p0_2 ImageView ivThumb, @p0_2 ImageView ivThumbAd, @p0_2 ImageView ivVideoIcon,
      @p0_2 FrameLayout layoutAd, @p0_2 FrameLayout layoutAdBanner,
      @p0_2 LinearLayout layoutAdImgtextBottom, @p0_2 LinearLayout layoutImgList,
      @p0_2 LinearLayout layoutNews, @p0_2 RelativeLayout layoutNewsBottom,
      @p0_2 TextView tvAdBannerMaili, @p0_2 TextView tvAdBannerTitle,
      @p0_2 TextView tvAdImgtextMaili, @p0_2 TextView tvCat, @p0_2 TextView tvCommentCount,
      @p0_2 TextView tvInputtime, @p0_2 TextView tvTitle, @p0_2 TextView tvTitleAd,
      @p0_2 TextView tvViewCount, @p0_2 TextView viewLine) {
    this.rootView = rootView;
    this.ivAdBannerThumb = ivAdBannerThumb;
    this.ivImg0 = ivImg0;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.ivThumb = ivThumb;
    this.ivThumbAd = ivThumbAd;
    this.ivVideoIcon = ivVideoIcon;
    this.layoutAd = layoutAd;
    this.layoutAdBanner = layoutAdBanner;
    this.layoutAdImgtextBottom = layoutAdImgtextBottom;
    this.layoutImgList = layoutImgList;
    this.layoutNews = layoutNews;
    this.layoutNewsBottom = layoutNewsBottom;
    this.tvAdBannerMaili = tvAdBannerMaili;
    this.tvAdBannerTitle = tvAdBannerTitle;
    this.tvAdImgtextMaili = tvAdImgtextMaili;
    this.tvCat = tvCat;
    this.tvCommentCount = tvCommentCount;
    this.tvInputtime = tvInputtime;
    this.tvTitle = tvTitle;
    this.tvTitleAd = tvTitleAd;
    this.tvViewCount = tvViewCount;
    this.viewLine = viewLine;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static HomeNewsItemBinding inflate(@p0_2 LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params. They apply
    // only after it is added to a container that creates them.
    return inflate(inflater, null, false);
  }

  @p0_2
  public static HomeNewsItemBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root layout params matching parent's type without
    // attaching it. This matters when the item is later added by a list or adapter rather than
    // here.
    View root = inflater.inflate(R.layout.home_news_item, parent, false);
    // Attaching requires a non-null parent. Otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static HomeNewsItemBinding bind(@p0_2 View rootView) {
    // id is assigned right before each lookup. After a break it still holds the id whose view was
    // missing, which the message below reports.
    int id;
    missingId: {
      // Every lookup here is required, including views that may only be shown for some item kinds.
      // A layout variant that drops any one of them makes bind throw instead of leaving a field
      // null.
      id = R.id.iv_ad_banner_thumb;
      ImageView ivAdBannerThumb = (ImageView) b_2.a(rootView, id);
      if (ivAdBannerThumb == null) {
        break missingId;
      }

      id = R.id.iv_img_0;
      ImageView ivImg0 = (ImageView) b_2.a(rootView, id);
      if (ivImg0 == null) {
        break missingId;
      }

      id = R.id.iv_img_1;
      ImageView ivImg1 = (ImageView) b_2.a(rootView, id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.iv_img_2;
      ImageView ivImg2 = (ImageView) b_2.a(rootView, id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = (ImageView) b_2.a(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.iv_thumb_ad;
      ImageView ivThumbAd = (ImageView) b_2.a(rootView, id);
      if (ivThumbAd == null) {
        break missingId;
      }

      id = R.id.iv_video_icon;
      ImageView ivVideoIcon = (ImageView) b_2.a(rootView, id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout layoutAd = (FrameLayout) b_2.a(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.layout_ad_banner;
      FrameLayout layoutAdBanner = (FrameLayout) b_2.a(rootView, id);
      if (layoutAdBanner == null) {
        break missingId;
      }

      id = R.id.layout_ad_imgtext_bottom;
      LinearLayout layoutAdImgtextBottom = (LinearLayout) b_2.a(rootView, id);
      if (layoutAdImgtextBottom == null) {
        break missingId;
      }

      id = R.id.layout_img_list;
      LinearLayout layoutImgList = (LinearLayout) b_2.a(rootView, id);
      if (layoutImgList == null) {
        break missingId;
      }

      id = R.id.layout_news;
      LinearLayout layoutNews = (LinearLayout) b_2.a(rootView, id);
      if (layoutNews == null) {
        break missingId;
      }

      id = R.id.layout_news_bottom;
      RelativeLayout layoutNewsBottom = (RelativeLayout) b_2.a(rootView, id);
      if (layoutNewsBottom == null) {
        break missingId;
      }

      id = R.id.tv_ad_banner_maili;
      TextView tvAdBannerMaili = (TextView) b_2.a(rootView, id);
      if (tvAdBannerMaili == null) {
        break missingId;
      }

      id = R.id.tv_ad_banner_title;
      TextView tvAdBannerTitle = (TextView) b_2.a(rootView, id);
      if (tvAdBannerTitle == null) {
        break missingId;
      }

      id = R.id.tv_ad_imgtext_maili;
      TextView tvAdImgtextMaili = (TextView) b_2.a(rootView, id);
      if (tvAdImgtextMaili == null) {
        break missingId;
      }

      id = R.id.tv_cat;
      TextView tvCat = (TextView) b_2.a(rootView, id);
      if (tvCat == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = (TextView) b_2.a(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_inputtime;
      TextView tvInputtime = (TextView) b_2.a(rootView, id);
      if (tvInputtime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) b_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_ad;
      TextView tvTitleAd = (TextView) b_2.a(rootView, id);
      if (tvTitleAd == null) {
        break missingId;
      }

      id = R.id.tv_view_count;
      TextView tvViewCount = (TextView) b_2.a(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      // viewLine is cast to TextView, so the element with id view_line must be a TextView or
      // subclass. Any other view type makes this cast throw ClassCastException.
      id = R.id.view_line;
      TextView viewLine = (TextView) b_2.a(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is never null-checked, only cast. The layout's top element must be a
      // LinearLayout.
      return new HomeNewsItemBinding((LinearLayout) rootView, ivAdBannerThumb,
          ivImg0, ivImg1, ivImg2, ivThumb, ivThumbAd, ivVideoIcon, layoutAd,
          layoutAdBanner, layoutAdImgtextBottom, layoutImgList, layoutNews,
          layoutNewsBottom, tvAdBannerMaili, tvAdBannerTitle, tvAdImgtextMaili,
          tvCat, tvCommentCount, tvInputtime, tvTitle, tvTitleAd, tvViewCount,
          viewLine);
    }
    // On failure the resource name of the first missing id is put into a NullPointerException.
    // Nothing is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
