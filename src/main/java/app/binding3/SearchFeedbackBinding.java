/*
 * Binds the activity_search_feedback layout, whose root is a RelativeLayout, to eighteen typed
 * child views. These are a Button, three ClearableEditText inputs, one EditText, an ImageView,
 * three LinearLayouts, a nested RelativeLayout and eight TextViews. inflate builds the tree and
 * hands it to bind. bind checks the children one at a time in a fixed order and returns the
 * binding only when all eighteen exist. The first missing ID ends the search and is reported by
 * resource name in a NullPointerException.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.ClearableEditText;

public final class SearchFeedbackBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ClearableEditText corporationEt;

  @NonNull
  public final EditText feedbackEtContent;

  @NonNull
  public final ClearableEditText genericEt;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llNoDrug;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView textIntroduction;

  @NonNull
  public final TextView textManual;

  @NonNull
  public final TextView textOther;

  @NonNull
  public final TextView textSearch;

  @NonNull
  public final ClearableEditText tradeEt;

  @NonNull
  public final TextView txtCommon;

  @NonNull
  public final TextView txtManufacturer;

  @NonNull
  public final TextView txtTrade;

  @NonNull
  public final TextView viewLine;

  /**
   * Stores all nineteen references unchecked, and bind passes them in this same argument order.
   */
  public SearchFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull ClearableEditText corporationEt, @NonNull EditText feedbackEtContent,
      @NonNull ClearableEditText genericEt, @NonNull ImageView imgBack, @NonNull LinearLayout llNoDrug,
      @NonNull LinearLayout llOther, @NonNull LinearLayout llType, @NonNull RelativeLayout rlTitle,
      @NonNull TextView textIntroduction, @NonNull TextView textManual, @NonNull TextView textOther,
      @NonNull TextView textSearch, @NonNull ClearableEditText tradeEt, @NonNull TextView txtCommon,
      @NonNull TextView txtManufacturer, @NonNull TextView txtTrade, @NonNull TextView viewLine) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.corporationEt = corporationEt;
    this.feedbackEtContent = feedbackEtContent;
    this.genericEt = genericEt;
    this.imgBack = imgBack;
    this.llNoDrug = llNoDrug;
    this.llOther = llOther;
    this.llType = llType;
    this.rlTitle = rlTitle;
    this.textIntroduction = textIntroduction;
    this.textManual = textManual;
    this.textOther = textOther;
    this.textSearch = textSearch;
    this.tradeEt = tradeEt;
    this.txtCommon = txtCommon;
    this.txtManufacturer = txtManufacturer;
    this.txtTrade = txtTrade;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate, with no layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added by addView below, so parent
    // must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.activity_search_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the eighteen lookups, so after a break it names the first
    // missing view. For example, if ll_type is absent, ll_type is reported and rlTitle through
    // view_line are never searched.
    missingId: {
      id = R.id.btnSubmit;
      // First lookup in the chain; if btnSubmit is absent, no other view is searched.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.corporation_et;
      // findChildViewById returns the view cast to the assigned type. A view with this ID that is
      // not a ClearableEditText therefore throws ClassCastException here rather than yielding
      // null.
      ClearableEditText corporationEt = ViewBindings.findChildViewById(rootView, id);
      if (corporationEt == null) {
        break missingId;
      }

      id = R.id.feedback_et_content;
      // Unlike the three ClearableEditText inputs, this field is looked up as a plain EditText.
      EditText feedbackEtContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEtContent == null) {
        break missingId;
      }

      id = R.id.generic_et;
      ClearableEditText genericEt = ViewBindings.findChildViewById(rootView, id);
      if (genericEt == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_no_drug;
      LinearLayout llNoDrug = ViewBindings.findChildViewById(rootView, id);
      if (llNoDrug == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.text_introduction;
      TextView textIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (textIntroduction == null) {
        break missingId;
      }

      id = R.id.text_manual;
      TextView textManual = ViewBindings.findChildViewById(rootView, id);
      if (textManual == null) {
        break missingId;
      }

      id = R.id.text_other;
      TextView textOther = ViewBindings.findChildViewById(rootView, id);
      if (textOther == null) {
        break missingId;
      }

      id = R.id.text_search;
      TextView textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      id = R.id.trade_et;
      ClearableEditText tradeEt = ViewBindings.findChildViewById(rootView, id);
      if (tradeEt == null) {
        break missingId;
      }

      id = R.id.txt_common;
      TextView txtCommon = ViewBindings.findChildViewById(rootView, id);
      if (txtCommon == null) {
        break missingId;
      }

      id = R.id.txt_manufacturer;
      TextView txtManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (txtManufacturer == null) {
        break missingId;
      }

      id = R.id.txt_trade;
      TextView txtTrade = ViewBindings.findChildViewById(rootView, id);
      if (txtTrade == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Looked up as a TextView, so the view with the view_line ID must be a TextView or the
      // assignment fails.
      TextView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The cast throws ClassCastException for any
      // root type other than RelativeLayout.
      return new SearchFeedbackBinding((RelativeLayout) rootView, btnSubmit, corporationEt,
          feedbackEtContent, genericEt, imgBack, llNoDrug, llOther, llType, rlTitle,
          textIntroduction, textManual, textOther, textSearch, tradeEt, txtCommon, txtManufacturer,
          txtTrade, viewLine);
    }
    // Only a break leads here, so id is the first ID not found; getResourceName gives its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
