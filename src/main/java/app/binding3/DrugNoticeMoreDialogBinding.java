package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ky.medical.reference.R;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Holds the views of R.layout.drug_notice_more_dialog, each looked up once in bind so callers
 * never search the tree again. Every field is set only by the constructor and is final.
 */
public final class DrugNoticeMoreDialogBinding implements a_2 {
  @p0_2
  public final RelativeLayout rootView;

  @p0_2
  public final ImageView imgClose;

  @p0_2
  public final ImageView imgCollect;

  @p0_2
  public final ImageView imgCompare;

  @p0_2
  public final ImageView imgFoot;

  @p0_2
  public final ImageView imgHome;

  @p0_2
  public final LinearLayout layoutShareMore;

  @p0_2
  public final SeekBar sbarTextSize;

  @p0_2
  public final TextView text;

  @p0_2
  public final TextView tvSharePyq;

  @p0_2
  public final TextView tvShareWx;

  @p0_2
  public final TextView tvSize1;

  @p0_2
  public final TextView tvSize2;

  @p0_2
  public final TextView tvSize3;

  @p0_2
  public final TextView tvSize4;

  @p0_2
  public final TextView tvSize5;

  @p0_2
  public final TextView tvTitle;

  public DrugNoticeMoreDialogBinding(@p0_2 RelativeLayout rootView,
      @p0_2 ImageView imgClose, @p0_2 ImageView imgCollect, @p0_2 ImageView imgCompare,
      @p0_2 ImageView imgFoot, @p0_2 ImageView imgHome,
      @p0_2 LinearLayout layoutShareMore, @p0_2 SeekBar sbarTextSize, @p0_2 TextView text,
      @p0_2 TextView tvSharePyq, @p0_2 TextView tvShareWx, @p0_2 TextView tvSize1,
      @p0_2 TextView tvSize2, @p0_2 TextView tvSize3, @p0_2 TextView tvSize4,
      @p0_2 TextView tvSize5, @p0_2 TextView tvTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgCollect = imgCollect;
    this.imgCompare = imgCompare;
    this.imgFoot = imgFoot;
    this.imgHome = imgHome;
    this.layoutShareMore = layoutShareMore;
    this.sbarTextSize = sbarTextSize;
    this.text = text;
    this.tvSharePyq = tvSharePyq;
    this.tvShareWx = tvShareWx;
    this.tvSize1 = tvSize1;
    this.tvSize2 = tvSize2;
    this.tvSize3 = tvSize3;
    this.tvSize4 = tvSize4;
    this.tvSize5 = tvSize5;
    this.tvTitle = tvTitle;
  }

  @Override
  @p0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static DrugNoticeMoreDialogBinding inflate(@p0_2 LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, so its own layout_
    // attributes are ignored until it is added somewhere that supplies them.
    return inflate(inflater, null, false);
  }

  @p0_2
  public static DrugNoticeMoreDialogBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets the root take layout params from parent without
    // being attached. The attach is done separately below, so it happens at most once.
    View root = inflater.inflate(R.layout.drug_notice_more_dialog, parent, false);
    // Passing true with a null parent throws NullPointerException at addView. A parent is required
    // whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static DrugNoticeMoreDialogBinding bind(@p0_2 View rootView) {
    // id always holds the last id looked up. After a break it names the first missing view, in the
    // order the lookups are listed below.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = (ImageView) b_2.a(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_collect;
      ImageView imgCollect = (ImageView) b_2.a(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.img_compare;
      ImageView imgCompare = (ImageView) b_2.a(rootView, id);
      if (imgCompare == null) {
        break missingId;
      }

      id = R.id.img_foot;
      ImageView imgFoot = (ImageView) b_2.a(rootView, id);
      if (imgFoot == null) {
        break missingId;
      }

      id = R.id.img_home;
      ImageView imgHome = (ImageView) b_2.a(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.layout_share_more;
      LinearLayout layoutShareMore = (LinearLayout) b_2.a(rootView, id);
      if (layoutShareMore == null) {
        break missingId;
      }

      id = R.id.sbar_text_size;
      SeekBar sbarTextSize = (SeekBar) b_2.a(rootView, id);
      if (sbarTextSize == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) b_2.a(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_share_pyq;
      TextView tvSharePyq = (TextView) b_2.a(rootView, id);
      if (tvSharePyq == null) {
        break missingId;
      }

      id = R.id.tv_share_wx;
      TextView tvShareWx = (TextView) b_2.a(rootView, id);
      if (tvShareWx == null) {
        break missingId;
      }

      id = R.id.tv_size_1;
      TextView tvSize1 = (TextView) b_2.a(rootView, id);
      if (tvSize1 == null) {
        break missingId;
      }

      id = R.id.tv_size_2;
      TextView tvSize2 = (TextView) b_2.a(rootView, id);
      if (tvSize2 == null) {
        break missingId;
      }

      id = R.id.tv_size_3;
      TextView tvSize3 = (TextView) b_2.a(rootView, id);
      if (tvSize3 == null) {
        break missingId;
      }

      id = R.id.tv_size_4;
      TextView tvSize4 = (TextView) b_2.a(rootView, id);
      if (tvSize4 == null) {
        break missingId;
      }

      id = R.id.tv_size_5;
      TextView tvSize5 = (TextView) b_2.a(rootView, id);
      if (tvSize5 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) b_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root goes through no null check, only this cast. It throws ClassCastException if the
      // layout's top element is not a RelativeLayout.
      return new DrugNoticeMoreDialogBinding((RelativeLayout) rootView, imgClose, imgCollect,
          imgCompare, imgFoot, imgHome, layoutShareMore, sbarTextSize, text, tvSharePyq, tvShareWx,
          tvSize1, tvSize2, tvSize3, tvSize4, tvSize5, tvTitle);
    }
    // Reached only through a break. The message carries the resource name of the missing view
    // rather than its raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
