/*
 * Holds a dialog view tree whose root is a RelativeLayout with fifteen required children: five
 * ImageViews, one SeekBar and nine TextViews. Callers use inflate to build the tree or bind to
 * wrap one that already exists, and both paths end in bind. bind looks up each child in a fixed
 * order and builds the instance only when every lookup succeeds. The result keeps no state beyond
 * these final view references and the root.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class DrugNoticeMoreDialogBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView imgCompare;

  @NonNull
  public final ImageView imgFoot;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final SeekBar sbarTextSize;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvSharePyq;

  @NonNull
  public final TextView tvShareWx;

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

  /**
   * Stores every reference as given without checking it; bind is the path that guarantees each one
   * is non-null and belongs to the same root.
   */
  public DrugNoticeMoreDialogBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgCollect, @NonNull ImageView imgCompare, @NonNull ImageView imgFoot,
      @NonNull ImageView imgHome, @NonNull SeekBar sbarTextSize, @NonNull TextView text,
      @NonNull TextView tvSharePyq, @NonNull TextView tvShareWx, @NonNull TextView tvSize1,
      @NonNull TextView tvSize2, @NonNull TextView tvSize3, @NonNull TextView tvSize4,
      @NonNull TextView tvSize5, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgCollect = imgCollect;
    this.imgCompare = imgCompare;
    this.imgFoot = imgFoot;
    this.imgHome = imgHome;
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
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugNoticeMoreDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the layout's own root parameters apply and the result is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugNoticeMoreDialogBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters; addView attaches it
    // afterwards, and a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.drug_notice_more_dialog_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugNoticeMoreDialogBinding2 bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.img_close;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when no
      // view has the id, which sends control out of the labelled block.
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that it always names the view being sought. For
      // example, if img_close and img_collect are found but img_compare is not, the break leaves
      // id equal to R.id.img_compare, and that is the name reported below.
      id = R.id.img_collect;
      ImageView imgCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.img_compare;
      ImageView imgCompare = ViewBindings.findChildViewById(rootView, id);
      if (imgCompare == null) {
        break missingId;
      }

      id = R.id.img_foot;
      ImageView imgFoot = ViewBindings.findChildViewById(rootView, id);
      if (imgFoot == null) {
        break missingId;
      }

      id = R.id.img_home;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.sbar_text_size;
      SeekBar sbarTextSize = ViewBindings.findChildViewById(rootView, id);
      if (sbarTextSize == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_share_pyq;
      TextView tvSharePyq = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePyq == null) {
        break missingId;
      }

      id = R.id.tv_share_wx;
      TextView tvShareWx = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWx == null) {
        break missingId;
      }

      id = R.id.tv_size_1;
      TextView tvSize1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSize1 == null) {
        break missingId;
      }

      id = R.id.tv_size_2;
      TextView tvSize2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSize2 == null) {
        break missingId;
      }

      id = R.id.tv_size_3;
      TextView tvSize3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSize3 == null) {
        break missingId;
      }

      id = R.id.tv_size_4;
      TextView tvSize4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSize4 == null) {
        break missingId;
      }

      id = R.id.tv_size_5;
      TextView tvSize5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSize5 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new DrugNoticeMoreDialogBinding2((RelativeLayout) rootView, imgClose, imgCollect,
          imgCompare, imgFoot, imgHome, sbarTextSize, text, tvSharePyq, tvShareWx, tvSize1, tvSize2,
          tvSize3, tvSize4, tvSize5, tvTitle);
    }
    // Runs only after a break, when id holds the first absent view; getResourceName turns that id
    // into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
