/*
 * Binds a layout whose LinearLayout root holds eleven required children: six TextViews, an
 * ImageView, two LinearLayouts, a RelativeLayout and a plain View. bind looks them up by ID in the
 * same order as the constructor's parameters. It throws a NullPointerException naming the first
 * child it cannot find. inflate creates the views from the layout and hands the root to bind, and
 * every field is final after construction.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code R.layout.layout_search_item_child_new} layout resource file.
 */
public final class SearchItemChildNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView drugType;

  @NonNull
  public final ImageView imgSpecial;

  @NonNull
  public final LinearLayout instructionslayoutEmpty;

  @NonNull
  public final RelativeLayout layoutAll;

  @NonNull
  public final LinearLayout layoutCompany;

  /**
   * Typed as plain View, so whatever view the layout declares under this ID is accepted.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView textCorp;

  @NonNull
  public final TextView textDrugTitle;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView txtDosage;

  @NonNull
  public final TextView txtTitle;

  public SearchItemChildNewBinding(@NonNull LinearLayout rootView, @NonNull TextView drugType,
      @NonNull ImageView imgSpecial, @NonNull LinearLayout instructionslayoutEmpty,
      @NonNull RelativeLayout layoutAll, @NonNull LinearLayout layoutCompany,
      @NonNull View lineBottom, @NonNull TextView textCorp, @NonNull TextView textDrugTitle,
      @NonNull TextView tvAll, @NonNull TextView txtDosage, @NonNull TextView txtTitle) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemChildNewBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups follow, each with the same shape: set id, find the view, break if null.
    // Reordering them changes which ID is reported when several are missing, not whether bind
    // fails.
    missingId: {
      id = R.id.drugType;
      TextView drugType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (drugType == null) {
        break missingId;
      }

      id = R.id.img_special;
      ImageView imgSpecial = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSpecial == null) {
        break missingId;
      }

      id = R.id.instructionslayoutEmpty;
      LinearLayout instructionslayoutEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (instructionslayoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_all;
      RelativeLayout layoutAll = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAll == null) {
        break missingId;
      }

      id = R.id.layout_company;
      LinearLayout layoutCompany = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCompany == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      // No cast, so this lookup accepts any view type under R.id.line_bottom.
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.textCorp;
      TextView textCorp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCorp == null) {
        break missingId;
      }

      id = R.id.textDrugTitle;
      TextView textDrugTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDrugTitle == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.txtDosage;
      TextView txtDosage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDosage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // All eleven lookups passed. A root that is not a LinearLayout fails this cast with
      // ClassCastException.
      return new SearchItemChildNewBinding((LinearLayout) rootView, drugType, imgSpecial,
          instructionslayoutEmpty, layoutAll, layoutCompany, lineBottom, textCorp, textDrugTitle,
          tvAll, txtDosage, txtTitle);
    }
    // id still holds the ID of the failed lookup, for example R.id.tv_all when tvAll was
    // null. getResourceName turns it into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchItemChildNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemChildNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps bind working on the inflated root. Attaching happens only when
    // asked and then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_item_child_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
