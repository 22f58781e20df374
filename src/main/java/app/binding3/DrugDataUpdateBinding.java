/*
 * Binds a screen layout with a progress bar, a no-data panel, a custom recycler view, a title bar
 * and a search image to typed fields. inflate builds the tree from the layout resource and passes
 * it to bind. bind resolves the children in a fixed order and either returns a fully populated
 * binding or throws, naming the first id it could not find. The root LinearLayout fills two
 * fields.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;
import com.ky.medical.reference.view.AppRecyclerView;

public final class DrugDataUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar dataListProgress;

  /**
   * Same object as rootView: bind passes the root, cast to LinearLayout, for both.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final AppRecyclerView ptr;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ImageView search;

  public DrugDataUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar dataListProgress, @NonNull LinearLayout layout,
      @NonNull LinearLayout layoutNoData, @NonNull AppRecyclerView ptr,
      @NonNull RelativeLayout rlTitle, @NonNull ImageView search) {
    this.rootView = rootView;
    this.dataListProgress = dataListProgress;
    this.layout = layout;
    this.layoutNoData = layoutNoData;
    this.ptr = ptr;
    this.rlTitle = rlTitle;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugDataUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugDataUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached by the addView just below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_drug_data_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugDataUpdateBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block and reports the id it was looking for.
    int id;
    missingId: {
      id = R.id.data_list_progress;
      ProgressBar dataListProgress = ViewBindings.findChildViewById(rootView, id);
      if (dataListProgress == null) {
        break missingId;
      }

      // The root is used directly rather than looked up, so this cast throws ClassCastException if
      // the layout's root is another type. id is not changed by this step.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.layout_no_data;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.ptr;
      AppRecyclerView ptr = ViewBindings.findChildViewById(rootView, id);
      if (ptr == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.search_1;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // Example: if data_list_progress and search_1 are both absent, the first check breaks out
      // and only data_list_progress is named in the exception; no binding is built.
      return new DrugDataUpdateBinding(layout, dataListProgress, layout,
          layoutNoData, ptr, rlTitle, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
