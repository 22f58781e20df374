/*
 * Binds the empty search result layout, whose root LinearLayout also serves as the container, plus
 * a single submit text view. inflate creates and optionally attaches the tree and then calls bind.
 * bind needs only the submit_drug lookup to succeed.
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

public final class LayoutSearchDrugBriefNoResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * container and rootView always refer to the same object. Changing one's children or visibility
   * changes the other.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView submitDrug;

  public LayoutSearchDrugBriefNoResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView submitDrug) {
    this.rootView = rootView;
    this.container = container;
    this.submitDrug = submitDrug;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchDrugBriefNoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchDrugBriefNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_drug_brief_no_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchDrugBriefNoResultBinding bind(@NonNull View rootView) {
    // The root layout doubles as the container view.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    missingId: {
      // The label block still applies even with one lookup: an absent submit_drug leaves id set
      // for the message.
      id = R.id.submit_drug;
      TextView submitDrug = ViewBindings.findChildViewById(rootView, id);
      if (submitDrug == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container.
      return new LayoutSearchDrugBriefNoResultBinding((LinearLayout) rootView, container,
          submitDrug);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
