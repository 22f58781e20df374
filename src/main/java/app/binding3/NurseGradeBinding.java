/*
 * Binds the fragment_nurse_grade layout, whose RelativeLayout root holds a ScrollView, containers,
 * a submit button, an image, several text views and a plain View with id view_line. inflate
 * creates the tree and passes it to bind. bind looks up fifteen child ids in a fixed order and
 * builds the binding only if all are found. The first missing id in that order becomes a full
 * resource name in a NullPointerException, so bind never returns a binding with unset fields.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class NurseGradeBinding implements ViewBinding {
  /**
   * Outermost RelativeLayout, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView icArrow;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlCla;

  @NonNull
  public final RelativeLayout rlIntro;

  @NonNull
  public final Button submit;

  /**
   * Bound from id sv, not scroll_view, so the field name and the layout id differ; renaming the
   * field alone does not change the lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textIntro;

  @NonNull
  public final TextView textIntroHint;

  @NonNull
  public final TextView tvDrugGradeType;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvGradeKey;

  @NonNull
  public final TextView tvGradeValue;

  @NonNull
  public final TextView tvSourceKey;

  @NonNull
  public final TextView tvSourceValue;

  /**
   * Kept as a plain View, so any widget type under id view_line binds without a cast failure.
   */
  @NonNull
  public final View viewLine;

  public NurseGradeBinding(@NonNull RelativeLayout root, @NonNull ImageView icArrow,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlCla,
      @NonNull RelativeLayout rlIntro, @NonNull Button submit, @NonNull ScrollView scrollView,
      @NonNull TextView textIntro, @NonNull TextView textIntroHint,
      @NonNull TextView tvDrugGradeType, @NonNull TextView tvDrugName, @NonNull TextView tvGradeKey,
      @NonNull TextView tvGradeValue, @NonNull TextView tvSourceKey,
      @NonNull TextView tvSourceValue, @NonNull View viewLine) {
    this.root = root;
    this.icArrow = icArrow;
    this.llContent = llContent;
    this.rlCla = rlCla;
    this.rlIntro = rlIntro;
    this.submit = submit;
    this.scrollView = scrollView;
    this.textIntro = textIntro;
    this.textIntroHint = textIntroHint;
    this.tvDrugGradeType = tvDrugGradeType;
    this.tvDrugName = tvDrugName;
    this.tvGradeKey = tvGradeKey;
    this.tvGradeValue = tvGradeValue;
    this.tvSourceKey = tvSourceKey;
    this.tvSourceValue = tvSourceValue;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static NurseGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NurseGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource is fragment_nurse_grade, whose name differs from this class name; both inflate
    // overloads use it.
    View root = inflater.inflate(R.layout.fragment_nurse_grade, parent, false);
    // attachToParent true requires a non-null parent; inflation itself never attaches, so bind
    // always receives the layout root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NurseGradeBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.ic_arrow;
      ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_cla;
      RelativeLayout rlCla = ViewBindings.findChildViewById(rootView, id);
      if (rlCla == null) {
        break missingId;
      }

      id = R.id.rl_intro;
      RelativeLayout rlIntro = ViewBindings.findChildViewById(rootView, id);
      if (rlIntro == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Sixth lookup: if the first five succeed but sv is absent, id equals R.id.sv when the block
      // is left, and the message ends in id/sv even though the field is called scrollView.
      id = R.id.sv;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_intro;
      TextView textIntro = ViewBindings.findChildViewById(rootView, id);
      if (textIntro == null) {
        break missingId;
      }

      id = R.id.text_intro_hint;
      TextView textIntroHint = ViewBindings.findChildViewById(rootView, id);
      if (textIntroHint == null) {
        break missingId;
      }

      id = R.id.tv_drug_grade_type;
      TextView tvDrugGradeType = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugGradeType == null) {
        break missingId;
      }

      id = R.id.tv_drug_name;
      TextView tvDrugName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugName == null) {
        break missingId;
      }

      id = R.id.tv_grade_key;
      TextView tvGradeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeKey == null) {
        break missingId;
      }

      id = R.id.tv_grade_value;
      TextView tvGradeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeValue == null) {
        break missingId;
      }

      id = R.id.tv_source_key;
      TextView tvSourceKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceKey == null) {
        break missingId;
      }

      id = R.id.tv_source_value;
      TextView tvSourceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceValue == null) {
        break missingId;
      }

      // Last lookup; control reaches the constructor only after view_line is found, so a layout
      // lacking just this view still fails after fourteen successful lookups.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; passing bind a tree whose root is another type throws
      // ClassCastException here, after every child has been found.
      return new NurseGradeBinding((RelativeLayout) rootView, icArrow, llContent, rlCla, rlIntro,
          submit, scrollView, textIntro, textIntroHint, tvDrugGradeType, tvDrugName, tvGradeKey,
          tvGradeValue, tvSourceKey, tvSourceValue, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
