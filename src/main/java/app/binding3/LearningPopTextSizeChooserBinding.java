/*
 * Binds learning_pop_text_size_chooser, a LinearLayout holding a SeekBar, a title, a cancel
 * TextView and five numbered TextViews. bind searches for all eight children in a fixed order and
 * builds the binding only when each is present; otherwise it throws with the first absent id. The
 * inflate overloads inflate the root detached, optionally add it to a parent and finish through
 * bind, so every instance carries non-null children.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LearningPopTextSizeChooserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This field is filled from the sbar_text_size id, not an id named seekBar, so code searching
   * for one name will not find the other.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSize1;

  @NonNull
  public final TextView tvSize2;

  @NonNull
  public final TextView tvSize3;

  @NonNull
  public final TextView tvSize4;

  @NonNull
  public final TextView tvSize5;

  @NonNull
  public final TextView tvTitle;

  public LearningPopTextSizeChooserBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar seekBar, @NonNull TextView tvCancel, @NonNull TextView tvSize1,
      @NonNull TextView tvSize2, @NonNull TextView tvSize3, @NonNull TextView tvSize4,
      @NonNull TextView tvSize5, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.tvCancel = tvCancel;
    // tvSize1 through tvSize5 are assigned in the same order as the ids tv_size_1 to tv_size_5
    // looked up in bind, so each field number matches its id number.
    this.tvSize1 = tvSize1;
    this.tvSize2 = tvSize2;
    this.tvSize3 = tvSize3;
    this.tvSize4 = tvSize4;
    this.tvSize5 = tvSize5;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearningPopTextSizeChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearningPopTextSizeChooserBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.learning_pop_text_size_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearningPopTextSizeChooserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The seek bar is checked first, so if it and any TextView are missing together, the message
      // names sbar_text_size.
      id = R.id.sbar_text_size;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_size_1;
      TextView tvSize1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSize1 == null) {
        break missingId;
      }

      id = R.id.tv_size_2;
      TextView tvSize2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSize2 == null) {
        break missingId;
      }

      id = R.id.tv_size_3;
      TextView tvSize3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSize3 == null) {
        break missingId;
      }

      id = R.id.tv_size_4;
      TextView tvSize4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSize4 == null) {
        break missingId;
      }

      id = R.id.tv_size_5;
      TextView tvSize5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSize5 == null) {
        break missingId;
      }

      // tv_title is checked last. For example, a layout lacking only tv_size_3 and tv_title fails
      // at the fifth step and reports tv_size_3, never reaching this lookup.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast follows all eight lookups, so a root that is not a LinearLayout is detected
      // only when every child was found.
      return new LearningPopTextSizeChooserBinding((LinearLayout) rootView, seekBar, tvCancel,
          tvSize1, tvSize2, tvSize3, tvSize4, tvSize5, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
