/*
 * Binds the error_correct_item layout: a LinearLayout root and one text view found by id
 * corrent_name_tv. inflate creates the view tree and hands it to bind, which either returns the
 * holder or throws a NullPointerException carrying the missing id's resource name.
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

public final class ErrorCorrectItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Resolved from id corrent_name_tv; the layout must keep that id or bind throws.
   */
  @NonNull
  public final TextView correctNameTv;

  public ErrorCorrectItemBinding(@NonNull LinearLayout root, @NonNull TextView correctNameTv) {
    this.root = root;
    this.correctNameTv = correctNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ErrorCorrectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorCorrectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent but not attached, so the returned View is the item root; attaching, if
    // requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.error_correct_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorCorrectItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.corrent_name_tv;
      TextView correctNameTv = ViewBindings.findChildViewById(rootView, id);
      if (correctNameTv == null) {
        break missingId;
      }

      // Only one child is required, so reaching here means corrent_name_tv was found; the cast
      // requires a LinearLayout root.
      return new ErrorCorrectItemBinding((LinearLayout) rootView, correctNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
