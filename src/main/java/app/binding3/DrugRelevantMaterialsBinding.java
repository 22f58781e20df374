/*
 * Gives typed access to the drug_relevant_materials layout: a header sub-binding, a tab container,
 * a bar, a horizontal scroll tab view and a ViewPager. The inflate overloads create the view tree
 * and hand it to bind. bind resolves five child ids in a fixed order and builds the binding only
 * when all of them are present. The first absent id stops the lookup and is reported by resource
 * name in a NullPointerException.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.MyHorizontalScrollTabView;

public final class DrugRelevantMaterialsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Nested binding made by AppGrugHeaderBinding.bind from the view with id header.
   */
  @NonNull
  public final AppGrugHeaderBinding header;

  @NonNull
  public final LinearLayout headerContentTab;

  @NonNull
  public final RelativeLayout layoutBar;

  /**
   * Found by id scroll_view and typed as MyHorizontalScrollTabView; a view of another class under
   * that id fails at the assignment in bind with ClassCastException.
   */
  @NonNull
  public final MyHorizontalScrollTabView scrollView;

  @NonNull
  public final ViewPager viewPager;

  public DrugRelevantMaterialsBinding(@NonNull LinearLayout root, @NonNull AppGrugHeaderBinding header,
      @NonNull LinearLayout headerContentTab, @NonNull RelativeLayout layoutBar,
      @NonNull MyHorizontalScrollTabView scrollView, @NonNull ViewPager viewPager) {
    this.root = root;
    this.header = header;
    this.headerContentTab = headerContentTab;
    this.layoutBar = layoutBar;
    this.scrollView = scrollView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DrugRelevantMaterialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugRelevantMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drug_relevant_materials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugRelevantMaterialsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Checks run header, header_content_tab, layout_bar, scroll_view, view_pager. If both
    // layout_bar and view_pager were absent, id would still hold layout_bar when the block is
    // left, so only that name appears in the message.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      AppGrugHeaderBinding binding_header = AppGrugHeaderBinding.bind(header);

      id = R.id.header_content_tab;
      LinearLayout headerContentTab = ViewBindings.findChildViewById(rootView, id);
      if (headerContentTab == null) {
        break missingId;
      }

      id = R.id.layout_bar;
      RelativeLayout layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      MyHorizontalScrollTabView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new DrugRelevantMaterialsBinding((LinearLayout) rootView, binding_header,
          headerContentTab, layoutBar, scrollView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
