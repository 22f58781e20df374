/*
 * Binds the fragment_search_knowledge layout: a LinearLayout root holding an empty-state layout
 * and a RecyclerView list. The inflate overloads create the tree, and bind checks both ids before
 * it builds the binding. If either child is missing, bind throws with that id's resource name.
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

public final class FragmentSearchKnowledgeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView rvList;

  public FragmentSearchKnowledgeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutEmpty, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached below just when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchKnowledgeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in id.
    int id;
    // layout_empty is checked before rv_list, so if both are missing, only layout_empty appears in
    // the exception.
    missingId: {
      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Casting the root happens last, so a root of another type throws ClassCastException only
      // after both children are found.
      return new FragmentSearchKnowledgeBinding((LinearLayout) rootView, layoutEmpty, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
