/*
 * Collects the views of a layout with a footprint header, a tab strip and a ViewPager into one
 * object. bind finds the header view and wraps it through FootprintHeaderBinding.bind, then reuses
 * the root as rootLayout. It then looks up the tab container, the tab view and the pager, throwing
 * a NullPointerException on the first one missing. inflate creates the views from the layout and
 * forwards the root to bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.HorizontalScrollTabView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code R.layout.activity_foot_print} layout resource file.
 */
public final class ActivityFootPrintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FootprintHeaderBinding footprintHeader;

  /**
   * Same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Found under R.id.header_content_tab, not under an ID named after this field.
   */
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final HorizontalScrollTabView scrollView;

  @NonNull
  public final ViewPager viewPager;

  public ActivityFootPrintBinding(@NonNull LinearLayout rootView,
      @NonNull FootprintHeaderBinding footprintHeader, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout topLayout, @NonNull HorizontalScrollTabView scrollView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.footprintHeader = footprintHeader;
    this.rootLayout = rootLayout;
    this.topLayout = topLayout;
    this.scrollView = scrollView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFootPrintBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup below skips construction, and the failed lookup's ID is left in id
    // for the error message.
    missingId: {
      id = R.id.footprint_header;
      View footprintHeader = ViewBindings.findChildViewById(rootView, id);
      if (footprintHeader == null) {
        break missingId;
      }
      // Only reached once the header view exists. The nested binding is built before the remaining
      // lookups run.
      FootprintHeaderBinding binding_footprintHeader = FootprintHeaderBinding.bind(footprintHeader);

      // Takes the root directly, so no ID is involved and this step cannot fail.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.header_content_tab;
      LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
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

      return new ActivityFootPrintBinding((LinearLayout) rootView, binding_footprintHeader,
          rootLayout, topLayout, scrollView, viewPager);
    }
    // id names the lookup that broke out of the block, for example R.id.view_pager if viewPager
    // was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityFootPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFootPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root to parent only on request. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_foot_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
