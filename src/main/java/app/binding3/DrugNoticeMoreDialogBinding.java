/*
 * Binds the drug_notice_more_dialog layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind looks up sixteen required child views by id and passes them, with the
 * RelativeLayout root, to the constructor. Callers can either inflate here or pass an already
 * inflated root to bind, and both routes end in the same lookups. Every field is final and set
 * once, so a binding stays tied to the one view tree it was built from.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implementing ViewBinding lets generic code ask for getRoot without knowing which layout this is.
 */
public final class DrugNoticeMoreDialogBinding implements ViewBinding {
  /**
   * The root is kept as its concrete type, so getRoot can narrow the interface's return type to
   * RelativeLayout and callers need no cast.
   */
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
  public final LinearLayout layoutShareMore;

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
   * Stores the views it is given without checking them; only bind guarantees that each argument
   * was found in one tree.
   */
  public DrugNoticeMoreDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgCollect, @NonNull ImageView imgCompare,
      @NonNull ImageView imgFoot, @NonNull ImageView imgHome,
      @NonNull LinearLayout layoutShareMore, @NonNull SeekBar sbarTextSize, @NonNull TextView text,
      @NonNull TextView tvSharePyq, @NonNull TextView tvShareWx, @NonNull TextView tvSize1,
      @NonNull TextView tvSize2, @NonNull TextView tvSize3, @NonNull TextView tvSize4,
      @NonNull TextView tvSize5, @NonNull TextView tvTitle) {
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
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no LayoutParams from a container; the caller
   * supplies those later when it adds the view somewhere.
   */
  @NonNull
  public static DrugNoticeMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugNoticeMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. The inflater then returns the layout's own root rather
    // than parent, which is the view bind can cast, and parent is still used to build the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.drug_notice_more_dialog, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugNoticeMoreDialogBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so when a lookup returns null and the block is left,
    // id still holds the view that was missing.
    int id;
    // Lookups run in a fixed order and stop at the first absent view. For example, if both
    // img_collect and tv_title are missing, only img_collect is reported.
    missingId: {
      id = R.id.img_close;
      // A view found under this id but of another class fails here at the cast with
      // ClassCastException, not with the missing-view message.
      ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_collect;
      ImageView imgCollect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.img_compare;
      ImageView imgCompare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCompare == null) {
        break missingId;
      }

      id = R.id.img_foot;
      ImageView imgFoot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgFoot == null) {
        break missingId;
      }

      id = R.id.img_home;
      ImageView imgHome = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.layout_share_more;
      LinearLayout layoutShareMore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutShareMore == null) {
        break missingId;
      }

      id = R.id.sbar_text_size;
      SeekBar sbarTextSize = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbarTextSize == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_share_pyq;
      TextView tvSharePyq = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSharePyq == null) {
        break missingId;
      }

      id = R.id.tv_share_wx;
      TextView tvShareWx = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareWx == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The root cast throws
      // ClassCastException if the layout's top element is not a RelativeLayout.
      return new DrugNoticeMoreDialogBinding((RelativeLayout) rootView, imgClose, imgCollect,
          imgCompare, imgFoot, imgHome, layoutShareMore, sbarTextSize, text, tvSharePyq, tvShareWx,
          tvSize1, tvSize2, tvSize3, tvSize4, tvSize5, tvTitle);
    }
    // Turns the numeric id kept from the failed step into its resource name, so the message names
    // the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
