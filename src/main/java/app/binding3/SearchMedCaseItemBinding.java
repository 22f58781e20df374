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

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Binding for search_med_case_item. It holds twelve required child views, and layoutNewCase is the
 * root itself rather than a child.
 */
public final class SearchMedCaseItemBinding implements a_2 {
  @p0_2
  public final LinearLayout rootView;

  @p0_2
  public final ImageView imgNewCasePlay;

  @p0_2
  public final RoundImageView ivNewCaseThumb;

  @p0_2
  public final LinearLayout layoutNewCase;

  @p0_2
  public final LinearLayout layoutNewCaseBottom;

  @p0_2
  public final RelativeLayout layoutNewCaseThumb;

  @p0_2
  public final TextView tvNewCaseBotText1;

  @p0_2
  public final TextView tvNewCaseBotText2;

  @p0_2
  public final TextView tvNewCaseBotText3;

  @p0_2
  public final TextView tvNewCaseText1;

  @p0_2
  public final TextView tvNewCaseText2;

  @p0_2
  public final TextView tvNewCaseTime;

  @p0_2
  public final TextView tvNewCaseTitle;

  public SearchMedCaseItemBinding(@p0_2 LinearLayout rootView,
      @p0_2 ImageView imgNewCasePlay, @p0_2 RoundImageView ivNewCaseThumb,
      @p0_2 LinearLayout layoutNewCase, @p0_2 LinearLayout layoutNewCaseBottom,
      @p0_2 RelativeLayout layoutNewCaseThumb, @p0_2 TextView tvNewCaseBotText1,
      @p0_2 TextView tvNewCaseBotText2, @p0_2 TextView tvNewCaseBotText3,
      @p0_2 TextView tvNewCaseText1, @p0_2 TextView tvNewCaseText2,
      @p0_2 TextView tvNewCaseTime, @p0_2 TextView tvNewCaseTitle) {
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
  @p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static SearchMedCaseItemBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static SearchMedCaseItemBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is the item's own root. If attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.search_med_case_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static SearchMedCaseItemBinding bind(@p0_2 View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Eleven ids are checked in field order. If several are absent, only the first missing one is
    // named in the exception.
    missingId: {
      id = R.id.img_new_case_play;
      ImageView imgNewCasePlay = (ImageView) b_2.a(rootView, id);
      if (imgNewCasePlay == null) {
        break missingId;
      }

      id = R.id.iv_new_case_thumb;
      RoundImageView ivNewCaseThumb = (RoundImageView) b_2.a(rootView, id);
      if (ivNewCaseThumb == null) {
        break missingId;
      }

      // layoutNewCase needs no lookup because it is the root. It leaves id unchanged, cannot cause
      // the error, and is the same object as rootView and getRoot().
      LinearLayout layoutNewCase = (LinearLayout) rootView;

      id = R.id.layout_new_case_bottom;
      LinearLayout layoutNewCaseBottom = (LinearLayout) b_2.a(rootView, id);
      if (layoutNewCaseBottom == null) {
        break missingId;
      }

      id = R.id.layout_new_case_thumb;
      RelativeLayout layoutNewCaseThumb = (RelativeLayout) b_2.a(rootView, id);
      if (layoutNewCaseThumb == null) {
        break missingId;
      }

      id = R.id.tv_new_case_bot_text1;
      TextView tvNewCaseBotText1 = (TextView) b_2.a(rootView, id);
      if (tvNewCaseBotText1 == null) {
        break missingId;
      }

      id = R.id.tv_new_case_bot_text2;
      TextView tvNewCaseBotText2 = (TextView) b_2.a(rootView, id);
      if (tvNewCaseBotText2 == null) {
        break missingId;
      }

      id = R.id.tv_new_case_bot_text3;
      TextView tvNewCaseBotText3 = (TextView) b_2.a(rootView, id);
      if (tvNewCaseBotText3 == null) {
        break missingId;
      }

      id = R.id.tv_new_case_text1;
      TextView tvNewCaseText1 = (TextView) b_2.a(rootView, id);
      if (tvNewCaseText1 == null) {
        break missingId;
      }

      id = R.id.tv_new_case_text2;
      TextView tvNewCaseText2 = (TextView) b_2.a(rootView, id);
      if (tvNewCaseText2 == null) {
        break missingId;
      }

      id = R.id.tv_new_case_time;
      TextView tvNewCaseTime = (TextView) b_2.a(rootView, id);
      if (tvNewCaseTime == null) {
        break missingId;
      }

      id = R.id.tv_new_case_title;
      TextView tvNewCaseTitle = (TextView) b_2.a(rootView, id);
      if (tvNewCaseTitle == null) {
        break missingId;
      }

      // The root is cast again here. A non-LinearLayout root would already have thrown at the cast
      // to layoutNewCase.
      return new SearchMedCaseItemBinding((LinearLayout) rootView, imgNewCasePlay, ivNewCaseThumb,
          layoutNewCase, layoutNewCaseBottom, layoutNewCaseThumb, tvNewCaseBotText1,
          tvNewCaseBotText2, tvNewCaseBotText3, tvNewCaseText1, tvNewCaseText2, tvNewCaseTime,
          tvNewCaseTitle);
    }
    // id is always assigned before any break, so this names the view whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
