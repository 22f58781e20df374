/*
 * Wraps one inflated adapter_vip_item layout, a LinearLayout root holding two TextViews, so
 * callers get typed fields instead of repeated id lookups. Either inflate overload inflates the
 * layout and hands the root to bind, which looks up each required child and builds the binding.
 * bind can also be called on its own with a view inflated elsewhere.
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

import com.ky.medical.reference.R;

public final class AdapterVipItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself into this field rather than
   * looking up a child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView vipContent;

  @NonNull
  public final TextView vipTitle;

  public AdapterVipItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView vipContent,
      @NonNull TextView vipTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.vipContent = vipContent;
    this.vipTitle = vipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from
    // parent without adding the view. The add happens below only on request, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_vip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVipItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a LinearLayout, before any child lookup runs.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.vip_content;
      TextView vipContent = ViewBindings.findChildViewById(rootView, id);
      if (vipContent == null) {
        break missingId;
      }

      id = R.id.vip_title;
      TextView vipTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle == null) {
        break missingId;
      }

      return new AdapterVipItemBinding((LinearLayout) rootView, contentLayout, vipContent,
          vipTitle);
    }
    // getResourceName renders the int id as a package:type/entry name, so the message names the
    // first child found missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
