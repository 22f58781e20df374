package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.HorizontalScrollTabView;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * A view binding for the {@code R.layout.activity_branch} layout resource file.
 */
public final class ActivityBranchBinding implements a_2 {
  @p0_2
  public final LinearLayout rootView;

  @p0_2
  public final FrameLayout container;

  @p0_2
  public final LinearLayout contentLayout;

  @p0_2
  public final LinearLayout headerContentTab;

  @p0_2
  public final HorizontalScrollTabView scrollView;

  @p0_2
  public final ViewPager viewPager;

  public ActivityBranchBinding(@p0_2 LinearLayout rootView, @p0_2 FrameLayout container,
      @p0_2 LinearLayout contentLayout, @p0_2 LinearLayout headerContentTab,
      @p0_2 HorizontalScrollTabView scrollView, @p0_2 ViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.contentLayout = contentLayout;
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
  public static ActivityBranchBinding bind(@p0_2 View rootView) {
    int id;
    missingId: {
      // container is checked before the root cast, so a missing container is reported even when
      // the root type is also wrong.
      id = R.ViewIds.container;
      FrameLayout container = (FrameLayout) b_2.a(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The content layout is the root itself, so contentLayout and rootView always hold the same
      // object. This cast is not checked by ID and throws ClassCastException for a
      // non-LinearLayout root.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.ViewIds.header_content_tab;
      LinearLayout headerContentTab = (LinearLayout) b_2.a(rootView, id);
      if (headerContentTab == null) {
        break missingId;
      }

      id = R.ViewIds.scroll_view;
      // scrollView must be a HorizontalScrollTabView. Another type under scroll_view throws
      // ClassCastException.
      HorizontalScrollTabView scrollView = (HorizontalScrollTabView) b_2.a(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.ViewIds.view_pager;
      ViewPager viewPager = (ViewPager) b_2.a(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityBranchBinding((LinearLayout) rootView, container, contentLayout,
          headerContentTab, scrollView, viewPager);
    }
    // id holds the failed lookup's ID; the root cast never sets it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @p0_2
  public static ActivityBranchBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static ActivityBranchBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
