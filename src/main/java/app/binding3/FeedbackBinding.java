/*
 * Gives typed access to the feedback layout: a RelativeLayout root with a commit Button, two
 * EditTexts and an included header section. bind resolves the button and both text fields by id,
 * then finds the header view and wraps it in its own AppHeaderBinding. The header's children are
 * therefore reached through the header field rather than directly. Any id not found stops bind
 * with a NullPointerException that names it.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class FeedbackBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText feedbackEtContactInfo;

  @NonNull
  public final EditText feedbackEtContent;

  @NonNull
  public final AppHeaderBinding header;

  public FeedbackBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCommit,
      @NonNull EditText feedbackEtContactInfo, @NonNull EditText feedbackEtContent,
      @NonNull AppHeaderBinding header) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.feedbackEtContactInfo = feedbackEtContactInfo;
    this.feedbackEtContent = feedbackEtContent;
    this.header = header;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to compute layout params, since attachToRoot is false. addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.feedback_et_contact_info;
      EditText feedbackEtContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEtContactInfo == null) {
        break missingId;
      }

      id = R.id.feedback_et_content;
      EditText feedbackEtContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEtContent == null) {
        break missingId;
      }

      // The header is checked for null here before AppHeaderBinding.bind runs, so a missing header
      // is reported under R.id.header by this method. Anything that bind throws itself propagates
      // unchanged.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

      // The cast requires the feedback layout root to be a RelativeLayout.
      return new FeedbackBinding((RelativeLayout) rootView, btnCommit, feedbackEtContactInfo,
          feedbackEtContent, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
