/*
 * Holds the views of a layout with a FrameLayout container, a LinearLayout header holding a
 * HorizontalScrollTabView, and a ViewPager. bind looks up four children by ID and reuses the root
 * itself for contentLayout. It throws a NullPointerException naming the first ID it cannot find.
 * inflate creates the views from the layout and hands the root to bind, and every field is final
 * once the constructor has run.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.HorizontalScrollTabView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code R.layout.activity_branch} layout resource file.
 */
public final class ActivityBranchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Same object as rootView, because bind passes the root for both parameters.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout headerContentTab;

  @NonNull
  public final HorizontalScrollTabView scrollView;

  @NonNull
  public final ViewPager viewPager;

  public ActivityBranchBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout headerContentTab,
      @NonNull HorizontalScrollTabView scrollView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.contentLayout = contentLayout;
    this.headerContentTab = headerContentTab;
    this.scrollView = scrollView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBranchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so after a break id names the missing view. For example, it holds
    // R.id.scroll_view when scrollView is null.
    missingId: {
      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // No lookup here: the root is the content layout, so this step cannot fail and leaves id
      // unchanged.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.header_content_tab;
      LinearLayout headerContentTab = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerContentTab == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollTabView scrollView = (HorizontalScrollTabView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All four lookups succeeded. A root that is not a LinearLayout fails this cast with
      // ClassCastException.
      return new ActivityBranchBinding((LinearLayout) rootView, container, contentLayout,
          headerContentTab, scrollView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityBranchBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always gets the inflated root. Attaching happens
    // afterwards, and passing true with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.activity_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
