/*
 * Binds a layout rooted at a LinearLayout with an inner LinearLayout and a RecyclerView. inflate
 * builds the tree from the resource and passes it to bind. bind resolves both children in order
 * and returns a binding holding final references to them; a missing child ends in
 * NullPointerException carrying its resource name.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class FragmentKnowledgeSearchHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAssign;

  /**
   * Only the view reference is held; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvAssignList;

  public FragmentKnowledgeSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAssign, @NonNull RecyclerView rvAssignList) {
    this.rootView = rootView;
    this.layoutAssign = layoutAssign;
    this.rvAssignList = rvAssignList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKnowledgeSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKnowledgeSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_knowledge_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKnowledgeSearchHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // layoutAssign is checked first, so if both children are absent the message names
      // layout_assign, not rv_assign_list.
      id = R.id.layout_assign;
      LinearLayout layoutAssign = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssign == null) {
        break missingId;
      }

      id = R.id.rv_assign_list;
      RecyclerView rvAssignList = ViewBindings.findChildViewById(rootView, id);
      if (rvAssignList == null) {
        break missingId;
      }

      // The cast on the root is unchecked; a root of another type fails with ClassCastException
      // rather than with the missing-view message.
      return new FragmentKnowledgeSearchHistoryBinding((LinearLayout) rootView, layoutAssign,
          rvAssignList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
