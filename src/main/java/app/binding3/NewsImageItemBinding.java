/*
 * Binds one item_news_image view tree to typed fields: three image slots, a video icon, two
 * LinearLayout groups, a bottom RelativeLayout and five TextViews for category, comment count,
 * input time, title and view count. inflate builds the tree and calls bind. bind resolves all
 * twelve children in a fixed order and throws at the first missing one, so a successful instance
 * always holds every view. Holding the fields avoids repeated id searches each time a holder
 * refills an item.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewsImageItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * imageView0 through imageView2 map to iv_img_0 through iv_img_2 in that order.
   */
  @NonNull
  public final ImageView imageView0;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView videoIcon;

  /**
   * Container of the three image slots, looked up separately from the slots themselves.
   */
  @NonNull
  public final LinearLayout imgListLayout;

  @NonNull
  public final LinearLayout newsLayout;

  @NonNull
  public final RelativeLayout newsBottomLayout;

  @NonNull
  public final TextView tvCat;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvInputTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewCount;

  public NewsImageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView0,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView videoIcon,
      @NonNull LinearLayout imgListLayout, @NonNull LinearLayout newsLayout,
      @NonNull RelativeLayout newsBottomLayout, @NonNull TextView tvCat,
      @NonNull TextView tvCommentCount, @NonNull TextView tvInputTime, @NonNull TextView tvTitle,
      @NonNull TextView tvViewCount) {
    this.rootView = rootView;
    this.imageView0 = imageView0;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.videoIcon = videoIcon;
    this.imgListLayout = imgListLayout;
    this.newsLayout = newsLayout;
    this.newsBottomLayout = newsBottomLayout;
    this.tvCat = tvCat;
    this.tvCommentCount = tvCommentCount;
    this.tvInputTime = tvInputTime;
    this.tvTitle = tvTitle;
    this.tvViewCount = tvViewCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the manual addView rather than by the inflater; a true value
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.item_news_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsImageItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The lookups run in the same order as the constructor parameters, from the image slots
      // through the layouts to the text views.
      id = R.id.iv_img_0;
      ImageView imageView0 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView0 == null) {
        break missingId;
      }

      id = R.id.iv_img_1;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.iv_img_2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_video_icon;
      ImageView videoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.layout_img_list;
      LinearLayout imgListLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgListLayout == null) {
        break missingId;
      }

      id = R.id.layout_news;
      LinearLayout newsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (newsLayout == null) {
        break missingId;
      }

      id = R.id.layout_news_bottom;
      // The bottom area is cast to RelativeLayout, so the layout must use that class for
      // layout_news_bottom or a ClassCastException follows.
      RelativeLayout newsBottomLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (newsBottomLayout == null) {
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
      TextView tvInputTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInputTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_count;
      TextView tvViewCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root must be a LinearLayout for the
      // cast.
      return new NewsImageItemBinding((LinearLayout) rootView, imageView0, imageView1, imageView2,
          videoIcon, imgListLayout, newsLayout, newsBottomLayout, tvCat, tvCommentCount,
          tvInputTime, tvTitle, tvViewCount);
    }
    // Example: with every view present except tv_comment_count, the loop of checks stops after
    // tv_cat, id is R.id.tv_comment_count, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
