/*
 * Binds the categiry_fragment layout, which has a RelativeLayout root and six required child
 * views, among them a header area, a scrolling tab view and a ViewPager. inflate creates the tree
 * from the layout resource and delegates to bind. bind finds each child by id in a fixed order and
 * stops at the first one it cannot find. Callers then work only with the typed fields, which all
 * stay non-null for the life of the object.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.HorizontalScrollTabView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CategoryFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView drugSearch;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout headerContentTab;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final HorizontalScrollTabView scrollView;

  @NonNull
  public final ViewPager viewPager;

  public CategoryFragmentBinding(@NonNull RelativeLayout root, @NonNull ImageView drugSearch,
      @NonNull RelativeLayout header, @NonNull LinearLayout headerContentTab,
      @NonNull TextView headerTitle, @NonNull HorizontalScrollTabView scrollView,
      @NonNull ViewPager viewPager) {
    this.root = root;
    this.drugSearch = drugSearch;
    this.header = header;
    this.headerContentTab = headerContentTab;
    this.headerTitle = headerTitle;
    this.scrollView = scrollView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that parent's layout params.
    // The optional addView below is the only place the view joins the parent.
    View root = inflater.inflate(R.layout.categiry_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, from drug_search to view_pager, and only the first missing id is
    // reported. For example, with header absent, the break leaves id at R.id.header and the later
    // four views are never searched.
    missingId: {
      id = R.id.drug_search;
      ImageView drugSearch = ViewBindings.findChildViewById(rootView, id);
      if (drugSearch == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_content_tab;
      LinearLayout headerContentTab = ViewBindings.findChildViewById(rootView, id);
      if (headerContentTab == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollTabView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root element is a RelativeLayout. Any other root
      // type ends here in a ClassCastException rather than the missing-view error.
      return new CategoryFragmentBinding((RelativeLayout) rootView, drugSearch, header,
          headerContentTab, headerTitle, scrollView, viewPager);
    }
    // Reached only through break. The resource name of the id that failed is added to the message,
    // so a changed or removed id in the layout shows up by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
