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
 * A view binding for the {@code R.layout.activity_foot_print} layout resource file.
 */
public final class ActivityFootPrintBinding implements a_2 {
  @p0_2
  public final LinearLayout rootView;

  @p0_2
  public final FootprintHeaderBinding footprintHeader;

  @p0_2
  public final LinearLayout rootLayout;

  @p0_2
  public final LinearLayout topLayout;

  @p0_2
  public final HorizontalScrollTabView scrollView;

  @p0_2
  public final ViewPager viewPager;

  public ActivityFootPrintBinding(@p0_2 LinearLayout rootView,
      @p0_2 FootprintHeaderBinding footprintHeader, @p0_2 LinearLayout rootLayout,
      @p0_2 LinearLayout topLayout, @p0_2 HorizontalScrollTabView scrollView,
      @p0_2 ViewPager viewPager) {
    this.rootView = rootView;
    this.footprintHeader = footprintHeader;
    this.rootLayout = rootLayout;
    this.topLayout = topLayout;
    this.scrollView = scrollView;
    this.viewPager = viewPager;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static ActivityFootPrintBinding bind(@p0_2 View rootView) {
    int id;
    // Lookups stop at the first null, leaving id set to that lookup, so only one missing view is
    // named per failure.
    missingId: {
      id = R.ViewIds.footprint_header;
      View footprintHeader = b_2.a(rootView, id);
      if (footprintHeader == null) {
        break missingId;
      }
      // The header is bound before rootLayout and the other lookups, so any failure in
      // FootprintHeaderBinding.bind comes first.
      FootprintHeaderBinding binding_footprintHeader = FootprintHeaderBinding.bind(footprintHeader);

      // rootLayout is the root itself and always the same object as rootView. A non-LinearLayout
      // root throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // topLayout is found by the header_content_tab ID, so a missing view is reported under that
      // name rather than topLayout.
      id = R.ViewIds.header_content_tab;
      LinearLayout topLayout = (LinearLayout) b_2.a(rootView, id);
      if (topLayout == null) {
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

      return new ActivityFootPrintBinding((LinearLayout) rootView, binding_footprintHeader,
          rootLayout, topLayout, scrollView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @p0_2
  public static ActivityFootPrintBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static ActivityFootPrintBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent gives only layout parameters. addView attaches it once when
    // asked.
    View root = inflater.inflate(R.layout.activity_foot_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
