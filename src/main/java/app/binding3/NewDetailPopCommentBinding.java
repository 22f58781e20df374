/*
 * Binds the new_detail_pop_comment layout: a LinearLayout root with a comment EditText and cancel,
 * reply and title TextViews. bind searches the four ids in a fixed order and creates the binding
 * only when all exist; otherwise it names the first missing one in a NullPointerException. Both
 * inflate overloads inflate without attaching, optionally add the root to a parent, and return
 * bind's result.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

/**
 * A view binding class for the layout {@code new_detail_pop_comment.xml}. Provides access
 * to the views in the corresponding layout.
 *
 * <p>To get an instance of this class, call the static {@code bind} or {@code inflate} method.
 */
public final class NewDetailPopCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView titleText;

  public NewDetailPopCommentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText commentInput, @NonNull TextView cancelText, @NonNull TextView replyText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.commentInput = commentInput;
    this.cancelText = cancelText;
    this.replyText = replyText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDetailPopCommentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // Each id is stored before its lookup, so after a break id names the missing view. Example:
    // with et_comment and tv_cancel found but tv_reply absent, id stays at tv_reply and tv_title
    // is not searched.
    missingId: {
      id = R.id.et_comment;
      // The generic result is cast to EditText on assignment, so a different view type under
      // et_comment throws ClassCastException.
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new NewDetailPopCommentBinding((LinearLayout) rootView, commentInput, cancelText,
          replyText, titleText);
    }
    // Runs only after a break; the message carries the resource name, not the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NewDetailPopCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDetailPopCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attachment is done by addView below, so bind
    // receives the layout root itself.
    View root = inflater.inflate(R.layout.new_detail_pop_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
