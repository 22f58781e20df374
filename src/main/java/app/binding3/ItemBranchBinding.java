package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ky.medical.reference.R;
import e.p0_2;
import e.r0_2;
import r2.a_2;

/**
 * Binding for item_branch, whose root is itself a TextView. root and rootTextView always hold the
 * same object.
 */
public final class ItemBranchBinding implements a_2 {
  @p0_2
  public final TextView root;

  @p0_2
  public final TextView rootTextView;

  public ItemBranchBinding(@p0_2 TextView root, @p0_2 TextView rootTextView) {
    this.root = root;
    this.rootTextView = rootTextView;
  }

  @Override
  @p0_2
  public TextView getRoot() {
    return root;
  }

  @p0_2
  public static ItemBranchBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static ItemBranchBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static ItemBranchBinding bind(@p0_2 View rootView) {
    // A null root is reported by name, ahead of the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no child lookups. A root that is not a TextView throws ClassCastException.
    TextView rootTextView = (TextView) rootView;

    return new ItemBranchBinding(rootTextView, rootTextView);
  }
}
