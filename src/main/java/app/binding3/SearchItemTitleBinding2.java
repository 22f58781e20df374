/*
 * Binds layout_search_item_title_new, a RelativeLayout root with ten required children: an
 * ImageView, a LinearLayout, two RelativeLayouts and six TextViews. bind resolves them one by one
 * in a fixed order, recording each id before its lookup, and returns a fully populated holder only
 * when all ten are found. A missing child ends the labeled block with a break, and the recorded id
 * is turned into its resource name for the exception.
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

public final class SearchItemTitleBinding2 implements ViewBinding {
  /**
   * The inflated root itself; layoutTitle and relate are separate RelativeLayouts found below it.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout layoutCount;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RelativeLayout relate;

  @NonNull
  public final TextView tvCountBlue;

  @NonNull
  public final TextView tvCountLeft;

  @NonNull
  public final TextView tvCountRight;

  @NonNull
  public final TextView txtOperate;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtZhedie;

  /**
   * Argument order must match bind's constructor call: root first, then the ten children in the
   * order bind looks them up.
   */
  public SearchItemTitleBinding2(@NonNull RelativeLayout root, @NonNull ImageView imgRight,
      @NonNull LinearLayout layoutCount, @NonNull RelativeLayout layoutTitle,
      @NonNull RelativeLayout relate, @NonNull TextView tvCountBlue, @NonNull TextView tvCountLeft,
      @NonNull TextView tvCountRight, @NonNull TextView txtOperate, @NonNull TextView txtTitle,
      @NonNull TextView txtZhedie) {
    this.root = root;
    this.imgRight = imgRight;
    this.layoutCount = layoutCount;
    this.layoutTitle = layoutTitle;
    this.relate = relate;
    this.tvCountBlue = tvCountBlue;
    this.tvCountLeft = tvCountLeft;
    this.tvCountRight = tvCountRight;
    this.txtOperate = txtOperate;
    this.txtTitle = txtTitle;
    this.txtZhedie = txtZhedie;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchItemTitleBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemTitleBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so this call returns the new root; parent still supplies its layout
    // params.
    View root = inflater.inflate(R.layout.layout_search_item_title_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemTitleBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups follow a fixed order from img_right to txtZhedie; when several children are absent,
    // only the first in that order is reported. For example, if both layout_title and txtTitle are
    // missing, the message names layout_title.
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

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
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

      // The root cast requires a RelativeLayout; any other root type throws a ClassCastException
      // before the holder is built.
      return new SearchItemTitleBinding2((RelativeLayout) rootView, imgRight, layoutCount,
          layoutTitle, relate, tvCountBlue, tvCountLeft, tvCountRight, txtOperate, txtTitle,
          txtZhedie);
    }
    // id still holds the last id tried, which is the one whose lookup returned null;
    // getResourceName expands it to the package:type/entry form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
