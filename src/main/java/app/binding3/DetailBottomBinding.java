/*
 * Binds the detail screen's bottom bar: a LinearLayout root holding a comment button, a comment
 * EditText, a share icon and two text views. inflate builds new_detail_bottom and hands the new
 * root to bind, and bind can also be called on a view the caller already holds. bind looks up all
 * five children by ID and passes them, with the root, to the constructor, which keeps them in
 * final fields, so a binding keeps the same view references for its whole life.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class DetailBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton commentButton;

  @NonNull
  public final EditText commentEdit;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView commentCountText;

  /**
   * Stores the given views without any lookups or checks; bind is the path where each child is
   * first checked for presence.
   */
  public DetailBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton commentButton, @NonNull EditText commentEdit,
      @NonNull ImageView shareIcon, @NonNull TextView commentText,
      @NonNull TextView commentCountText) {
    this.rootView = rootView;
    this.commentButton = commentButton;
    this.commentEdit = commentEdit;
    this.shareIcon = shareIcon;
    this.commentText = commentText;
    this.commentCountText = commentCountText;
  }

  /**
   * Fulfils ViewBinding by returning the stored root, which contains every child field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so inflate returns the inflated root
    // itself rather than the parent; that root is what bind casts, and the parent is only used for
    // LayoutParams here.
    View root = inflater.inflate(R.layout.new_detail_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailBottomBinding bind(@NonNull View rootView) {
    // Set again before each lookup, so after a break it holds the ID of the first view not found.
    int id;
    // Any lookup that returns null breaks out of this labeled block; the return at its end runs
    // only when all five views exist.
    missingId: {
      id = R.id.btn_comment;
      ImageButton commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText commentEdit = ViewBindings.findChildViewById(rootView, id);
      if (commentEdit == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView commentCountText = ViewBindings.findChildViewById(rootView, id);
      if (commentCountText == null) {
        break missingId;
      }

      return new DetailBottomBinding((LinearLayout) rootView, commentButton, commentEdit,
          shareIcon, commentText, commentCountText);
    }
    // Example: if et_comment is absent, the button lookup succeeds, id is left at R.id.et_comment,
    // and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
