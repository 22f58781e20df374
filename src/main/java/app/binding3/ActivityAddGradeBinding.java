/*
 * Binds the add-grade layout, a vertical content area with a radio group, three radio buttons and
 * three text views, to final typed fields. inflate creates the tree and delegates to bind, which
 * resolves all eight children in a fixed order. Construction succeeds only when every child
 * exists. Otherwise bind throws on the first gap, so a caller never receives a binding with a null
 * field.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class ActivityAddGradeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  /**
   * The radio group and the three buttons are fields in their own right. Callers can read a button
   * directly without going through the group.
   */
  @NonNull
  public final RadioGroup radiogroup;

  /**
   * rbCautious, rbNone and rbS are each looked up from the root rather than from radiogroup. Their
   * ids must be unique in the whole tree.
   */
  @NonNull
  public final RadioButton rbCautious;

  @NonNull
  public final RadioButton rbNone;

  @NonNull
  public final RadioButton rbS;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The public constructor does no lookups or checks of its own. Building one by hand bypasses the
   * missing-view guard in bind.
   */
  public ActivityAddGradeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull RadioGroup radiogroup, @NonNull RadioButton rbCautious, @NonNull RadioButton rbNone,
      @NonNull RadioButton rbS, @NonNull TextView tvDrugName, @NonNull TextView tvHint,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.radiogroup = radiogroup;
    this.rbCautious = rbCautious;
    this.rbNone = rbNone;
    this.rbS = rbS;
    this.tvDrugName = tvDrugName;
    this.tvHint = tvHint;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the returned root is detached and the caller may add it later.
    // With true, it is added to parent as the last child.
    View root = inflater.inflate(R.layout.activity_add_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddGradeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Order matters for the error. If rb_none and tv_submit are both absent but the earlier ids
    // exist, the loop stops at rb_none, and only that name appears in the exception.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.rb_cautious;
      RadioButton rbCautious = ViewBindings.findChildViewById(rootView, id);
      if (rbCautious == null) {
        break missingId;
      }

      id = R.id.rb_none;
      RadioButton rbNone = ViewBindings.findChildViewById(rootView, id);
      if (rbNone == null) {
        break missingId;
      }

      id = R.id.rb_s;
      RadioButton rbS = ViewBindings.findChildViewById(rootView, id);
      if (rbS == null) {
        break missingId;
      }

      id = R.id.tv_drug_name;
      TextView tvDrugName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugName == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // All eight children are known non-null here. The root cast is the one step that can still
      // fail, if the layout's top element is not a LinearLayout.
      return new ActivityAddGradeBinding((LinearLayout) rootView, llContent, radiogroup,
          rbCautious, rbNone, rbS, tvDrugName, tvHint, tvSubmit);
    }
    // Resolving the name needs the view's Resources. An id unknown to them would make
    // getResourceName throw Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
