/*
 * Binds a LinearLayout-rooted list item holding an ImageView, a RoundImageView, two nested layouts
 * and seven TextViews. bind resolves eleven ids below the root in field order and builds the
 * instance only when all of them are present. The first missing id ends the lookup and is named in
 * a NullPointerException. inflate reads R.layout.search_med_case_item and always finishes in bind,
 * so both entry points apply the same checks.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorvebex.emrandroid.widget.RoundImageView;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchMedCaseItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgNewCasePlay;

  /**
   * RoundImageView comes from an imported widget library. The cast in bind requires the view under
   * iv_new_case_thumb to be that class.
   */
  @NonNull
  public final RoundImageView ivNewCaseThumb;

  /**
   * Same object as rootView: the root is exposed twice, once as rootView for getRoot and once
   * under this name.
   */
  @NonNull
  public final LinearLayout layoutNewCase;

  @NonNull
  public final LinearLayout layoutNewCaseBottom;

  @NonNull
  public final RelativeLayout layoutNewCaseThumb;

  @NonNull
  public final TextView tvNewCaseBotText1;

  @NonNull
  public final TextView tvNewCaseBotText2;

  @NonNull
  public final TextView tvNewCaseBotText3;

  @NonNull
  public final TextView tvNewCaseText1;

  @NonNull
  public final TextView tvNewCaseText2;

  @NonNull
  public final TextView tvNewCaseTime;

  @NonNull
  public final TextView tvNewCaseTitle;

  public SearchMedCaseItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgNewCasePlay, @NonNull RoundImageView ivNewCaseThumb,
      @NonNull LinearLayout layoutNewCase, @NonNull LinearLayout layoutNewCaseBottom,
      @NonNull RelativeLayout layoutNewCaseThumb, @NonNull TextView tvNewCaseBotText1,
      @NonNull TextView tvNewCaseBotText2, @NonNull TextView tvNewCaseBotText3,
      @NonNull TextView tvNewCaseText1, @NonNull TextView tvNewCaseText2,
      @NonNull TextView tvNewCaseTime, @NonNull TextView tvNewCaseTitle) {
    this.rootView = rootView;
    this.imgNewCasePlay = imgNewCasePlay;
    this.ivNewCaseThumb = ivNewCaseThumb;
    this.layoutNewCase = layoutNewCase;
    this.layoutNewCaseBottom = layoutNewCaseBottom;
    this.layoutNewCaseThumb = layoutNewCaseThumb;
    this.tvNewCaseBotText1 = tvNewCaseBotText1;
    this.tvNewCaseBotText2 = tvNewCaseBotText2;
    this.tvNewCaseBotText3 = tvNewCaseBotText3;
    this.tvNewCaseText1 = tvNewCaseText1;
    this.tvNewCaseText2 = tvNewCaseText2;
    this.tvNewCaseTime = tvNewCaseTime;
    this.tvNewCaseTitle = tvNewCaseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMedCaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMedCaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. With attachToParent true, the row is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.search_med_case_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMedCaseItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.img_new_case_play;
      ImageView imgNewCasePlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgNewCasePlay == null) {
        break missingId;
      }

      id = R.id.iv_new_case_thumb;
      RoundImageView ivNewCaseThumb = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNewCaseThumb == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root cannot be found by its own id
      // and is taken with a cast instead. This step never breaks, so its place between the lookups
      // does not change which missing id is reported.
      LinearLayout layoutNewCase = (LinearLayout) rootView;

      id = R.id.layout_new_case_bottom;
      LinearLayout layoutNewCaseBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNewCaseBottom == null) {
        break missingId;
      }

      id = R.id.layout_new_case_thumb;
      RelativeLayout layoutNewCaseThumb = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNewCaseThumb == null) {
        break missingId;
      }

      // The three bottom texts are checked before text1 and text2. With tv_new_case_bot_text2 and
      // tv_new_case_text1 both missing, the message names tv_new_case_bot_text2.
      id = R.id.tv_new_case_bot_text1;
      TextView tvNewCaseBotText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewCaseBotText1 == null) {
        break missingId;
      }

      id = R.id.tv_new_case_bot_text2;
      TextView tvNewCaseBotText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewCaseBotText2 == null) {
        break missingId;
      }

      id = R.id.tv_new_case_bot_text3;
      TextView tvNewCaseBotText3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewCaseBotText3 == null) {
        break missingId;
      }

      id = R.id.tv_new_case_text1;
      TextView tvNewCaseText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewCaseText1 == null) {
        break missingId;
      }

      id = R.id.tv_new_case_text2;
      TextView tvNewCaseText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewCaseText2 == null) {
        break missingId;
      }

      id = R.id.tv_new_case_time;
      TextView tvNewCaseTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewCaseTime == null) {
        break missingId;
      }

      id = R.id.tv_new_case_title;
      TextView tvNewCaseTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewCaseTitle == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as layoutNewCase. A root that is not a
      // LinearLayout would already have failed at the earlier cast.
      return new SearchMedCaseItemBinding((LinearLayout) rootView, imgNewCasePlay, ivNewCaseThumb,
          layoutNewCase, layoutNewCaseBottom, layoutNewCaseThumb, tvNewCaseBotText1,
          tvNewCaseBotText2, tvNewCaseBotText3, tvNewCaseText1, tvNewCaseText2, tvNewCaseTime,
          tvNewCaseTitle);
    }
    // id holds the last id assigned before the break, such as R.id.tv_new_case_title when only the
    // title is absent. getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
