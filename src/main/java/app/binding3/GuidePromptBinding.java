/*
 * Holds the views of a layout with a LinearLayout root: two TextViews, a CheckBox and a divider
 * view. Both inflate methods end in bind. bind finds all four children by id in a fixed order,
 * then casts the root and builds the holder. If a child is missing, it throws a
 * NullPointerException that names the first absent id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
public final class GuidePromptBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final TextView ignore;

  /**
   * The divider is kept as a plain View, so the layout may declare any view class for the line id
   * without breaking bind.
   */
  @NonNull
  public final View divider;

  /**
   * checkbox must be a CheckBox or a subclass, because bind casts the view it finds under
   * re_checkbox.
   */
  @NonNull
  public final CheckBox checkbox;

  public GuidePromptBinding(@NonNull LinearLayout root, @NonNull TextView feedback,
      @NonNull TextView ignore, @NonNull View divider, @NonNull CheckBox checkbox) {
    this.root = root;
    this.feedback = feedback;
    this.ignore = ignore;
    this.divider = divider;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GuidePromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent only lends layout parameters.
    // attachToParent true then adds the view, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_guide_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidePromptBinding bind(@NonNull View rootView) {
    // id holds the id of the latest lookup. The order is feedback_tv, ignore_tv, line, then
    // re_checkbox, so a layout missing both line and re_checkbox reports line.
    int id;
    missingId: {
      id = R.id.feedback_tv;
      TextView feedback = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.ignore_tv;
      TextView ignore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ignore == null) {
        break missingId;
      }

      id = R.id.line;
      // Unlike the other lookups, this one has no cast, so only absence of the view, never its
      // type, can fail this step.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.re_checkbox;
      CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      return new GuidePromptBinding((LinearLayout) rootView, feedback, ignore, divider, checkbox);
    }
    // The numeric id left by the failed step is turned into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
