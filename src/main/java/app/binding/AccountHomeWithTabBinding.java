/*
 * Gives typed access to the views of the mr_account_home_with_tab layout: a collapsing toolbar,
 * float box, toolbar and ViewPager, plus a header content LinearLayout and a FixedTabsWithTipView
 * tab strip. Both inflate overloads create the view tree and pass it to bind, which searches six
 * ids in order and either returns a binding holding all of them or throws naming the first absent
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.dorvebex.emrandroid.R;
import cn.dorvebex.emrandroid.widget.FixedTabsWithTipView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class AccountHomeWithTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FloatBoxBinding floatLayout;

  @NonNull
  public final FixedTabsWithTipView tabView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  public AccountHomeWithTabBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FloatBoxBinding floatLayout, @NonNull FixedTabsWithTipView tabView,
      @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.floatLayout = floatLayout;
    this.tabView = tabView;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountHomeWithTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to add the returned root
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountHomeWithTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attachToParent only decides whether addView is
    // called afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mr_account_home_with_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountHomeWithTabBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error below can name the missing one.
    int id;
    // Each lookup either stores its view or breaks to the throw; a missing tab_view, for example,
    // leaves id at R.id.tab_view, so tabanim_toolbar and tabanim_viewpager are not searched.
    missingId: {
      id = R.id.header_content_tab;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.htab_collapse_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.layout_float;
      View layoutFloat = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloat == null) {
        break missingId;
      }
      // The float box is an included layout, so its root is handed to FloatBoxBinding.bind and
      // kept as a nested binding.
      FloatBoxBinding floatLayout = FloatBoxBinding.bind(layoutFloat);

      id = R.id.tab_view;
      FixedTabsWithTipView tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.tabanim_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tabanim_viewpager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting to FrameLayout requires that the inflated or supplied root is a FrameLayout.
      return new AccountHomeWithTabBinding((FrameLayout) rootView, contentLayout,
          collapsingToolbar, floatLayout, tabView, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
