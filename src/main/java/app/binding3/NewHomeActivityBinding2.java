/*
 * Wraps the FrameLayout root of new_home_activity_2 and keeps typed references to 18 views below
 * it. These are a bound header include, a group of nested scrolling layout views (top view, scale
 * image, hanging text, tab indicator, view pager), and the footprint, new drug and sign-in icons
 * with their layouts, plus a mask view. inflate builds the tree and calls bind, which resolves the
 * children in a fixed order. bind returns only when all of them exist and otherwise throws, naming
 * the first ID it could not find. Several views use custom widget classes, so each lookup also
 * depends on the class of the view with that ID.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.CircleImageView;
import com.ky.medical.reference.common.widget.view.HorizontalScrollTabView;
import com.ky.medical.reference.view.NestedScrollingLayout;

/**
 * View Binding Object for layout {@link com.ky.medical.reference.R.layout new_home_activity_2}.
 */

public final class NewHomeActivityBinding2 implements ViewBinding {

  /**
   * The top view passed to bind, cast to FrameLayout, and returned by getRoot; it is a different
   * field from scrollLayout.
   */
  @NonNull
  public final FrameLayout root;

  /**
   * Nested binding; AppHeaderBinding.bind checks the header's own children.
   */
  @NonNull
  public final AppHeaderBinding header;

  @NonNull
  public final LinearLayout headerContentTab;

  @NonNull
  public final TextView hangingView;

  /**
   * Found under the id_nested_scrolling_layout_indicator ID; the five views with that ID prefix
   * use shortened field names.
   */
  @NonNull
  public final HorizontalScrollTabView indicator;

  @NonNull
  public final ImageView scaleView;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * This view and signInOffIcon are typed CircleImageView, so a plain ImageView with either ID
   * throws ClassCastException in bind.
   */
  @NonNull
  public final CircleImageView imageRedDot;

  @NonNull
  public final ImageView footprintIcon;

  @NonNull
  public final ImageView newDrugIcon;

  /**
   * Comes from the iv_not_sign_in ID, while signInIcon below comes from iv_sign_in.
   */
  @NonNull
  public final CircleImageView signInOffIcon;

  @NonNull
  public final ImageView signInIcon;

  @NonNull
  public final LinearLayout footprintLayout;

  /**
   * Typed as plain View, so any view class with the layout_mask ID is accepted.
   */
  @NonNull
  public final View layoutMask;

  @NonNull
  public final LinearLayout newDrugLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final LinearLayout signInLayout;

  /**
   * Looked up by the R.id.root ID among the root's descendants, so despite that ID it is not the
   * root field.
   */
  @NonNull
  public final NestedScrollingLayout scrollLayout;

  /**
   * Arguments are stored in the order given without checks. Many share a type (five LinearLayouts,
   * four ImageViews), so reordering the call in bind compiles but binds the wrong views.
   */
  public NewHomeActivityBinding2(@NonNull FrameLayout root, @NonNull AppHeaderBinding header,
      @NonNull LinearLayout headerContentTab, @NonNull TextView hangingView,
      @NonNull HorizontalScrollTabView indicator, @NonNull ImageView scaleView,
      @NonNull RelativeLayout topView, @NonNull ViewPager viewPager,
      @NonNull CircleImageView imageRedDot, @NonNull ImageView footprintIcon,
      @NonNull ImageView newDrugIcon, @NonNull CircleImageView signInOffIcon,
      @NonNull ImageView signInIcon, @NonNull LinearLayout footprintLayout,
      @NonNull View layoutMask, @NonNull LinearLayout newDrugLayout,
      @NonNull LinearLayout rightLayout, @NonNull LinearLayout signInLayout,
      @NonNull NestedScrollingLayout scrollLayout) {
    this.root = root;
    this.header = header;
    this.headerContentTab = headerContentTab;
    this.hangingView = hangingView;
    this.indicator = indicator;
    this.scaleView = scaleView;
    this.topView = topView;
    this.viewPager = viewPager;
    this.imageRedDot = imageRedDot;
    this.footprintIcon = footprintIcon;
    this.newDrugIcon = newDrugIcon;
    this.signInOffIcon = signInOffIcon;
    this.signInIcon = signInIcon;
    this.footprintLayout = footprintLayout;
    this.layoutMask = layoutMask;
    this.newDrugLayout = newDrugLayout;
    this.rightLayout = rightLayout;
    this.signInLayout = signInLayout;
    this.scrollLayout = scrollLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewHomeActivityBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id always holds the ID of the current lookup, so a break reports the first missing child
    // among the 18, and later ones are not checked.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound first, so a view missing inside it fails here before any other child
      // is checked.
      AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

      id = R.id.header_content_tab;
      LinearLayout headerContentTab = ViewBindings.findChildViewById(rootView, id);
      if (headerContentTab == null) {
        break missingId;
      }

      id = R.id.id_nested_scrolling_layout_hangingview;
      TextView hangingView = ViewBindings.findChildViewById(rootView, id);
      if (hangingView == null) {
        break missingId;
      }

      id = R.id.id_nested_scrolling_layout_indicator;
      // The assignment casts to HorizontalScrollTabView; a view of another class with this ID
      // throws ClassCastException instead of the missing-view error.
      HorizontalScrollTabView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.id_nested_scrolling_layout_scaleview;
      ImageView scaleView = ViewBindings.findChildViewById(rootView, id);
      if (scaleView == null) {
        break missingId;
      }

      id = R.id.id_nested_scrolling_layout_topview;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.id_nested_scrolling_layout_viewpager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.image_red_dot;
      CircleImageView imageRedDot = ViewBindings.findChildViewById(rootView, id);
      if (imageRedDot == null) {
        break missingId;
      }

      id = R.id.iv_footprint;
      ImageView footprintIcon = ViewBindings.findChildViewById(rootView, id);
      if (footprintIcon == null) {
        break missingId;
      }

      id = R.id.iv_new_drug;
      ImageView newDrugIcon = ViewBindings.findChildViewById(rootView, id);
      if (newDrugIcon == null) {
        break missingId;
      }

      // Assigned to signInOffIcon, which the constructor stores separately from signInIcon.
      id = R.id.iv_not_sign_in;
      CircleImageView signInOffIcon = ViewBindings.findChildViewById(rootView, id);
      if (signInOffIcon == null) {
        break missingId;
      }

      id = R.id.iv_sign_in;
      ImageView signInIcon = ViewBindings.findChildViewById(rootView, id);
      if (signInIcon == null) {
        break missingId;
      }

      id = R.id.layout_footprint;
      LinearLayout footprintLayout = ViewBindings.findChildViewById(rootView, id);
      if (footprintLayout == null) {
        break missingId;
      }

      id = R.id.layout_mask;
      View layoutMask = ViewBindings.findChildViewById(rootView, id);
      if (layoutMask == null) {
        break missingId;
      }

      id = R.id.layout_new_drug;
      LinearLayout newDrugLayout = ViewBindings.findChildViewById(rootView, id);
      if (newDrugLayout == null) {
        break missingId;
      }

      id = R.id.layout_right;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.layout_sign_in;
      LinearLayout signInLayout = ViewBindings.findChildViewById(rootView, id);
      if (signInLayout == null) {
        break missingId;
      }

      id = R.id.root;
      // The last lookup; its absence is reported only if all 17 earlier ones succeeded.
      NestedScrollingLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a FrameLayout; root and
      // scrollLayout stay distinct objects.
      return new NewHomeActivityBinding2((FrameLayout) rootView, binding_header, headerContentTab,
          hangingView, indicator, scaleView, topView, viewPager, imageRedDot, footprintIcon,
          newDrugIcon, signInOffIcon, signInIcon, footprintLayout, layoutMask, newDrugLayout,
          rightLayout, signInLayout, scrollLayout);
    }
    // For example, if everything through layout_footprint exists but layout_mask is absent, id
    // equals R.id.layout_mask, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NewHomeActivityBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the home root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHomeActivityBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so the returned view is always the layout root that bind casts
    // to FrameLayout.
    View root = inflater.inflate(R.layout.new_home_activity_2, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
