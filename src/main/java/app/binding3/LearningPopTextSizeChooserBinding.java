package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ky.medical.reference.R;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Binds learning_pop_text_size_chooser: a seek bar, five size labels, a cancel view and a title,
 * all required.
 */
public final class LearningPopTextSizeChooserBinding implements a_2 {
  @p0_2
  public final LinearLayout rootView;

  @p0_2
  public final SeekBar seekBar;

  @p0_2
  public final TextView tvCancel;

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

  public LearningPopTextSizeChooserBinding(@p0_2 LinearLayout rootView,
      @p0_2 SeekBar seekBar, @p0_2 TextView tvCancel, @p0_2 TextView tvSize1,
      @p0_2 TextView tvSize2, @p0_2 TextView tvSize3, @p0_2 TextView tvSize4,
      @p0_2 TextView tvSize5, @p0_2 TextView tvTitle) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.tvCancel = tvCancel;
    this.tvSize1 = tvSize1;
    this.tvSize2 = tvSize2;
    this.tvSize3 = tvSize3;
    this.tvSize4 = tvSize4;
    this.tvSize5 = tvSize5;
    this.tvTitle = tvTitle;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static LearningPopTextSizeChooserBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static LearningPopTextSizeChooserBinding inflate(
      @p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.learning_pop_text_size_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static LearningPopTextSizeChooserBinding bind(@p0_2 View rootView) {
    int id;
    // Eight lookups in fixed order. id is reassigned before each one so the thrown message names
    // the first view missing.
    missingId: {
      // The seek bar's id is sbar_text_size, which does not match the field name. Renaming that
      // XML id must also change this line.
      id = R.id.sbar_text_size;
      SeekBar seekBar = (SeekBar) b_2.a(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) b_2.a(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The labels map one to one, tv_size_1 to tvSize1 through tv_size_5 to tvSize5. Swapping ids
      // in the layout swaps which label each field controls.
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

      // The root cast comes last, so a root that is not a LinearLayout fails only after every
      // child is found.
      return new LearningPopTextSizeChooserBinding((LinearLayout) rootView, seekBar, tvCancel,
          tvSize1, tvSize2, tvSize3, tvSize4, tvSize5, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
