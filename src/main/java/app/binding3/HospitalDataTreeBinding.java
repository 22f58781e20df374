/*
 * Binds a screen under a LinearLayout root: an included header, a LinearLayout named
 * headerContentTab, a HorizontalScrollTabView and a ViewPager. inflate creates the tree and passes
 * it to bind, which finds each child in order. For the header, bind wraps the found view in its
 * own AppHeaderBinding so that its inner views are reached through header. The result exposes that
 * nested binding, not the raw header view.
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

public final class HospitalDataTreeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppHeaderBinding header;

  @NonNull
  public final LinearLayout headerContentTab;

  @NonNull
  public final HorizontalScrollTabView scrollView;

  @NonNull
  public final ViewPager viewPager;

  public HospitalDataTreeBinding(@NonNull LinearLayout rootView, @NonNull AppHeaderBinding header,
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
  public static HospitalDataTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HospitalDataTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hospital_data_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HospitalDataTreeBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.header;
      // The header view is found first and only then handed to AppHeaderBinding.bind. Whatever
      // that call throws propagates out unchanged, before any of the later ids are searched.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

      id = R.id.header_content_tab;
      LinearLayout headerContentTab = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerContentTab == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The cast requires the view with the scroll_view id to be a HorizontalScrollTabView or a
      // subclass; any other type gives ClassCastException, not the missing-view message.
      HorizontalScrollTabView scrollView = (HorizontalScrollTabView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new HospitalDataTreeBinding((LinearLayout) rootView, binding_header, headerContentTab,
          scrollView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
