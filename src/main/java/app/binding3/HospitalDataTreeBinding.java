package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.HorizontalScrollTabView;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * The header field holds a nested AppHeaderBinding for that child, not the raw view.
 */
public final class HospitalDataTreeBinding implements a_2 {
  @p0_2
  public final LinearLayout rootView;

  @p0_2
  public final AppHeaderBinding header;

  @p0_2
  public final LinearLayout headerContentTab;

  @p0_2
  public final HorizontalScrollTabView scrollView;

  @p0_2
  public final ViewPager viewPager;

  public HospitalDataTreeBinding(@p0_2 LinearLayout rootView, @p0_2 AppHeaderBinding header,
      @p0_2 LinearLayout headerContentTab, @p0_2 HorizontalScrollTabView scrollView,
      @p0_2 ViewPager viewPager) {
    this.rootView = rootView;
    this.header = header;
    this.headerContentTab = headerContentTab;
    this.scrollView = scrollView;
    this.viewPager = viewPager;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static HospitalDataTreeBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static HospitalDataTreeBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. When attachToParent is true, it must be non-null.
    View root = inflater.inflate(R.layout.hospital_data_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static HospitalDataTreeBinding bind(@p0_2 View rootView) {
    // On a missing child view, break out with its id and report it.
    int id;
    missingId: {
      // The header view is checked for null here before AppHeaderBinding.bind sees it. Anything
      // that call throws passes straight out, bypassing the missing-id path.
      id = R.ViewIds.header;
      View header = b_2.a(rootView, id);
      if (header == null) {
        break missingId;
      }
      AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

      id = R.ViewIds.header_content_tab;
      LinearLayout headerContentTab = (LinearLayout) b_2.a(rootView, id);
      if (headerContentTab == null) {
        break missingId;
      }

      id = R.ViewIds.scroll_view;
      HorizontalScrollTabView scrollView = (HorizontalScrollTabView) b_2.a(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.ViewIds.view_pager;
      ViewPager viewPager = (ViewPager) b_2.a(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The remaining three children are found, and the root must be a LinearLayout for this cast.
      return new HospitalDataTreeBinding((LinearLayout) rootView, binding_header, headerContentTab,
          scrollView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
