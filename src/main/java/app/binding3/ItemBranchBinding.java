/*
 * Binds the item_branch layout, whose root is a single TextView with no children to look up. The
 * same view is held as both root and rootTextView.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ky.medical.reference.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemBranchBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView rootTextView;

  public ItemBranchBinding(@NonNull TextView root, @NonNull TextView rootTextView) {
    this.root = root;
    this.rootTextView = rootTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached first. attachToParent true then needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.item_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBranchBinding bind(@NonNull View rootView) {
    // The null check stands in for child lookups. The cast below then requires the inflated root
    // to be a TextView, or it throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView rootTextView = (TextView) rootView;

    return new ItemBranchBinding(rootTextView, rootTextView);
  }
}
