/*
 * Binds a LinearLayout row holding a title label and a department label. inflate builds it from
 * its layout resource. bind takes the root itself as the container, then looks up the two labels
 * by id, throwing NullPointerException with the first missing id's name.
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

public final class SearchItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvDept;

  @NonNull
  public final TextView tvTitle;

  public SearchItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView tvDept, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.tvDept = tvDept;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides the root's layout params without adopting it. addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block and reports the id it was looking for.
    int id;
    missingId: {
      // No lookup happens here, so when the root is not a LinearLayout this cast throws
      // ClassCastException rather than a missing-id error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_dept;
      TextView tvDept = ViewBindings.findChildViewById(rootView, id);
      if (tvDept == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SearchItemBinding(container, container, tvDept, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
