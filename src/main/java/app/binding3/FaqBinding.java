/*
 * Holds typed references to the views of the activity_faq layout, found once so later code can use
 * them directly. bind walks fourteen child ids in a fixed order and builds the binding only if
 * every one resolves; the first absent id ends the walk with an exception that names it. The
 * inflate overloads create the tree from the layout resource, optionally add it to a parent, and
 * then go through the same bind path. The root is a RelativeLayout, which getRoot returns.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

/**
 * A view binding object for an inflated layout.
 */
public final class FaqBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is the view bind receives, not a child found by id.
   */
  @NonNull
  public final RelativeLayout rootRelative;

  @NonNull
  public final Button nextQuestionButton;

  @NonNull
  public final Button previousQuestionButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CardView optionsCard;

  @NonNull
  public final RelativeLayout header;

  /**
   * Filled from the child with id R.id.l0, so searching the layout for an id matching this field's
   * name will not find it.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final LinearLayout toggleLayout;

  @NonNull
  public final RelativeLayout analysisLayout;

  @NonNull
  public final TextView analysisText;

  @NonNull
  public final TextView analysisTitle;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final TextView shareText;

  /**
   * Assigns the fifteen views exactly as passed; it neither looks anything up nor checks for null,
   * so correctness depends on the caller, normally bind.
   */
  public FaqBinding(@NonNull RelativeLayout rootView, @NonNull Button nextQuestionButton,
      @NonNull Button previousQuestionButton, @NonNull Button submitButton,
      @NonNull CardView optionsCard, @NonNull RelativeLayout header,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout optionsLayout,
      @NonNull LinearLayout toggleLayout, @NonNull RelativeLayout analysisLayout,
      @NonNull TextView analysisText, @NonNull TextView analysisTitle, @NonNull TextView dateText,
      @NonNull TextView questionTitle, @NonNull TextView shareText) {
    this.rootRelative = rootView;
    this.nextQuestionButton = nextQuestionButton;
    this.previousQuestionButton = previousQuestionButton;
    this.submitButton = submitButton;
    this.optionsCard = optionsCard;
    this.header = header;
    this.contentLayout = contentLayout;
    this.optionsLayout = optionsLayout;
    this.toggleLayout = toggleLayout;
    this.analysisLayout = analysisLayout;
    this.analysisText = analysisText;
    this.analysisTitle = analysisTitle;
    this.dateText = dateText;
    this.questionTitle = questionTitle;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootRelative;
  }

  /**
   * Returns a binding over an existing tree whose root must be a RelativeLayout holding all
   * fourteen child ids below, at any depth that findChildViewById searches.
   */
  @NonNull
  public static FaqBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it identifies the child that was not
    // found.
    int id;
    // Order matters only for reporting: with btnSubmit and textShare both absent, the break at
    // btnSubmit happens first and textShare is never checked.
    missingId: {
      id = R.id.btn_next_question;
      Button nextQuestionButton = ViewBindings.findChildViewById(rootView, id);
      if (nextQuestionButton == null) {
        break missingId;
      }

      id = R.id.btn_previous_question;
      Button previousQuestionButton = ViewBindings.findChildViewById(rootView, id);
      if (previousQuestionButton == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.cardOptions;
      CardView optionsCard = ViewBindings.findChildViewById(rootView, id);
      if (optionsCard == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.l0;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.llOptions;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.ll_toggle;
      LinearLayout toggleLayout = ViewBindings.findChildViewById(rootView, id);
      if (toggleLayout == null) {
        break missingId;
      }

      id = R.id.rlAnalysis;
      RelativeLayout analysisLayout = ViewBindings.findChildViewById(rootView, id);
      if (analysisLayout == null) {
        break missingId;
      }

      id = R.id.textAnalysis;
      TextView analysisText = ViewBindings.findChildViewById(rootView, id);
      if (analysisText == null) {
        break missingId;
      }

      id = R.id.textAnalysisTitle;
      TextView analysisTitle = ViewBindings.findChildViewById(rootView, id);
      if (analysisTitle == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.textQuestionTitle;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.textShare;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // The root cast happens only here, after all fourteen lookups succeed, so a root of the
      // wrong type still gets its children checked first and then fails with ClassCastException.
      return new FaqBinding((RelativeLayout) rootView, nextQuestionButton, previousQuestionButton,
          submitButton, optionsCard, header, contentLayout, optionsLayout, toggleLayout,
          analysisLayout, analysisText, analysisTitle, dateText, questionTitle, shareText);
    }
    // The numeric id is turned into its full resource name, for example ending in id/cardOptions,
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the single failure signal for any missing required child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static FaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false, so the return value is the layout's own root; a supplied
    // parent only shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    // Requires a non-null parent whenever this is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
