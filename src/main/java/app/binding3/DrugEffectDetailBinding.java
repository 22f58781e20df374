/*
 * Holds twelve TextViews under a LinearLayout root: two standalone labels, drug1 and drug2, plus
 * five title and content pairs, named grade, guide, instruction, jizhi and origin. Both inflate
 * methods hand the inflated root to bind. bind finds every TextView by id and creates the holder
 * only if none is missing. After construction, every field refers to a view inside the tree that
 * getRoot returns.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ky.medical.reference.R;

/**
 * View Binding 实现
 */
public final class DrugEffectDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * drug1 and drug2 are looked up first, so a layout missing either of them reports that id before
   * any title or content view is checked.
   */
  @NonNull
  public final TextView drug1;

  @NonNull
  public final TextView drug2;

  /**
   * Each pair is stored as a content view and a title view. bind looks up the content id before
   * the title id in every pair, which decides which id a missing-view error names.
   */
  @NonNull
  public final TextView gradeContent;

  @NonNull
  public final TextView gradeTitle;

  @NonNull
  public final TextView guideContent;

  @NonNull
  public final TextView guideTitle;

  @NonNull
  public final TextView instructionContent;

  @NonNull
  public final TextView instructionTitle;

  @NonNull
  public final TextView jizhiContent;

  @NonNull
  public final TextView jizhiTitle;

  @NonNull
  public final TextView originContent;

  @NonNull
  public final TextView originTitle;

  /**
   * The constructor only stores its arguments. Instances made here skip the presence and type
   * checks that bind performs.
   */
  public DrugEffectDetailBinding(@NonNull LinearLayout root, @NonNull TextView drug1,
      @NonNull TextView drug2, @NonNull TextView gradeContent, @NonNull TextView gradeTitle,
      @NonNull TextView guideContent, @NonNull TextView guideTitle,
      @NonNull TextView instructionContent, @NonNull TextView instructionTitle,
      @NonNull TextView jizhiContent, @NonNull TextView jizhiTitle,
      @NonNull TextView originContent, @NonNull TextView originTitle) {
    this.root = root;
    this.drug1 = drug1;
    this.drug2 = drug2;
    this.gradeContent = gradeContent;
    this.gradeTitle = gradeTitle;
    this.guideContent = guideContent;
    this.guideTitle = guideTitle;
    this.instructionContent = instructionContent;
    this.instructionTitle = instructionTitle;
    this.jizhiContent = jizhiContent;
    this.jizhiTitle = jizhiTitle;
    this.originContent = originContent;
    this.originTitle = originTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DrugEffectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugEffectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so a given parent only shapes the layout parameters.
    // Attaching happens below, only when attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.zuoyong_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugEffectDetailBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still holds the id of the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.drug_1;
      TextView drug1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (drug1 == null) {
        break missingId;
      }

      id = R.id.drug_2;
      TextView drug2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (drug2 == null) {
        break missingId;
      }

      // Within each pair, the content id is tried before the title id. For example, if both
      // zy_grade_content and zy_grade_title are absent, the error names zy_grade_content.
      id = R.id.zy_grade_content;
      TextView gradeContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gradeContent == null) {
        break missingId;
      }

      id = R.id.zy_grade_title;
      TextView gradeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gradeTitle == null) {
        break missingId;
      }

      id = R.id.zy_guide_content;
      TextView guideContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (guideContent == null) {
        break missingId;
      }

      id = R.id.zy_guide_title;
      TextView guideTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      id = R.id.zy_instruction_content;
      TextView instructionContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (instructionContent == null) {
        break missingId;
      }

      id = R.id.zy_instruction_title;
      TextView instructionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (instructionTitle == null) {
        break missingId;
      }

      id = R.id.zy_jizhi_content;
      TextView jizhiContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (jizhiContent == null) {
        break missingId;
      }

      id = R.id.zy_jizhi_title;
      TextView jizhiTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (jizhiTitle == null) {
        break missingId;
      }

      id = R.id.zy_origin_content;
      TextView originContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (originContent == null) {
        break missingId;
      }

      id = R.id.zy_origin_title;
      TextView originTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (originTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all twelve lookups succeed, so a root of
      // another type throws ClassCastException rather than the missing-view NullPointerException.
      return new DrugEffectDetailBinding((LinearLayout) rootView, drug1, drug2, gradeContent,
          gradeTitle, guideContent, guideTitle, instructionContent, instructionTitle, jizhiContent,
          jizhiTitle, originContent, originTitle);
    }
    // The numeric id is turned into its full resource name, in the form package:id/entry, so the
    // exception says which required TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
