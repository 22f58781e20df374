/*
 * Holds typed references to the views of the adverse_reaction_activity layout: its LinearLayout
 * root, a header child wrapped in a HeaderBinding, a PullToRefreshPagingListView and a
 * ProgressBar. Callers either inflate the layout through one of the two inflate overloads or pass
 * an existing view to bind. Both paths end in bind, which looks up each child by id in a fixed
 * order and throws if one is absent, so an instance built by bind has every field set.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;
import com.seltavel.PullToRefreshPagingListView;

public final class AdverseReactionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final PullToRefreshPagingListView pagingListView;

  @NonNull
  public final ProgressBar progress;

  public AdverseReactionBinding(@NonNull LinearLayout rootView, @NonNull HeaderBinding header,
      @NonNull PullToRefreshPagingListView pagingListView, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.header = header;
    this.pagingListView = pagingListView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdverseReactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdverseReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards lets parent supply layout
    // params while bind still receives the layout's own root rather than the parent; parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adverse_reaction_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdverseReactionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so a break carries the id of the view that was not
    // found to the message after the block.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header subtree gets its own binding, built before the remaining lookups run; any
      // exception from that call propagates directly instead of going through the break below.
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

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new AdverseReactionBinding((LinearLayout) rootView, binding_header, pagingListView,
          progress);
    }
    // getResourceName turns the numeric id into its resource name for the message; for example, a
    // missing progress bar is reported by the name of R.id.progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
