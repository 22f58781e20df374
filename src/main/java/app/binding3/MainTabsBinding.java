/*
 * Binds a layout rooted at a RelativeLayout that holds a LinearLayout, an ImageView, five
 * RadioButtons, a FrameLayout and a TabWidget. inflate builds the tree and passes it to bind,
 * which checks each child in a fixed order and constructs the binding only when all of them are
 * found. The last two children are found by platform ids from android.R rather than by ids from
 * the app's R class, so the layout must declare them under those framework ids.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class MainTabsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Not a child: bind stores the root itself here, so container and rootView refer to one
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ImageView myHint;

  @NonNull
  public final RadioButton tabRbC;

  @NonNull
  public final RadioButton tabRbI;

  @NonNull
  public final RadioButton tabRbK;

  @NonNull
  public final RadioButton tabRbM;

  @NonNull
  public final RadioButton tabRbS;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabWidget tabs;

  public MainTabsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull LinearLayout ll, @NonNull ImageView myHint, @NonNull RadioButton tabRbC,
      @NonNull RadioButton tabRbI, @NonNull RadioButton tabRbK, @NonNull RadioButton tabRbM,
      @NonNull RadioButton tabRbS, @NonNull FrameLayout tabcontent, @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.container = container;
    this.ll = ll;
    this.myHint = myHint;
    this.tabRbC = tabRbC;
    this.tabRbI = tabRbI;
    this.tabRbK = tabRbK;
    this.tabRbM = tabRbM;
    this.tabRbS = tabRbS;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException at once, before any missing child could be reported.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.my_hint;
      ImageView myHint = ViewBindings.findChildViewById(rootView, id);
      if (myHint == null) {
        break missingId;
      }

      // The five RadioButton lookups run in the order tab_rb_c, tab_rb_i, tab_rb_k, tab_rb_m,
      // tab_rb_s, matching the constructor arguments; the first one absent is the one named in the
      // error.
      id = R.id.tab_rb_c;
      RadioButton tabRbC = ViewBindings.findChildViewById(rootView, id);
      if (tabRbC == null) {
        break missingId;
      }

      id = R.id.tab_rb_i;
      RadioButton tabRbI = ViewBindings.findChildViewById(rootView, id);
      if (tabRbI == null) {
        break missingId;
      }

      id = R.id.tab_rb_k;
      RadioButton tabRbK = ViewBindings.findChildViewById(rootView, id);
      if (tabRbK == null) {
        break missingId;
      }

      id = R.id.tab_rb_m;
      RadioButton tabRbM = ViewBindings.findChildViewById(rootView, id);
      if (tabRbM == null) {
        break missingId;
      }

      id = R.id.tab_rb_s;
      RadioButton tabRbS = ViewBindings.findChildViewById(rootView, id);
      if (tabRbS == null) {
        break missingId;
      }

      // android.R.id.tabcontent is a platform id, so if this view is missing the message carries a
      // name in the android package rather than the app's.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new MainTabsBinding((RelativeLayout) rootView, container, ll, myHint, tabRbC, tabRbI,
          tabRbK, tabRbM, tabRbS, tabcontent, tabs);
    }
    // Every break leaves id set to the failing lookup, so this message always names a view looked
    // up in this bind method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
