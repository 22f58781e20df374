/*
 * Binds a price row whose RelativeLayout root holds two TextViews, textAvgPrice and
 * textSpecification. inflate creates the row from its layout, and bind looks up both children,
 * returning them with the root or throwing for the first one not found.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAveragePriceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView textAvgPrice;

  @NonNull
  public final TextView textSpecification;

  public ItemAveragePriceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textAvgPrice, @NonNull TextView textSpecification) {
    this.rootView = rootView;
    this.textAvgPrice = textAvgPrice;
    this.textSpecification = textSpecification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAveragePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAveragePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so it returns the row root; when attachToParent is true
    // the row is added to parent afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_average_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAveragePriceBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.textAvgPrice;
      TextView textAvgPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAvgPrice == null) {
        break missingId;
      }

      id = R.id.textSpecification;
      TextView textSpecification = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSpecification == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only once both children are found, and a root of
      // another type throws ClassCastException here. getRoot later returns this same object with
      // that type.
      return new ItemAveragePriceBinding((RelativeLayout) rootView, textAvgPrice,
          textSpecification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
