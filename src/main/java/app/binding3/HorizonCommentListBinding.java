/*
 * Holds a comment-list view tree whose root is a RelativeLayout. It contains a nested header
 * binding, a PullToRefreshPagingListView, a ProgressBar, a LinearLayout toolbar and a TextView.
 * inflate builds the tree and passes it to bind. bind resolves the children in order, wraps the
 * header subtree in its own binding, and fails on the first absent view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;
import com.seltavel.PullToRefreshPagingListView;

public final class HorizonCommentListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the header subtree as its own binding object, not as a raw view, so its children are
   * reached through it.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final PullToRefreshPagingListView pagingListView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvComment;

  public HorizonCommentListBinding(@NonNull RelativeLayout rootView, @NonNull HeaderBinding header,
      @NonNull PullToRefreshPagingListView pagingListView, @NonNull ProgressBar progress,
      @NonNull LinearLayout toolbar, @NonNull TextView tvComment) {
    this.rootView = rootView;
    this.header = header;
    this.pagingListView = pagingListView;
    this.progress = progress;
    this.toolbar = toolbar;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizonCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizonCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.horizon_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizonCommentListBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.header;
      // Found as a plain View because its type is decided by HeaderBinding.bind, not here.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the header view is found, so HeaderBinding.bind never receives null from
      // this method. Its result is what the header field stores.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.paging_list_view;
      PullToRefreshPagingListView pagingListView = ViewBindings.findChildViewById(rootView, id);
      if (pagingListView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new HorizonCommentListBinding((RelativeLayout) rootView, binding_header, pagingListView, progress, toolbar, tvComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
