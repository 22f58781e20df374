package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Binding for zuoyong_drug_list_item. The field layout is the root itself, while add, del,
 * ingredients, name and right are children that must be present.
 */
public final class ZuoyongDrugListItemBinding implements a_2 {
  @p0_2
  public final RelativeLayout rootView;

  @p0_2
  public final ImageView add;

  @p0_2
  public final ImageView del;

  @p0_2
  public final TextView ingredients;

  @p0_2
  public final RelativeLayout layout;

  @p0_2
  public final TextView name;

  @p0_2
  public final LinearLayout right;

  public ZuoyongDrugListItemBinding(@p0_2 RelativeLayout rootView, @p0_2 ImageView add,
      @p0_2 ImageView del, @p0_2 TextView ingredients, @p0_2 RelativeLayout layout,
      @p0_2 TextView name, @p0_2 LinearLayout right) {
    this.rootView = rootView;
    this.add = add;
    this.del = del;
    this.ingredients = ingredients;
    this.layout = layout;
    this.name = name;
    this.right = right;
  }

  @Override
  @p0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static ZuoyongDrugListItemBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static ZuoyongDrugListItemBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // The result is the item's own root, never parent. With attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.zuoyong_drug_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static ZuoyongDrugListItemBinding bind(@p0_2 View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, and the first missing view stops binding and is named.
    missingId: {
      id = R.id.add;
      ImageView add = (ImageView) b_2.a(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.del;
      ImageView del = (ImageView) b_2.a(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.ingredients;
      TextView ingredients = (TextView) b_2.a(rootView, id);
      if (ingredients == null) {
        break missingId;
      }

      // layout is the root, not a lookup, so it cannot fail. The same object is also stored as
      // rootView.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.name;
      TextView name = (TextView) b_2.a(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = (LinearLayout) b_2.a(rootView, id);
      if (right == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout has already thrown at the cast to layout.
      return new ZuoyongDrugListItemBinding((RelativeLayout) rootView, add, del, ingredients,
          layout, name, right);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
