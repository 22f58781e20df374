/*
 * Binds the incompatibility list layout: a root LinearLayout with three TextViews and a ViewPager.
 * Callers inflate it or bind an existing tree; bind checks the four children in field order and
 * throws on the first that is absent, so a returned binding has no null fields.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.R;

public final class IncompatibilityListBinding4 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView vipHintText;

  @NonNull
  public final TextView compatibleText;

  @NonNull
  public final TextView incompatibilityText;

  @NonNull
  public final ViewPager viewPager;

  public IncompatibilityListBinding4(@NonNull LinearLayout rootView, @NonNull TextView vipHintText,
      @NonNull TextView compatibleText, @NonNull TextView incompatibilityText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.vipHintText = vipHintText;
    this.compatibleText = compatibleText;
    this.incompatibilityText = incompatibilityText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncompatibilityListBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncompatibilityListBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater never attaches; the parent, when given, only shapes
    // layout parameters, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.incompatibility_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncompatibilityListBinding4 bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The block breaks as soon as a lookup returns null, leaving id on the failed view; the code
    // after the block runs only in that case, because a successful pass returns inside it.
    missingId: {
      id = R.id.textVipHint;
      TextView vipHintText = ViewBindings.findChildViewById(rootView, id);
      if (vipHintText == null) {
        break missingId;
      }

      id = R.id.tv_compatible;
      TextView compatibleText = ViewBindings.findChildViewById(rootView, id);
      if (compatibleText == null) {
        break missingId;
      }

      id = R.id.tv_incompatibility;
      TextView incompatibilityText = ViewBindings.findChildViewById(rootView, id);
      if (incompatibilityText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The androidx ViewPager is required here; a view with this id of any other class makes the
      // typed assignment throw ClassCastException.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new IncompatibilityListBinding4((LinearLayout) rootView, vipHintText, compatibleText,
          incompatibilityText, viewPager);
    }
    // Example: with textVipHint present but tv_compatible absent, id is R.id.tv_compatible, and
    // the thrown message is the fixed prefix followed by that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
