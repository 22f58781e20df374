/*
 * Binds incompatibility_list_detail_fragment1: a LinearLayout root with a tab strip container, a
 * MyHorizontalScrollTabView, two TextViews and a ViewPager. The tab view and the pager are
 * separate fields and are not connected here, so the code holding this binding does any syncing of
 * tab selection and pages. bind finds the five views in field order and throws with the resource
 * name of the first missing one.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.MyHorizontalScrollTabView;

public final class IncompatibilityListBinding3 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout tabLayout;

  /**
   * Found under the id scroll_view although the field is named tabView; the view with that id must
   * be a MyHorizontalScrollTabView, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MyHorizontalScrollTabView tabView;

  /**
   * The two TextViews come from the ids tvIncompatibilityDrug and tvRelevantInstructions, which do
   * not match the field names; layout edits must keep those ids.
   */
  @NonNull
  public final TextView incompatibleDrugText;

  @NonNull
  public final TextView relevantInstructionsText;

  @NonNull
  public final ViewPager viewPager;

  public IncompatibilityListBinding3(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tabLayout, @NonNull MyHorizontalScrollTabView tabView,
      @NonNull TextView incompatibleDrugText, @NonNull TextView relevantInstructionsText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tabView = tabView;
    this.incompatibleDrugText = incompatibleDrugText;
    this.relevantInstructionsText = relevantInstructionsText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncompatibilityListBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncompatibilityListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.incompatibility_list_detail_fragment1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncompatibilityListBinding3 bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A missing view ends this block with id still set to that view's id. For example, if only the
    // pager is absent, id is R.id.view_pager, and the lines after the block build the error
    // message from it.
    missingId: {
      id = R.id.header_content_tab;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      MyHorizontalScrollTabView tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.tvIncompatibilityDrug;
      TextView incompatibleDrugText = ViewBindings.findChildViewById(rootView, id);
      if (incompatibleDrugText == null) {
        break missingId;
      }

      id = R.id.tvRelevantInstructions;
      TextView relevantInstructionsText = ViewBindings.findChildViewById(rootView, id);
      if (relevantInstructionsText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new IncompatibilityListBinding3((LinearLayout) rootView, tabLayout, tabView,
          incompatibleDrugText, relevantInstructionsText, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
