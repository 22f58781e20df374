/*
 * Binds incompatibility_detail_item, a LinearLayout root with a content TextView and a title
 * TextView. bind resolves both children, content first, and either builds the binding or throws
 * with the full resource name of the missing id.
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

public final class IncompatibilityDetailItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The content view is declared and looked up before the title, so with both ids missing the
   * error names tvIncompatibilityContent.
   */
  @NonNull
  public final TextView tvIncompatibilityContent;

  @NonNull
  public final TextView tvIncompatibilityTitle;

  public IncompatibilityDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvIncompatibilityContent, @NonNull TextView tvIncompatibilityTitle) {
    this.rootView = rootView;
    this.tvIncompatibilityContent = tvIncompatibilityContent;
    this.tvIncompatibilityTitle = tvIncompatibilityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncompatibilityDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncompatibilityDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind; attaching is done
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.incompatibility_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncompatibilityDetailItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // These ids are camel case and must match the layout's ids exactly.
      id = R.id.tvIncompatibilityContent;
      TextView tvIncompatibilityContent = ViewBindings.findChildViewById(rootView, id);
      if (tvIncompatibilityContent == null) {
        break missingId;
      }

      id = R.id.tvIncompatibilityTitle;
      TextView tvIncompatibilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIncompatibilityTitle == null) {
        break missingId;
      }

      // The constructor takes content then title; both are TextView, so swapping them would still
      // compile and bind the wrong views. The cast requires a LinearLayout root.
      return new IncompatibilityDetailItemBinding((LinearLayout) rootView, tvIncompatibilityContent,
          tvIncompatibilityTitle);
    }
    // Reached only through a break, so id holds whichever of the two lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
