/*
 * Binds the fragment_drug_warnning layout, which holds an XRecyclerView list and an included
 * empty-state view inside a LinearLayout root. The empty-state view is wrapped as an
 * EmptyNoDataBinding. bind looks up the list first, then the empty-state view, and stops with an
 * exception naming the first missing id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ky.medical.reference.R;

public final class DrugWarningBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final XRecyclerView recyclerView;

  /**
   * Typed binding for the view with id layout_no_data; the id and the field name differ, so search
   * for layout_no_data when changing the layout.
   */
  @NonNull
  public final EmptyNoDataBinding emptyData;

  public DrugWarningBinding(@NonNull LinearLayout rootView,
      @NonNull XRecyclerView recyclerView, @NonNull EmptyNoDataBinding emptyData) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyData = emptyData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_drug_warnning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugWarningBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.drug_warning_list_view;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      // Fetched as a plain View because only its binding is stored: it is handed to
      // EmptyNoDataBinding.bind and the raw View is then dropped.
      View layout_no_data = ViewBindings.findChildViewById(rootView, id);
      if (layout_no_data == null) {
        break missingId;
      }
      EmptyNoDataBinding binding_emptyData = EmptyNoDataBinding.bind(layout_no_data);

      // Both the list and the empty-state binding exist at this point, so the returned object has
      // no null fields.
      return new DrugWarningBinding((LinearLayout) rootView, recyclerView, binding_emptyData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
