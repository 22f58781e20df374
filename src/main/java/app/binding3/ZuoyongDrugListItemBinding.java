/*
 * Binds a RelativeLayout-rooted list item with two ImageViews, two TextViews and a LinearLayout.
 * bind looks up add, del, ingredients, name and right in that order below the root, stops at the
 * first one missing and reports its resource name. The root itself is exposed twice. inflate reads
 * R.layout.zuoyong_drug_list_item and always finishes in bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZuoyongDrugListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView del;

  @NonNull
  public final TextView ingredients;

  /**
   * Same object as rootView, taken by casting because the lookup searches only below the root.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView name;

  /**
   * Found under R.id.right as a LinearLayout. A view of another class under that id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout right;

  public ZuoyongDrugListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView add,
      @NonNull ImageView del, @NonNull TextView ingredients, @NonNull RelativeLayout layout,
      @NonNull TextView name, @NonNull LinearLayout right) {
    this.rootView = rootView;
    this.add = add;
    this.del = del;
    this.ingredients = ingredients;
    this.layout = layout;
    this.name = name;
    this.right = right;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZuoyongDrugListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZuoyongDrugListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zuoyong_drug_list_item, parent, false);
    // addView needs a non-null parent. The one-argument inflate passes null with false, so it
    // never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZuoyongDrugListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.add;
      ImageView add = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.del;
      ImageView del = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.ingredients;
      TextView ingredients = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ingredients == null) {
        break missingId;
      }

      // There is no id lookup here, so this step never breaks; a missing name or right still
      // reports its own id after it.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      return new ZuoyongDrugListItemBinding((RelativeLayout) rootView, add, del, ingredients,
          layout, name, right);
    }
    // Example: with del missing, the lookup stops after add, id holds R.id.del, and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
