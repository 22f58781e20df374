/*
 * Binds the frm_loading_progress layout, a LinearLayout root holding a ProgressBar and a message
 * TextView. inflate builds the tree and passes its root to bind. bind finds both children in
 * order, returning a binding when both exist and otherwise throwing a NullPointerException that
 * names the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quick.com.core.R;

public final class FrmLoadingProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvMessage;

  /**
   * Assigns the three views as given; bind supplies them only after finding both children.
   */
  public FrmLoadingProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrmLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrmLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind; attachment, if asked for, follows
    // separately.
    View root = inflater.inflate(R.layout.frm_loading_progress, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, checked by the cast in the constructor call after both
   * lookups.
   */
  @NonNull
  public static FrmLoadingProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // If progress_bar is absent, the method leaves the block with id equal to R.id.progress_bar
      // and tv_message is never searched.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new FrmLoadingProgressBinding((LinearLayout) rootView, progressBar, tvMessage);
    }
    // getResourceName gives the readable id name for the message, or throws
    // Resources.NotFoundException if the id is undefined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
