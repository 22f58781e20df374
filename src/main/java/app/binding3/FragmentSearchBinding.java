/*
 * Binds the fragment_search layout, rooted at a LinearLayout, to a second LinearLayout, an
 * IndicatorView, a BannerViewPager2, a ConstraintLayout, a ProgressBar, a
 * MyHorizontalScrollTabView, a plain View and a ViewPager. It also holds one nested
 * LayoutSearchDrugBriefNoResultBinding. inflate creates the tree and passes it to bind. bind finds
 * each child by ID in a fixed order, wraps the layout_empty view in the nested binding, and throws
 * a NullPointerException naming the first ID it cannot find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.MyHorizontalScrollTabView;
import com.ky.medical.reference.search.banner.BannerViewPager2;
import com.ky.medical.reference.search.banner.IndicatorView;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerContentTab;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final BannerViewPager2 layoutAdBanner;

  @NonNull
  public final ConstraintLayout layoutBanner;

  /**
   * Holds a binding object rather than a View; its root is the view found under layout_empty.
   */
  @NonNull
  public final LayoutSearchDrugBriefNoResultBinding layoutEmpty;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MyHorizontalScrollTabView scrollView;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Assigns each argument unchecked; only bind ensures they are non-null.
   */
  public FragmentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerContentTab, @NonNull IndicatorView indicatorView,
      @NonNull BannerViewPager2 layoutAdBanner, @NonNull ConstraintLayout layoutBanner,
      @NonNull LayoutSearchDrugBriefNoResultBinding layoutEmpty, @NonNull ProgressBar progress,
      @NonNull MyHorizontalScrollTabView scrollView, @NonNull View viewLine1,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.headerContentTab = headerContentTab;
    this.indicatorView = indicatorView;
    this.layoutAdBanner = layoutAdBanner;
    this.layoutBanner = layoutBanner;
    this.layoutEmpty = layoutEmpty;
    this.progress = progress;
    this.scrollView = scrollView;
    this.viewLine1 = viewLine1;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching happens through addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id, so a break out of this labeled block reports exactly
    // the first view that findChildViewById could not locate among rootView's descendants. The
    // remaining lookups are skipped.
    missingId: {
      id = R.id.header_content_tab;
      LinearLayout headerContentTab = ViewBindings.findChildViewById(rootView, id);
      if (headerContentTab == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.layout_ad_banner;
      BannerViewPager2 layoutAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdBanner == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      ConstraintLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      // Looked up as a plain View, because it becomes the root of the nested binding built next.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The nested binding is built from the found view right away, before the lookups for
      // progress and the views after it.
      LayoutSearchDrugBriefNoResultBinding binding_layoutEmpty = LayoutSearchDrugBriefNoResultBinding.bind(layoutEmpty);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      MyHorizontalScrollTabView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout. The
      // constructor receives the nested binding, not the raw layout_empty view.
      return new FragmentSearchBinding((LinearLayout) rootView, headerContentTab, indicatorView,
          layoutAdBanner, layoutBanner, binding_layoutEmpty, progress, scrollView, viewLine1,
          viewPager);
    }
    // id still holds the missing view's ID at this point; getResourceName turns it into readable
    // text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
