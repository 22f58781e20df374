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
 * Binding for the item_report layout. The root is a LinearLayout, and text is a non-null view
 * found in it by bind.
 */
public final class ItemReportBinding implements a_2 {
  @p0_2
  public final LinearLayout rootView;

  @p0_2
  public final TextView text;

  public ItemReportBinding(@p0_2 LinearLayout rootView, @p0_2 TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static ItemReportBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static ItemReportBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes root the layout itself. If attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static ItemReportBinding bind(@p0_2 View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // After a break, id still holds the lookup that came back null, so the message names that
    // view.
    missingId: {
      id = R.id.text;
      TextView text = (TextView) b_2.a(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemReportBinding((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
