/*
 * Provides typed access to a drug warning list item that shows a title and a publish date. inflate
 * builds the item layout, and bind looks up its two text views. bind returns the binding, or
 * throws with the resource name of the first view that is absent.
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

public final class DrugWarningItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field name differs from its layout id: bind fills it from drug_warning_publishdate_tv.
   */
  @NonNull
  public final TextView publishDateTv;

  @NonNull
  public final TextView titleTv;

  public DrugWarningItemBinding(@NonNull LinearLayout rootView, @NonNull TextView publishDateTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.publishDateTv = publishDateTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugWarningItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugWarningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so the container's layout params
    // apply; when attachToParent is true the root is added right after.
    View root = inflater.inflate(R.layout.activity_drug_warnning_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugWarningItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The publish date view is checked before title_tv; if both are absent, only the publish date
    // id is reported.
    missingId: {
      id = R.id.drug_warning_publishdate_tv;
      TextView publishDateTv = ViewBindings.findChildViewById(rootView, id);
      if (publishDateTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DrugWarningItemBinding((LinearLayout) rootView, publishDateTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
