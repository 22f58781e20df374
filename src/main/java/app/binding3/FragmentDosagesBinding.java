/*
 * Binds the fragment_dosages layout: a LinearLayout root holding a ProgressBar and an
 * AppRecyclerView. inflate creates the tree, and bind looks up both children by id, throwing a
 * NullPointerException with the resource name of whichever is absent first.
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
import com.ky.medical.reference.view.AppRecyclerView;

public final class FragmentDosagesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar pb;

  /**
   * Typed as AppRecyclerView; a view of another class at id recyclerView fails with
   * ClassCastException on assignment in bind.
   */
  @NonNull
  public final AppRecyclerView recyclerView;

  public FragmentDosagesBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pb,
      @NonNull AppRecyclerView recyclerView) {
    this.rootView = rootView;
    this.pb = pb;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDosagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDosagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent by hand only if attachToParent is true, so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_dosages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDosagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // pb is checked before recyclerView, so when both are missing the message names pb.
      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      AppRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentDosagesBinding((LinearLayout) rootView, pb, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
