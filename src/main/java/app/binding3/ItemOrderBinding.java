package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Binds item_order: three required text views under a LinearLayout root.
 */
public final class ItemOrderBinding implements a_2 {
  @p0_2
  public final LinearLayout rootView;

  @p0_2
  public final TextView textDate;

  @p0_2
  public final TextView textPrice;

  @p0_2
  public final TextView textTitle;

  public ItemOrderBinding(@p0_2 LinearLayout rootView, @p0_2 TextView textDate,
      @p0_2 TextView textPrice, @p0_2 TextView textTitle) {
    this.rootView = rootView;
    this.textDate = textDate;
    this.textPrice = textPrice;
    this.textTitle = textTitle;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static ItemOrderBinding inflate(@p0_2 LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes in the XML are ignored, since there is no
    // parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @p0_2
  public static ItemOrderBinding inflate(
      @p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static ItemOrderBinding bind(@p0_2 View rootView) {
    int id;
    // Lookups run date, price, title. The first null skips the rest, so the message names only
    // that id.
    missingId: {
      id = R.id.textDate;
      TextView textDate = (TextView) b_2.a(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = (TextView) b_2.a(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = (TextView) b_2.a(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root cast happens only after all three views are found, so a wrong root type surfaces
      // here as ClassCastException.
      return new ItemOrderBinding((LinearLayout) rootView, textDate, textPrice, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
