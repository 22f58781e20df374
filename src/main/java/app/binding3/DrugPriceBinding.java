/*
 * Binds a layout rooted at a LinearLayout that nests an included header, a tab container, a
 * HorizontalScrollTabView and a ViewPager. inflate builds the tree and hands it to bind, which
 * finds each child in order. The view found for the header is passed on to AppHeaderBinding.bind,
 * so the header field exposes that nested binding. Any missing child stops binding and raises
 * NullPointerException naming its id.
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
import com.ky.medical.reference.common.widget.view.HorizontalScrollTabView;

public final class DrugPriceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a View: the included header's own children are reached through
   * it, and its root is the view found under R.id.header.
   */
  @NonNull
  public final AppHeaderBinding header;

  @NonNull
  public final LinearLayout headerContentTab;

  @NonNull
  public final HorizontalScrollTabView scrollView;

  @NonNull
  public final ViewPager viewPager;

  public DrugPriceBinding(@NonNull LinearLayout rootView, @NonNull AppHeaderBinding header,
      @NonNull LinearLayout headerContentTab, @NonNull HorizontalScrollTabView scrollView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.header = header;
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
  public static DrugPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drug_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugPriceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested bind is attempted even when a later child
      // of this layout turns out to be missing.
      AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

      id = R.id.header_content_tab;
      LinearLayout headerContentTab = ViewBindings.findChildViewById(rootView, id);
      if (headerContentTab == null) {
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

      return new DrugPriceBinding((LinearLayout) rootView, binding_header, headerContentTab,
          scrollView, viewPager);
    }
    // Reached only through a break; id then holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
