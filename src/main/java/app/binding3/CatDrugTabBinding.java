/*
 * Binds the activity_cat_drug_tab screen: a LinearLayout root with an included header, a tab
 * header container, a custom horizontal scroll tab view and a ViewPager. bind finds each child by
 * id in turn and wraps the included header in its own AppHeaderBinding. It builds the holder only
 * when all four children are present; otherwise the id of the first absent view is turned into a
 * resource name for the exception message.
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
import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.MyHorizontalScrollTabView;

public final class CatDrugTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Nested binding for the included header, built by AppHeaderBinding.bind from the view with id
   * header.
   */
  @NonNull
  public final AppHeaderBinding header;

  @NonNull
  public final LinearLayout headerContentTab;

  @NonNull
  public final MyHorizontalScrollTabView scrollView;

  @NonNull
  public final ViewPager viewPager;

  public CatDrugTabBinding(@NonNull LinearLayout root, @NonNull AppHeaderBinding header,
      @NonNull LinearLayout headerContentTab, @NonNull MyHorizontalScrollTabView scrollView,
      @NonNull ViewPager viewPager) {
    this.root = root;
    this.header = header;
    this.headerContentTab = headerContentTab;
    this.scrollView = scrollView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CatDrugTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatDrugTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the new root, while parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.activity_cat_drug_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatDrugTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.header;
      // The include is found as a plain View and then handed to AppHeaderBinding.bind; any
      // exception that call throws leaves this method before the remaining lookups run.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

      id = R.id.header_content_tab;
      LinearLayout headerContentTab = ViewBindings.findChildViewById(rootView, id);
      if (headerContentTab == null) {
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

      return new CatDrugTabBinding((LinearLayout) rootView, binding_header, headerContentTab,
          scrollView, viewPager);
    }
    // Reached only by a break, when id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
