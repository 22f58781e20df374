/*
 * Binds the drug_feedback layout, rooted at a LinearLayout, giving access to a submit Button, an
 * EditText, a ProgressBar, two container LinearLayouts and the nested header binding. Calls run
 * inflate, then bind, then the constructor. bind checks each id in order and stops at the first
 * gap with a NullPointerException naming it.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class DrugFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  /**
   * A nested binding over the view at id header, created by IncludeTopBinding.bind, rather than
   * the view itself.
   */
  @NonNull
  public final IncludeTopBinding header;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button submit;

  /**
   * An EditText despite the generic name, bound to id text.
   */
  @NonNull
  public final EditText text;

  @NonNull
  public final LinearLayout textContainer;

  public DrugFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull IncludeTopBinding header,
      @NonNull ProgressBar progress, @NonNull Button submit, @NonNull EditText text,
      @NonNull LinearLayout textContainer) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.header = header;
    this.progress = progress;
    this.submit = submit;
    this.text = text;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; it is added to parent only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.drug_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.header;
      // Found as a plain View and then wrapped, so its own children are resolved by the nested
      // binding rather than here.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      IncludeTopBinding binding_header = IncludeTopBinding.bind(header);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.text;
      EditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout fails with ClassCastException if the layout root is
      // another type.
      return new DrugFeedbackBinding((LinearLayout) rootView, buttonContainer, binding_header,
          progress, submit, text, textContainer);
    }
    // id still holds the lookup that broke out; for example, a missing submit view is reported by
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
