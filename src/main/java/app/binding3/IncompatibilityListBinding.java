/*
 * Binds a RelativeLayout screen with a content column, a progress bar, a tab header row, a
 * horizontal tab strip, a ViewPager and two included layouts. inflate creates the tree from its
 * layout resource, and bind resolves the seven children by id in a fixed order. Each of the two
 * included views is turned into a nested binding right after it is found. The binding is returned
 * only when every lookup succeeds; otherwise NullPointerException names the first missing id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.MyHorizontalScrollTabView;

public final class IncompatibilityListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found under the id content_each_other. Several field names here differ from their ids, so
   * search the layout by the ids used in bind.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppHeaderBinding header;

  @NonNull
  public final LinearLayout headerTab;

  /**
   * A nested binding for the included layout with id layout_each_other, not the view itself.
   */
  @NonNull
  public final EmptyNoInteractEachOtherIncBinding bodyLayout;

  @NonNull
  public final MyHorizontalScrollTabView scrollTabView;

  @NonNull
  public final ViewPager viewPager;

  public IncompatibilityListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ProgressBar progress,
      @NonNull AppHeaderBinding header, @NonNull LinearLayout headerTab,
      @NonNull EmptyNoInteractEachOtherIncBinding bodyLayout,
      @NonNull MyHorizontalScrollTabView scrollTabView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.progress = progress;
    this.header = header;
    this.headerTab = headerTab;
    this.bodyLayout = bodyLayout;
    this.scrollTabView = scrollTabView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncompatibilityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncompatibilityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params to the root. Attaching happens through addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.incompatibility_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncompatibilityListBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block and reports the id it was looking for.
    int id;
    missingId: {
      // The order of these checks decides which id is reported: with both content_each_other and
      // view_pager absent, the message names content_each_other.
      id = R.id.content_each_other;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.drug_cat_progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      AppHeaderBinding headerBinding = AppHeaderBinding.bind(header);

      id = R.id.header_content_tab;
      LinearLayout headerTab = ViewBindings.findChildViewById(rootView, id);
      if (headerTab == null) {
        break missingId;
      }

      id = R.id.layout_each_other;
      View bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }
      // This is bound immediately, so anything the nested bind throws propagates before
      // scroll_view and view_pager are checked.
      EmptyNoInteractEachOtherIncBinding bodyLayoutBinding = EmptyNoInteractEachOtherIncBinding.bind(bodyLayout);

      id = R.id.scroll_view;
      MyHorizontalScrollTabView scrollTabView = ViewBindings.findChildViewById(rootView, id);
      if (scrollTabView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout last; a root of another type throws ClassCastException
      // here.
      return new IncompatibilityListBinding((RelativeLayout) rootView, contentLayout, progress,
          headerBinding, headerTab, bodyLayoutBinding, scrollTabView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
