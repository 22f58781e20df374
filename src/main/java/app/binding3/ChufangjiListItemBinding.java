package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Holds the views of chufangji_list_item. Each field is set once in the constructor and never
 * reassigned.
 */
public final class ChufangjiListItemBinding implements a_2 {
  @p0_2
  public final RelativeLayout rootView;

  @p0_2
  public final TextView listItemName;

  public ChufangjiListItemBinding(@p0_2 RelativeLayout rootView,
      @p0_2 TextView listItemName) {
    this.rootView = rootView;
    this.listItemName = listItemName;
  }

  @Override
  @p0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static ChufangjiListItemBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static ChufangjiListItemBinding inflate(
      @p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, so
    // bind receives the RelativeLayout. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.chufangji_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static ChufangjiListItemBinding bind(@p0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.list_item_name;
      TextView listItemName = (TextView) b_2.a(rootView, id);
      if (listItemName == null) {
        break missingId;
      }

      return new ChufangjiListItemBinding((RelativeLayout) rootView, listItemName);
    }
    // id still holds the lookup that returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
