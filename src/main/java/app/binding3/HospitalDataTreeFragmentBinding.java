/*
 * Binds the hospital_data_tree_fragment layout, whose root is a FrameLayout, to its ListView and
 * ProgressBar. inflate creates the tree and delegates to bind. bind looks up the list first and
 * then the progress bar, and throws a NullPointerException naming the first ID it does not find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class HospitalDataTreeFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ProgressBar progress;

  public HospitalDataTreeFragmentBinding(@NonNull FrameLayout rootView, @NonNull ListView listView,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.listView = listView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HospitalDataTreeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HospitalDataTreeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. addView does so only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.hospital_data_tree_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HospitalDataTreeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it identifies which of the two views is
    // absent. If list_view is missing, progress is never searched.
    missingId: {
      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new HospitalDataTreeFragmentBinding((FrameLayout) rootView, listView, progress);
    }
    // Reached only through a break; the resource name of the missing ID becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
