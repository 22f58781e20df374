/*
 * Binds the item_news_normal layout, a LinearLayout root with nine required children: two
 * ImageViews, two nested layouts and five TextViews. inflate produces the view tree, optionally
 * attaches it to a parent, and passes it to bind. bind resolves each child by id in a fixed
 * sequence and throws NullPointerException with the resource name of the first absent one. Every
 * field is final and set once in the constructor, so an instance describes exactly one inflated
 * item.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class NewsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ivVideoIcon;

  /**
   * layoutNews is looked up by id beneath the root, so it is separate from rootView even though
   * both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout layoutNews;

  @NonNull
  public final RelativeLayout layoutNewsBottom;

  @NonNull
  public final TextView tvCat;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvInputtime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewCount;

  /**
   * Takes the views as given with no checks. bind is the path that guarantees none is null.
   */
  public NewsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivThumb,
      @NonNull ImageView ivVideoIcon, @NonNull LinearLayout layoutNews,
      @NonNull RelativeLayout layoutNewsBottom, @NonNull TextView tvCat,
      @NonNull TextView tvCommentCount, @NonNull TextView tvInputtime, @NonNull TextView tvTitle,
      @NonNull TextView tvViewCount) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.ivVideoIcon = ivVideoIcon;
    this.layoutNews = layoutNews;
    this.layoutNewsBottom = layoutNewsBottom;
    this.tvCat = tvCat;
    this.tvCommentCount = tvCommentCount;
    this.tvInputtime = tvInputtime;
    this.tvTitle = tvTitle;
    this.tvViewCount = tvViewCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the method can hand the item's own root, not the parent, to bind.
    View root = inflater.inflate(R.layout.item_news_normal, parent, false);
    // A true flag with a null parent makes addView throw, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go from iv_thumb to tv_view_count in field order. If only tv_view_count is missing,
   * all eight earlier lookups succeed before the exception names it.
   */
  @NonNull
  public static NewsItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.iv_video_icon;
      ImageView ivVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.layout_news;
      LinearLayout layoutNews = ViewBindings.findChildViewById(rootView, id);
      if (layoutNews == null) {
        break missingId;
      }

      id = R.id.layout_news_bottom;
      RelativeLayout layoutNewsBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewsBottom == null) {
        break missingId;
      }

      id = R.id.tv_cat;
      TextView tvCat = ViewBindings.findChildViewById(rootView, id);
      if (tvCat == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_inputtime;
      TextView tvInputtime = ViewBindings.findChildViewById(rootView, id);
      if (tvInputtime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_count;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found, so a missing child is reported
      // before a wrong root type.
      return new NewsItemBinding((LinearLayout) rootView, ivThumb, ivVideoIcon, layoutNews,
          layoutNewsBottom, tvCat, tvCommentCount, tvInputtime, tvTitle, tvViewCount);
    }
    // getResourceName turns the id carried out of the block into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
