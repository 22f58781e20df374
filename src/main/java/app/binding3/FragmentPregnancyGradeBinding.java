/*
 * Binds the fragment_pregnancy_grade layout, rooted in a RelativeLayout, to seventeen views inside
 * it: three RelativeLayouts, a ScrollView, a LinearLayout, a Button, an ImageView, nine TextViews
 * and a plain View. inflate builds the tree and calls bind. bind resolves each child by ID in the
 * alphabetical order of the ID names, stops at the first one not found and throws a
 * NullPointerException naming it. Otherwise it passes the root and all seventeen children to the
 * constructor. The resulting object only holds references; it sets no text, state or listeners.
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

public final class FragmentPregnancyGradeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlCla;

  @NonNull
  public final RelativeLayout rlFda;

  @NonNull
  public final RelativeLayout rlIntro;

  @NonNull
  public final Button submit;

  /**
   * Found under the ID sv, so a missing scroll view is reported by that ID name rather than by
   * this field's name.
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
  public final TextView tvFdaValue;

  @NonNull
  public final TextView tvGradeKey;

  @NonNull
  public final TextView tvGradeValue;

  @NonNull
  public final TextView tvSourceKey;

  @NonNull
  public final TextView tvSourceValue;

  @NonNull
  public final View viewLine;

  /**
   * Takes the root and the seventeen children in the same order bind finds them and copies the
   * references without checking them, so the non-null guarantee comes from bind alone.
   */
  public FragmentPregnancyGradeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageArrow, @NonNull LinearLayout llContent, @NonNull RelativeLayout rlCla,
      @NonNull RelativeLayout rlFda, @NonNull RelativeLayout rlIntro, @NonNull Button submit,
      @NonNull ScrollView scrollView, @NonNull TextView textIntro,
      @NonNull TextView textIntroHint, @NonNull TextView tvDrugGradeType,
      @NonNull TextView tvDrugName, @NonNull TextView tvFdaValue, @NonNull TextView tvGradeKey,
      @NonNull TextView tvGradeValue, @NonNull TextView tvSourceKey,
      @NonNull TextView tvSourceValue, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imageArrow = imageArrow;
    this.llContent = llContent;
    this.rlCla = rlCla;
    this.rlFda = rlFda;
    this.rlIntro = rlIntro;
    this.submit = submit;
    this.scrollView = scrollView;
    this.textIntro = textIntro;
    this.textIntroHint = textIntroHint;
    this.tvDrugGradeType = tvDrugGradeType;
    this.tvDrugName = tvDrugName;
    this.tvFdaValue = tvFdaValue;
    this.tvGradeKey = tvGradeKey;
    this.tvGradeValue = tvGradeValue;
    this.tvSourceKey = tvSourceKey;
    this.tvSourceValue = tvSourceValue;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPregnancyGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached tree whose root layout
    // parameters are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPregnancyGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the layout root; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_pregnancy_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPregnancyGradeBinding bind(@NonNull View rootView) {
    int id;
    // With seventeen lookups, a layout missing several IDs only reports the first failing lookup.
    // Example: if rl_fda and tv_grade_key are both absent, id stops at R.id.rl_fda and
    // tv_grade_key is never searched, so restoring one view can reveal the next missing one on a
    // later run.
    missingId: {
      id = R.id.image_arrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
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

      id = R.id.rl_fda;
      RelativeLayout rlFda = ViewBindings.findChildViewById(rootView, id);
      if (rlFda == null) {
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

      id = R.id.tv_fda_value;
      TextView tvFdaValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFdaValue == null) {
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

      // view_line is searched last, so it is only reported once every other child exists.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; since nine of them are
      // TextViews, swapping two would still compile yet store views in the wrong fields. The root
      // cast needs a RelativeLayout.
      return new FragmentPregnancyGradeBinding((RelativeLayout) rootView, imageArrow, llContent,
          rlCla, rlFda, rlIntro, submit, scrollView, textIntro, textIntroHint, tvDrugGradeType,
          tvDrugName, tvFdaValue, tvGradeKey, tvGradeValue, tvSourceKey, tvSourceValue, viewLine);
    }
    // getResourceName builds the message from id, e.g. ...:id/rl_fda for the case above; throwing
    // here means no binding object is ever returned with a child missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
