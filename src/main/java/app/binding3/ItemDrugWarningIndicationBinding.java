/*
 * Binds item_drug_warning_indication, a LinearLayout root containing an inner LinearLayout plus
 * time and title text views. bind checks the three children in the order layout, tv_time, tv_title
 * and constructs the binding once all are found; otherwise it throws for the first one missing.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDrugWarningIndicationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A LinearLayout child separate from rootView; it is found by id below the root.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public ItemDrugWarningIndicationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrugWarningIndicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrugWarningIndicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_drug_warning_indication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrugWarningIndicationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tvTime and tvTitle are both TextView, so their order in this call is kept only by
      // position; the constructor takes time before title. The cast requires a LinearLayout root.
      return new ItemDrugWarningIndicationBinding((LinearLayout) rootView, layout, tvTime, tvTitle);
    }
    // For example, with layout and tv_time present but tv_title missing, id equals R.id.tv_title
    // here and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
