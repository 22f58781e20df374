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

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Binds R.layout.categiry_fragment. Here header is a child found by R.id.header, not the root, so
 * it can be missing like any other view.
 */
public final class CategoryFragmentBinding implements a_2 {
  @p0_2
  public final RelativeLayout root;

  @p0_2
  public final ImageView drugSearch;

  @p0_2
  public final RelativeLayout header;

  @p0_2
  public final LinearLayout headerContentTab;

  @p0_2
  public final TextView headerTitle;

  @p0_2
  public final HorizontalScrollTabView scrollView;

  @p0_2
  public final ViewPager viewPager;

  public CategoryFragmentBinding(@p0_2 RelativeLayout root, @p0_2 ImageView drugSearch,
      @p0_2 RelativeLayout header, @p0_2 LinearLayout headerContentTab,
      @p0_2 TextView headerTitle, @p0_2 HorizontalScrollTabView scrollView,
      @p0_2 ViewPager viewPager) {
    this.root = root;
    this.drugSearch = drugSearch;
    this.header = header;
    this.headerContentTab = headerContentTab;
    this.headerTitle = headerTitle;
    this.scrollView = scrollView;
    this.viewPager = viewPager;
  }

  @Override
  @p0_2
  public RelativeLayout getRoot() {
    return root;
  }

  @p0_2
  public static CategoryFragmentBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static CategoryFragmentBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is the inflated root, not the parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.categiry_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static CategoryFragmentBinding bind(@p0_2 View rootView) {
    int id;
    // The first null result breaks out with id still set to that view's id; later views are not
    // checked.
    missingId: {
      id = R.id.drug_search;
      ImageView drugSearch = b_2.a(rootView, id);
      if (drugSearch == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = b_2.a(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_content_tab;
      LinearLayout headerContentTab = b_2.a(rootView, id);
      if (headerContentTab == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = b_2.a(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollTabView scrollView = b_2.a(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = b_2.a(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All six children were non-null. A root that is not a RelativeLayout fails this cast.
      return new CategoryFragmentBinding((RelativeLayout) rootView, drugSearch, header,
          headerContentTab, headerTitle, scrollView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
