/*
 * Binds the fragment_check_list layout: a LinearLayout root holding a FastIndexView and a
 * RecyclerView. Both inflate overloads end in bind, which looks up fastIndexView before
 * recycler_view and builds the binding only when both exist, otherwise it throws naming the
 * missing id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.view.FastIndexView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCheckListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FastIndexView fastIndexView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentCheckListBinding(@NonNull LinearLayout rootView,
      @NonNull FastIndexView fastIndexView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.fastIndexView = fastIndexView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_check_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This id is camel case while the list uses recycler_view; each lookup must match the
      // layout's id exactly or it breaks out.
      id = R.id.fastIndexView;
      FastIndexView fastIndexView = ViewBindings.findChildViewById(rootView, id);
      if (fastIndexView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, otherwise a ClassCastException is thrown.
      return new FragmentCheckListBinding((LinearLayout) rootView, fastIndexView, recyclerView);
    }
    // If both children are missing, fastIndexView is the one reported, since it is checked first
    // and the break happens there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
