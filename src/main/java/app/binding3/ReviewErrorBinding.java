/*
 * Binds the activity_review_error layout to fields: an EditText, a ProgressBar, an XRecyclerView,
 * a Button, a TextView, a plain divider View, and the included header as a nested HeaderBinding.
 * bind finds seven ids in a fixed order and builds the binding only if all are present; the first
 * gap throws with that id's name. Each inflate overload creates the tree from the layout resource,
 * optionally attaches it to a parent, and returns the result of bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ky.medical.reference.R;

/**
 * A view binding object for an inflated layout.
 */
public final class ReviewErrorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootRelative;

  /**
   * Typed as plain View, so any view class under R.id.divider satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText feedbackContent;

  /**
   * A nested binding for an included layout rather than a direct view.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ProgressBar progress;

  /**
   * Third-party RecyclerView subclass, looked up by id like the platform views.
   */
  @NonNull
  public final XRecyclerView recycler;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView nameText;

  /**
   * The eight arguments are stored as passed; bind is the usual caller and guarantees each is
   * non-null.
   */
  public ReviewErrorBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull EditText feedbackContent, @NonNull HeaderBinding header,
      @NonNull ProgressBar progress, @NonNull XRecyclerView recycler,
      @NonNull Button submitButton, @NonNull TextView nameText) {
    this.rootRelative = rootView;
    this.divider = divider;
    this.feedbackContent = feedbackContent;
    this.header = header;
    this.progress = progress;
    this.recycler = recycler;
    this.submitButton = submitButton;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootRelative;
  }

  @NonNull
  public static ReviewErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id variable is reassigned before every lookup so that the exception after the block
      // can name the missing child.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.feedback_et_content;
      EditText feedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's nested bind runs before progress is looked up, so it runs even if a later id
      // is missing.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler;
      XRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The Button is required under R.id.submit, an id that differs from the field name
      // submitButton.
      id = R.id.submit;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Reached only when all seven ids resolve; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new ReviewErrorBinding((RelativeLayout) rootView, divider, feedbackContent,
          binding_header, progress, recycler, submitButton, nameText);
    }
    // The full resource name, ending in id/ and the entry name, makes the failure point to a
    // specific view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ReviewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned view is always the inflated root.
    View root = inflater.inflate(R.layout.activity_review_error, parent, false);
    // A true value with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
