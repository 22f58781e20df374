/*
 * Gives typed access to the fragment_search_recommend_knowledge layout, whose LinearLayout root
 * holds one RecyclerView. inflate creates the views and hands the root to bind. bind looks up
 * rv_list and either returns the binding or throws a NullPointerException naming rv_list.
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

public final class SearchRecommendKnowledgeFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  public SearchRecommendKnowledgeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRecommendKnowledgeFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRecommendKnowledgeFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only provides layout params. When attachToParent is
    // true, addView below attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_recommend_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRecommendKnowledgeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    // With a single lookup the break can only leave id at R.id.rv_list, so that is the only id
    // this method can report as missing.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new SearchRecommendKnowledgeFragmentBinding((LinearLayout) rootView, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
