package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.ClearableEditText;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Binds R.layout.account_no_select_edit; only edit is looked up, since editContainer is the root
 * itself.
 */
public final class AccountNoSelectEditBinding implements a_2 {
  @p0_2
  public final LinearLayout root;

  @p0_2
  public final ClearableEditText edit;

  @p0_2
  public final LinearLayout editContainer;

  public AccountNoSelectEditBinding(@p0_2 LinearLayout root, @p0_2 ClearableEditText edit,
      @p0_2 LinearLayout editContainer) {
    this.root = root;
    this.edit = edit;
    this.editContainer = editContainer;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return root;
  }

  @p0_2
  public static AccountNoSelectEditBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static AccountNoSelectEditBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root, not the parent.
    View root = inflater.inflate(R.layout.account_no_select_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static AccountNoSelectEditBinding bind(@p0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.edit;
      ClearableEditText edit = b_2.a(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // This is the same object as root; this cast and the one below both need a LinearLayout
      // root.
      LinearLayout editContainer = (LinearLayout) rootView;

      return new AccountNoSelectEditBinding((LinearLayout) rootView, edit, editContainer);
    }
    // Reachable only when edit is missing, since it is the one checked view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
