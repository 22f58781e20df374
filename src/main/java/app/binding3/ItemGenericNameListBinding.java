package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * container and rootView refer to the same object, so getRoot() and the container field are
 * interchangeable.
 */
public final class ItemGenericNameListBinding implements a_2 {
  @p0_2
  public final LinearLayout rootView;

  @p0_2
  public final LinearLayout container;

  @p0_2
  public final RecyclerView rvList;

  @p0_2
  public final TextView tvName;

  public ItemGenericNameListBinding(@p0_2 LinearLayout rootView,
      @p0_2 LinearLayout container, @p0_2 RecyclerView rvList, @p0_2 TextView tvName) {
    this.rootView = rootView;
    this.container = container;
    this.rvList = rvList;
    this.tvName = tvName;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static ItemGenericNameListBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static ItemGenericNameListBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_generic_name_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static ItemGenericNameListBinding bind(@p0_2 View rootView) {
    // container needs no id and no null check, because it cannot be missing. It fails only by
    // ClassCastException if the root is not a LinearLayout.
    int id;
    missingId: {
      // The root layout doubles as the container view.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) b_2.a(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) b_2.a(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Both arguments come from the same rootView cast. A non-LinearLayout root has already
      // failed above, before this point.
      return new ItemGenericNameListBinding((LinearLayout) rootView, container, rvList,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
