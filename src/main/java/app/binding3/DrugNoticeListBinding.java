/*
 * Binds the drug notice list screen: a LinearLayout root containing a ClearableEditText for
 * keywords, a FastIndexView, a RecyclerView, a no-data layout, a ProgressBar and a RelativeLayout
 * title bar. inflate builds activity_drug_notice_list and passes the root to bind, which looks up
 * each child by ID in a fixed order and stops at the first one missing. The root is stored twice,
 * as rootView and as contentLayout, so code that uses either field works on the same view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.ClearableEditText;
import com.ky.medical.reference.view.FastIndexView;

public final class DrugNoticeListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ClearableEditText keywordEdit;

  @NonNull
  public final FastIndexView fastIndexView;

  @NonNull
  public final RecyclerView tabooRecycler;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Stores the views as given; bind passes the same LinearLayout for both rootView and
   * contentLayout.
   */
  public DrugNoticeListBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText keywordEdit, @NonNull FastIndexView fastIndexView,
      @NonNull RecyclerView tabooRecycler, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout noDataLayout, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.keywordEdit = keywordEdit;
    this.fastIndexView = fastIndexView;
    this.tabooRecycler = tabooRecycler;
    this.contentLayout = contentLayout;
    this.noDataLayout = noDataLayout;
    this.progressBar = progressBar;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the three-argument form is needed to get container-based
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than the parent, which bind
    // needs for its lookups and casts; attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_drug_notice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static DrugNoticeListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order et_keyword, fastIndexView, food_taboo_recycler_view,
    // layout_no_data, progress, rlTitle; if two views are missing, the exception names the earlier
    // one.
    missingId: {
      id = R.id.et_keyword;
      ClearableEditText keywordEdit = ViewBindings.findChildViewById(rootView, id);
      if (keywordEdit == null) {
        break missingId;
      }

      id = R.id.fastIndexView;
      FastIndexView fastIndexView = ViewBindings.findChildViewById(rootView, id);
      if (fastIndexView == null) {
        break missingId;
      }

      id = R.id.food_taboo_recycler_view;
      RecyclerView tabooRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tabooRecycler == null) {
        break missingId;
      }

      // The root view itself also serves as the content layout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // The root has already been cast to LinearLayout by this point, so a root of another type
      // fails with ClassCastException before the remaining lookups run.
      id = R.id.layout_no_data;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new DrugNoticeListBinding((LinearLayout) rootView, keywordEdit, fastIndexView,
          tabooRecycler, contentLayout, noDataLayout, progressBar, titleLayout);
    }
    // Converts the int left in id into its full resource name for the message; the failure
    // surfaces as NullPointerException, so handlers for that type also catch a layout mismatch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
