/*
 * Binds the calculator list screen, an included header above a ListView, to typed fields. inflate
 * builds the layout and calls bind. bind resolves the header first, wraps it in its own binding,
 * and then finds the list, throwing with the first absent id's name.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class MedCalculateListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the header as a binding, so its inner views come from that object rather than from
   * lookups on this root.
   */
  @NonNull
  public final IncludeTopBinding header;

  /**
   * Only the ListView is held here; rows, adapter and click handling come from the caller.
   */
  @NonNull
  public final ListView medCalculateListView;

  public MedCalculateListBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeTopBinding header, @NonNull ListView medCalculateListView) {
    this.rootView = rootView;
    this.header = header;
    this.medCalculateListView = medCalculateListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedCalculateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedCalculateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate always asks the inflater not to attach. Attaching is done manually only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.med_calculate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedCalculateListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header binding is built before the list lookup. If the list is absent, this work is
      // discarded when the exception is thrown.
      IncludeTopBinding binding_header = IncludeTopBinding.bind(header);

      id = R.id.med_calculate_list_view;
      ListView medCalculateListView = ViewBindings.findChildViewById(rootView, id);
      if (medCalculateListView == null) {
        break missingId;
      }

      // The root is expected to be a RelativeLayout. The cast fails only after both children are
      // found.
      return new MedCalculateListBinding((RelativeLayout) rootView, binding_header,
          medCalculateListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
