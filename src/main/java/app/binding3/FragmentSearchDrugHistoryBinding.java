/*
 * Binds the fragment_search_drug_history layout under a NestedScrollView root: a delete icon, a
 * hot list, all and history sections with their labels, a list view and a divider. bind checks
 * each required id in a fixed order and throws, naming the first one it cannot find.
 * ActivitySearchGuideBinding calls bind on its included history view, so this layout's
 * requirements also apply there.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.MyListView;

public final class FragmentSearchDrugHistoryBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView deleteAll;

  @NonNull
  public final RecyclerView hotList;

  @NonNull
  public final LinearLayout layoutAll;

  @NonNull
  public final LinearLayout layoutHis;

  @NonNull
  public final LinearLayout layoutHot;

  /**
   * The list comes from the app's own MyListView widget, and bind requires it under the plain id
   * lv.
   */
  @NonNull
  public final MyListView lv;

  /**
   * This is the same object as rootView; bind assigns it by casting the root, not by looking up an
   * id.
   */
  @NonNull
  public final NestedScrollView scrollRoot;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvHis;

  /**
   * This is a plain View, so bind checks only that it exists, not its type.
   */
  @NonNull
  public final View viewLine;

  public FragmentSearchDrugHistoryBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView deleteAll, @NonNull RecyclerView hotList, @NonNull LinearLayout layoutAll,
      @NonNull LinearLayout layoutHis, @NonNull LinearLayout layoutHot, @NonNull MyListView lv,
      @NonNull NestedScrollView scrollRoot, @NonNull TextView tvAll, @NonNull TextView tvHis,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.deleteAll = deleteAll;
    this.hotList = hotList;
    this.layoutAll = layoutAll;
    this.layoutHis = layoutHis;
    this.layoutHot = layoutHot;
    this.lv = lv;
    this.scrollRoot = scrollRoot;
    this.tvAll = tvAll;
    this.tvHis = tvHis;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchDrugHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchDrugHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the NestedScrollView root that bind expects;
    // parent only lends layout params until attachToParent adds the root.
    View root = inflater.inflate(R.layout.fragment_search_drug_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchDrugHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.deleteAll;
      ImageView deleteAll = ViewBindings.findChildViewById(rootView, id);
      if (deleteAll == null) {
        break missingId;
      }

      id = R.id.hot_list;
      RecyclerView hotList = ViewBindings.findChildViewById(rootView, id);
      if (hotList == null) {
        break missingId;
      }

      id = R.id.layout_all;
      LinearLayout layoutAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutAll == null) {
        break missingId;
      }

      id = R.id.layout_his;
      LinearLayout layoutHis = ViewBindings.findChildViewById(rootView, id);
      if (layoutHis == null) {
        break missingId;
      }

      id = R.id.layout_hot;
      LinearLayout layoutHot = ViewBindings.findChildViewById(rootView, id);
      if (layoutHot == null) {
        break missingId;
      }

      id = R.id.lv;
      MyListView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      // The cast sits between the lv and tv_all lookups, so a wrong root type throws
      // ClassCastException before tv_all, tvHis and view_line are checked.
      NestedScrollView scrollRoot = (NestedScrollView) rootView;

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // The ids mix naming styles: deleteAll and tvHis are camelCase, while the rest use
      // underscores, and each must match the layout exactly.
      id = R.id.tvHis;
      TextView tvHis = ViewBindings.findChildViewById(rootView, id);
      if (tvHis == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast a second time here; scrollRoot and rootView end up as the same object.
      return new FragmentSearchDrugHistoryBinding((NestedScrollView) rootView, deleteAll, hotList,
          layoutAll, layoutHis, layoutHot, lv, scrollRoot, tvAll, tvHis, viewLine);
    }
    // Example: when layout_his is absent, the message names layout_his, and layout_hot onward are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
