/*
 * Binds one navigation_bar_tab_item layout, whose root is a RelativeLayout, to two TextViews and a
 * LinearLayout. The inflate overloads create the layout and pass its root to bind. bind looks up
 * the three children in order and throws, naming the first missing id, otherwise it returns the
 * binding with every field set. A new binding is made per inflated item, so each instance refers
 * only to its own views.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class NavigationBarTabItemBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from iv_tab_bottom, and bind requests it as a TextView, so the view under that id must
   * be a TextView.
   */
  @NonNull
  public final TextView ivTabBottom;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvTitle;

  public NavigationBarTabItemBinding2(@NonNull RelativeLayout rootView,
      @NonNull TextView ivTabBottom, @NonNull LinearLayout layout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTabBottom = ivTabBottom;
    this.layout = layout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationBarTabItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationBarTabItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it must be non-null when attachToParent is true,
    // since the view is then added to it.
    View root = inflater.inflate(R.layout.navigation_bar_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationBarTabItemBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run iv_tab_bottom, then layout, then tv_title, so that order decides which id is
    // reported when several are missing.
    missingId: {
      id = R.id.iv_tab_bottom;
      TextView ivTabBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivTabBottom == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type throws ClassCastException.
      return new NavigationBarTabItemBinding2((RelativeLayout) rootView, ivTabBottom, layout,
          tvTitle);
    }
    // Reached only through a break, with id still set to the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
