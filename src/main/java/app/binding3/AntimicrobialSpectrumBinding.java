/*
 * Wraps the views of the antimicrobial spectrum screen layout in one object whose final fields
 * give typed access to them. Either inflate overload builds the view tree and hands it to bind,
 * which looks up each required child by id and then calls the constructor; bind can also be called
 * on a tree inflated elsewhere. The first absent id ends the lookup with an exception naming that
 * resource, so a binding returned by bind has every field set.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.ClearableEditText;
import com.ky.medical.reference.common.widget.view.HorizontalScrollTabView;

public final class AntimicrobialSpectrumBinding implements ViewBinding {
  /**
   * Same object as rootLayout when built by bind; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ClearableEditText etSearch;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout headerContentTab;

  @NonNull
  public final HorizontalScrollTabView scrollView;

  @NonNull
  public final ImageView textAntimicrobial;

  @NonNull
  public final View vDraw;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the given views as they are without checking them; bind passes the root twice, once as
   * rootView and once as rootLayout.
   */
  public AntimicrobialSpectrumBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText etSearch, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout headerContentTab,
      @NonNull HorizontalScrollTabView scrollView, @NonNull ImageView textAntimicrobial,
      @NonNull View vDraw, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rootLayout = rootLayout;
    this.headerContentTab = headerContentTab;
    this.scrollView = scrollView;
    this.textAntimicrobial = textAntimicrobial;
    this.vDraw = vDraw;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AntimicrobialSpectrumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attachToRoot false so parent can supply layout params, then adds
   * the view only when attachToParent is true; that case needs a non-null parent, since addView is
   * called on it directly.
   */
  @NonNull
  public static AntimicrobialSpectrumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_antimicrobial_spectrum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AntimicrobialSpectrumBinding bind(@NonNull View rootView) {
    // Finds each required child view; the first one missing is reported by its resource name.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception, with
    // id still holding the id just looked up; for example, a missing header tab leaves id at
    // R.id.header_content_tab.
    missingId: {
      // Once et_search is found the root is cast to LinearLayout, so a root of another type throws
      // ClassCastException before the remaining ids are checked.
      id = R.id.et_search;
      ClearableEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The root layout is also exposed as a field of its own.
      LinearLayout rootLayout = (LinearLayout) rootView;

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

      id = R.id.text_antimicrobial;
      ImageView textAntimicrobial = ViewBindings.findChildViewById(rootView, id);
      if (textAntimicrobial == null) {
        break missingId;
      }

      id = R.id.vDraw;
      View vDraw = ViewBindings.findChildViewById(rootView, id);
      if (vDraw == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // findChildViewById casts its result to the declared variable type, so an id bound to a
      // different view class fails with ClassCastException instead of returning null.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new AntimicrobialSpectrumBinding(rootLayout, etSearch, rootLayout, headerContentTab,
          scrollView, textAntimicrobial, vDraw, viewPager);
    }
    // getResourceName turns the numeric id back into its resource name for the message; if the id
    // is unknown to these resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
