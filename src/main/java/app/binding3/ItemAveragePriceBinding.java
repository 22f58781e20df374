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
 * Binding for one average price row whose root is a RelativeLayout.
 */
public final class ItemAveragePriceBinding implements a_2 {
  @p0_2
  public final RelativeLayout rootView;

  @p0_2
  public final TextView textAvgPrice;

  @p0_2
  public final TextView textSpecification;

  public ItemAveragePriceBinding(@p0_2 RelativeLayout rootView,
      @p0_2 TextView textAvgPrice, @p0_2 TextView textSpecification) {
    this.rootView = rootView;
    this.textAvgPrice = textAvgPrice;
    this.textSpecification = textSpecification;
  }

  @Override
  @p0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static ItemAveragePriceBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static ItemAveragePriceBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation. A true attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_average_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static ItemAveragePriceBinding bind(@p0_2 View rootView) {
    // On a missing child view, break out with its id and report it.
    int id;
    // id is updated before each lookup, so the exception after the block names whichever child was
    // null first.
    missingId: {
      id = R.ViewIds.textAvgPrice;
      TextView textAvgPrice = (TextView) b_2.a(rootView, id);
      if (textAvgPrice == null) {
        break missingId;
      }

      id = R.ViewIds.textSpecification;
      TextView textSpecification = (TextView) b_2.a(rootView, id);
      if (textSpecification == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, after both text views are found.
      return new ItemAveragePriceBinding((RelativeLayout) rootView, textAvgPrice,
          textSpecification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
