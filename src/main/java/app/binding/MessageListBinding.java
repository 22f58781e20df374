/*
 * Gives typed access to the mr_message_list_fm layout: an included progress layout, a RecyclerView
 * and a no-follow tip TextView under a FrameLayout root. inflate builds the tree and passes it to
 * bind, which finds the three children in order, wraps the progress view in its own binding, and
 * throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorvebex.emrandroid.R;

public final class MessageListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final IncLoadingProgressBinding progressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView noFollowTip;

  public MessageListBinding(@NonNull FrameLayout rootView,
      @NonNull IncLoadingProgressBinding progressLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView noFollowTip) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.noFollowTip = noFollowTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for the root's layout params; addView runs only when attachToParent is true,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.mr_message_list_fm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The progress view is an included layout, so it is wrapped by IncLoadingProgressBinding
      // before the remaining lookups.
      IncLoadingProgressBinding progressLayout = IncLoadingProgressBinding.bind(progress);

      id = R.id.rv_scrollableview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_no_follow_tip;
      TextView noFollowTip = ViewBindings.findChildViewById(rootView, id);
      if (noFollowTip == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new MessageListBinding((FrameLayout) rootView, progressLayout, recyclerView,
          noFollowTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
