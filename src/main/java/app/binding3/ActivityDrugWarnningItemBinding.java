/*
 * Maps one drug-warning list row to typed fields: a publish-date text, a thumbnail, a video icon,
 * a bottom bar, a title, a category, a comment count and a view count. inflate creates the row,
 * optionally attaches it, and then calls bind. bind looks the eight children up one after another
 * below the root and stops at the first absent one, reporting it by resource name. A binding
 * returned by either path therefore has every field filled and tied to the same row.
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

public final class ActivityDrugWarnningItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView drugWarningPublishdateTv;

  /**
   * Two ImageViews sit side by side in the row. ivThumb and ivVideoIcon come from distinct ids, so
   * swapping them in the layout swaps what callers update.
   */
  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ivVideoIcon;

  /**
   * layoutNewsBottom is the only container field. Its children are not bound separately, apart
   * from any that are also matched by their own ids below.
   */
  @NonNull
  public final RelativeLayout layoutNewsBottom;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvCat;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView viewCount;

  /**
   * Parameter order mirrors the lookup order in bind, so the two stay easy to compare when a view
   * is added.
   */
  public ActivityDrugWarnningItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView drugWarningPublishdateTv, @NonNull ImageView ivThumb,
      @NonNull ImageView ivVideoIcon, @NonNull RelativeLayout layoutNewsBottom,
      @NonNull TextView titleTv, @NonNull TextView tvCat, @NonNull TextView tvCommentCount,
      @NonNull TextView viewCount) {
    this.rootView = rootView;
    this.drugWarningPublishdateTv = drugWarningPublishdateTv;
    this.ivThumb = ivThumb;
    this.ivVideoIcon = ivVideoIcon;
    this.layoutNewsBottom = layoutNewsBottom;
    this.titleTv = titleTv;
    this.tvCat = tvCat;
    this.tvCommentCount = tvCommentCount;
    this.viewCount = viewCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrugWarnningItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrugWarnningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against the parent without attaching it. This matters for list adapters,
    // which add row views themselves, so they call this with attachToParent false.
    View root = inflater.inflate(R.layout.activity_drug_warnning_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrugWarnningItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.drug_warning_publishdate_tv;
      // findChildViewById infers its type from the variable. If the view with this id is not a
      // TextView, the assignment throws ClassCastException rather than taking the missing-view
      // path.
      TextView drugWarningPublishdateTv = ViewBindings.findChildViewById(rootView, id);
      if (drugWarningPublishdateTv == null) {
        break missingId;
      }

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

      id = R.id.layout_news_bottom;
      RelativeLayout layoutNewsBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewsBottom == null) {
        break missingId;
      }

      // Worked case: if title_tv is absent, the first four lookups still succeed, the break fires
      // here, and the message ends with id/title_tv even when later ids are also absent.
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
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

      id = R.id.view_count;
      TextView viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all children are known. A different root type
      // shows up as ClassCastException at this point.
      return new ActivityDrugWarnningItemBinding((LinearLayout) rootView, drugWarningPublishdateTv,
          ivThumb, ivVideoIcon, layoutNewsBottom, titleTv, tvCat, tvCommentCount, viewCount);
    }
    // Only one id is ever reported. After fixing it, a second absent view surfaces on the next
    // bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
