package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * A view binding for the {@code R.layout.layout_search_item_child_new} layout resource file.
 */
public final class SearchItemChildNewBinding implements a_2 {
  @p0_2
  public final LinearLayout rootView;

  @p0_2
  public final TextView drugType;

  @p0_2
  public final ImageView imgSpecial;

  @p0_2
  public final LinearLayout instructionslayoutEmpty;

  @p0_2
  public final RelativeLayout layoutAll;

  @p0_2
  public final LinearLayout layoutCompany;

  @p0_2
  public final View lineBottom;

  @p0_2
  public final TextView textCorp;

  @p0_2
  public final TextView textDrugTitle;

  @p0_2
  public final TextView tvAll;

  @p0_2
  public final TextView txtDosage;

  @p0_2
  public final TextView txtTitle;

  public SearchItemChildNewBinding(@p0_2 LinearLayout rootView, @p0_2 TextView drugType,
      @p0_2 ImageView imgSpecial, @p0_2 LinearLayout instructionslayoutEmpty,
      @p0_2 RelativeLayout layoutAll, @p0_2 LinearLayout layoutCompany,
      @p0_2 View lineBottom, @p0_2 TextView textCorp, @p0_2 TextView textDrugTitle,
      @p0_2 TextView tvAll, @p0_2 TextView txtDosage, @p0_2 TextView txtTitle) {
    this.rootView = rootView;
    this.drugType = drugType;
    this.imgSpecial = imgSpecial;
    this.instructionslayoutEmpty = instructionslayoutEmpty;
    this.layoutAll = layoutAll;
    this.layoutCompany = layoutCompany;
    this.lineBottom = lineBottom;
    this.textCorp = textCorp;
    this.textDrugTitle = textDrugTitle;
    this.tvAll = tvAll;
    this.txtDosage = txtDosage;
    this.txtTitle = txtTitle;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static SearchItemChildNewBinding bind(@p0_2 View rootView) {
    int id;
    // Eleven lookups run in declaration order, and the first null stops the rest. Fixing one
    // missing ID can reveal the next one on the following run.
    missingId: {
      id = R.ViewIds.drugType;
      // Each cast requires the found view to be of the declared type. A mismatch throws
      // ClassCastException instead of the missing-view error.
      TextView drugType = (TextView) b_2.a(rootView, id);
      if (drugType == null) {
        break missingId;
      }

      id = R.ViewIds.img_special;
      ImageView imgSpecial = (ImageView) b_2.a(rootView, id);
      if (imgSpecial == null) {
        break missingId;
      }

      id = R.ViewIds.instructionslayoutEmpty;
      LinearLayout instructionslayoutEmpty = (LinearLayout) b_2.a(rootView, id);
      if (instructionslayoutEmpty == null) {
        break missingId;
      }

      id = R.ViewIds.layout_all;
      RelativeLayout layoutAll = (RelativeLayout) b_2.a(rootView, id);
      if (layoutAll == null) {
        break missingId;
      }

      id = R.ViewIds.layout_company;
      LinearLayout layoutCompany = (LinearLayout) b_2.a(rootView, id);
      if (layoutCompany == null) {
        break missingId;
      }

      id = R.ViewIds.line_bottom;
      // lineBottom is kept as a plain View, so any view type under this ID is accepted.
      View lineBottom = b_2.a(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.ViewIds.textCorp;
      TextView textCorp = (TextView) b_2.a(rootView, id);
      if (textCorp == null) {
        break missingId;
      }

      id = R.ViewIds.textDrugTitle;
      TextView textDrugTitle = (TextView) b_2.a(rootView, id);
      if (textDrugTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_all;
      TextView tvAll = (TextView) b_2.a(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.ViewIds.txtDosage;
      TextView txtDosage = (TextView) b_2.a(rootView, id);
      if (txtDosage == null) {
        break missingId;
      }

      id = R.ViewIds.txtTitle;
      TextView txtTitle = (TextView) b_2.a(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child was found.
      return new SearchItemChildNewBinding((LinearLayout) rootView, drugType, imgSpecial,
          instructionslayoutEmpty, layoutAll, layoutCompany, lineBottom, textCorp, textDrugTitle,
          tvAll, txtDosage, txtTitle);
    }
    // id still holds the ID of the failed lookup, for example R.ViewIds.tv_all when tvAll was
    // null. getResourceName turns it into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @p0_2
  public static SearchItemChildNewBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static SearchItemChildNewBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent supplies only layout parameters. With attachToParent
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_search_item_child_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
