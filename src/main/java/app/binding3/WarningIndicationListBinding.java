/*
 * Inflates or wraps the activity_warning_indication_list layout: a LinearLayout root that also
 * serves as listContainer, plus a ProgressBar and an AppRecyclerView. bind looks up
 * drug_list_progress first and recyclerView second. If either is absent, it throws a
 * NullPointerException naming the first missing id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ky.medical.reference.R;
import com.ky.medical.reference.view.AppRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WarningIndicationListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar drugListProgress;

  /**
   * The root view itself, so listContainer and rootView always refer to the same object.
   */
  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final AppRecyclerView recyclerView;

  public WarningIndicationListBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar drugListProgress, @NonNull LinearLayout listContainer,
      @NonNull AppRecyclerView recyclerView) {
    this.rootView = rootView;
    this.drugListProgress = drugListProgress;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningIndicationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningIndicationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so bind receives the layout root.
    View root = inflater.inflate(R.layout.activity_warning_indication_list, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningIndicationListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    missingId: {
      // Checked first, so with both views absent only drug_list_progress is reported.
      id = R.id.drug_list_progress;
      ProgressBar drugListProgress = ViewBindings.findChildViewById(rootView, id);
      if (drugListProgress == null) {
        break missingId;
      }

      // Taken from the root between the two lookups; a non-LinearLayout root fails here with
      // ClassCastException after the progress bar was found.
      LinearLayout listContainer = (LinearLayout) rootView;

      id = R.id.recyclerView;
      // The type is inferred from the variable, so a view with this id of another class fails with
      // ClassCastException.
      AppRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded; the root is cast again to fill rootView.
      return new WarningIndicationListBinding((LinearLayout) rootView, drugListProgress,
          listContainer, recyclerView);
    }
    // Reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
