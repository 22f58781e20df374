/*
 * Binds the home_news_item layout, whose tree holds both news views and ad views, to twenty-three
 * typed fields plus its LinearLayout root. inflate creates the tree and delegates to bind. bind
 * looks up each child by id in a set order and builds the binding only if every one is present.
 * Both groups are required together, and bind only finds views: it sets no text, image or
 * visibility, so that work is left to the caller after binding.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances hold references to one inflated tree, so a recycled row can be rebound by updating
 * these fields' content without repeating the lookups.
 */
public final class HomeNewsItemBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayout, which lets getRoot return it without a cast.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdBannerThumb;

  @NonNull
  public final ImageView ivImg0;

  @NonNull
  public final ImageView ivImg1;

  @NonNull
  public final ImageView ivImg2;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ivThumbAd;

  @NonNull
  public final ImageView ivVideoIcon;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final FrameLayout layoutAdBanner;

  @NonNull
  public final LinearLayout layoutAdImgtextBottom;

  @NonNull
  public final LinearLayout layoutImgList;

  @NonNull
  public final LinearLayout layoutNews;

  @NonNull
  public final RelativeLayout layoutNewsBottom;

  @NonNull
  public final TextView tvAdBannerMaili;

  @NonNull
  public final TextView tvAdBannerTitle;

  @NonNull
  public final TextView tvAdImgtextMaili;

  @NonNull
  public final TextView tvCat;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvInputtime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleAd;

  @NonNull
  public final TextView tvViewCount;

  @NonNull
  public final TextView viewLine;

  /**
   * Stores all twenty-four views as passed. It performs no checks, so building the object by hand
   * skips the missing-view guarantee that bind gives.
   */
  public HomeNewsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdBannerThumb,
      @NonNull ImageView ivImg0, @NonNull ImageView ivImg1, @NonNull ImageView ivImg2,
      @NonNull ImageView ivThumb, @NonNull ImageView ivThumbAd, @NonNull ImageView ivVideoIcon,
      @NonNull FrameLayout layoutAd, @NonNull FrameLayout layoutAdBanner,
      @NonNull LinearLayout layoutAdImgtextBottom, @NonNull LinearLayout layoutImgList,
      @NonNull LinearLayout layoutNews, @NonNull RelativeLayout layoutNewsBottom,
      @NonNull TextView tvAdBannerMaili, @NonNull TextView tvAdBannerTitle,
      @NonNull TextView tvAdImgtextMaili, @NonNull TextView tvCat, @NonNull TextView tvCommentCount,
      @NonNull TextView tvInputtime, @NonNull TextView tvTitle, @NonNull TextView tvTitleAd,
      @NonNull TextView tvViewCount, @NonNull TextView viewLine) {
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

  /**
   * Narrows the ViewBinding return type to the concrete LinearLayout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container LayoutParams are generated for the root until it is
   * added somewhere.
   */
  @NonNull
  public static HomeNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the item's own root; if true were passed it would
    // return parent, and bind could not treat that as the item.
    View root = inflater.inflate(R.layout.home_news_item, parent, false);
    // Attaching requires a non-null parent; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNewsItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies the view that was not found.
    int id;
    // The block is left at the first null, so only one missing id is ever reported. For example,
    // if iv_thumb and tv_cat are both absent, iv_thumb is reported because it is looked up first.
    missingId: {
      // The ad banner views are looked up with the same rule as the news views; their absence
      // fails binding just as any other missing view does.
      id = R.id.iv_ad_banner_thumb;
      ImageView ivAdBannerThumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdBannerThumb == null) {
        break missingId;
      }

      id = R.id.iv_img_0;
      ImageView ivImg0 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImg0 == null) {
        break missingId;
      }

      id = R.id.iv_img_1;
      ImageView ivImg1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.iv_img_2;
      ImageView ivImg2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.iv_thumb_ad;
      ImageView ivThumbAd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThumbAd == null) {
        break missingId;
      }

      id = R.id.iv_video_icon;
      ImageView ivVideoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      // This cast and the other FrameLayout cast expect that class under the id; any other class
      // throws ClassCastException here.
      FrameLayout layoutAd = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.layout_ad_banner;
      FrameLayout layoutAdBanner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAdBanner == null) {
        break missingId;
      }

      id = R.id.layout_ad_imgtext_bottom;
      LinearLayout layoutAdImgtextBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAdImgtextBottom == null) {
        break missingId;
      }

      id = R.id.layout_img_list;
      LinearLayout layoutImgList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutImgList == null) {
        break missingId;
      }

      id = R.id.layout_news;
      LinearLayout layoutNews = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNews == null) {
        break missingId;
      }

      id = R.id.layout_news_bottom;
      // The only RelativeLayout among the children; a different class under this id fails at the
      // cast, not with the missing-view message.
      RelativeLayout layoutNewsBottom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNewsBottom == null) {
        break missingId;
      }

      id = R.id.tv_ad_banner_maili;
      TextView tvAdBannerMaili = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdBannerMaili == null) {
        break missingId;
      }

      id = R.id.tv_ad_banner_title;
      TextView tvAdBannerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdBannerTitle == null) {
        break missingId;
      }

      id = R.id.tv_ad_imgtext_maili;
      TextView tvAdImgtextMaili = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdImgtextMaili == null) {
        break missingId;
      }

      id = R.id.tv_cat;
      TextView tvCat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCat == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_inputtime;
      TextView tvInputtime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInputtime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_ad;
      TextView tvTitleAd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAd == null) {
        break missingId;
      }

      id = R.id.tv_view_count;
      TextView tvViewCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      id = R.id.view_line;
      // The cast requires a TextView under this id, as for the other text fields.
      TextView viewLine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed. The root must be a LinearLayout for
      // this cast to pass.
      return new HomeNewsItemBinding((LinearLayout) rootView, ivAdBannerThumb,
          ivImg0, ivImg1, ivImg2, ivThumb, ivThumbAd, ivVideoIcon, layoutAd,
          layoutAdBanner, layoutAdImgtextBottom, layoutImgList, layoutNews,
          layoutNewsBottom, tvAdBannerMaili, tvAdBannerTitle, tvAdImgtextMaili,
          tvCat, tvCommentCount, tvInputtime, tvTitle, tvTitleAd, tvViewCount,
          viewLine);
    }
    // Maps the stored id to its resource name so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
