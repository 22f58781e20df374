/*
 * Binds a layout holding a RecyclerView and a VIP hint text under a LinearLayout root. The layout
 * resource it inflates is incompatibility_list_detail_item_fragment. bind requires both
 * recycler_view and textVipHint to be present and throws a NullPointerException naming the first
 * one it cannot find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncompatibilityListDetailItemBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textVipHint;

  public IncompatibilityListDetailItemBinding2(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textVipHint) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textVipHint = textVipHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncompatibilityListDetailItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncompatibilityListDetailItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created from incompatibility_list_detail_item_fragment, and bind then requires
    // the two ids checked below to exist inside it.
    View root = inflater.inflate(R.layout.incompatibility_list_detail_item_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncompatibilityListDetailItemBinding2 bind(@NonNull View rootView) {
    // Looks up each child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A missing textVipHint is reported only when recycler_view was found, since the first
      // failed check has already left the block.
      id = R.id.textVipHint;
      TextView textVipHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textVipHint == null) {
        break missingId;
      }

      // Because the root is cast here, a root view that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error.
      return new IncompatibilityListDetailItemBinding2((LinearLayout) rootView, recyclerView,
          textVipHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
