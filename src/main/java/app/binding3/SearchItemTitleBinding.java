/*
 * Gives typed access to the layout_search_item_title layout: a LinearLayout root plus fourteen
 * children of mixed types. The children are four nested layouts, one ImageView, a plain View and
 * eight TextViews. The inflate overloads inflate the layout without attaching it, optionally add
 * it to the parent, then call bind. bind looks the children up one by one in the order the
 * constructor takes them, so a missing view is reported by the first absent id in that order. No
 * binding is built unless all fourteen resolve, and every field is final and set once.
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

public final class SearchItemTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout layoutCount;

  @NonNull
  public final LinearLayout layoutHint;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * Plain View type: any widget with the line_6 id is accepted without a cast error.
   */
  @NonNull
  public final View line6;

  @NonNull
  public final RelativeLayout relate;

  @NonNull
  public final TextView tvCountBlue;

  @NonNull
  public final TextView tvCountLeft;

  @NonNull
  public final TextView tvCountRight;

  @NonNull
  public final TextView tvSousuoHint;

  @NonNull
  public final TextView tvTopHint;

  @NonNull
  public final TextView txtOperate;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtZhedie;

  /**
   * Parameter order matches the lookup order in bind. The constructor stores references only and
   * checks nothing, so direct callers must pass real views.
   */
  public SearchItemTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgRight,
      @NonNull LinearLayout layoutCount, @NonNull LinearLayout layoutHint,
      @NonNull RelativeLayout layoutTitle, @NonNull View line6, @NonNull RelativeLayout relate,
      @NonNull TextView tvCountBlue, @NonNull TextView tvCountLeft, @NonNull TextView tvCountRight,
      @NonNull TextView tvSousuoHint, @NonNull TextView tvTopHint, @NonNull TextView txtOperate,
      @NonNull TextView txtTitle, @NonNull TextView txtZhedie) {
    this.rootView = rootView;
    this.imgRight = imgRight;
    this.layoutCount = layoutCount;
    this.layoutHint = layoutHint;
    this.layoutTitle = layoutTitle;
    this.line6 = line6;
    this.relate = relate;
    this.tvCountBlue = tvCountBlue;
    this.tvCountLeft = tvCountLeft;
    this.tvCountRight = tvCountRight;
    this.tvSousuoHint = tvSousuoHint;
    this.tvTopHint = tvTopHint;
    this.txtOperate = txtOperate;
    this.txtTitle = txtTitle;
    this.txtZhedie = txtZhedie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching happens in the addView call below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.layout_count;
      LinearLayout layoutCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCount == null) {
        break missingId;
      }

      id = R.id.layout_hint;
      LinearLayout layoutHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutHint == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // The field is named line6 while the id is line_6, so the error for a missing view names
      // line_6.
      id = R.id.line_6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.relate;
      RelativeLayout relate = ViewBindings.findChildViewById(rootView, id);
      if (relate == null) {
        break missingId;
      }

      id = R.id.tv_count_blue;
      TextView tvCountBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountBlue == null) {
        break missingId;
      }

      id = R.id.tv_count_left;
      TextView tvCountLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLeft == null) {
        break missingId;
      }

      id = R.id.tv_count_right;
      TextView tvCountRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCountRight == null) {
        break missingId;
      }

      id = R.id.tv_sousuo_hint;
      TextView tvSousuoHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSousuoHint == null) {
        break missingId;
      }

      // Example: if both tv_top_hint and txtOperate are absent, bind breaks here with id still set
      // to tv_top_hint, and only that name appears in the message.
      id = R.id.tv_top_hint;
      TextView tvTopHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTopHint == null) {
        break missingId;
      }

      id = R.id.txtOperate;
      TextView txtOperate = ViewBindings.findChildViewById(rootView, id);
      if (txtOperate == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtZhedie;
      TextView txtZhedie = ViewBindings.findChildViewById(rootView, id);
      if (txtZhedie == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new SearchItemTitleBinding((LinearLayout) rootView, imgRight, layoutCount, layoutHint,
          layoutTitle, line6, relate, tvCountBlue, tvCountLeft, tvCountRight, tvSousuoHint,
          tvTopHint, txtOperate, txtTitle, txtZhedie);
    }
    // id holds the id assigned just before the lookup that returned null, so the message names
    // exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
