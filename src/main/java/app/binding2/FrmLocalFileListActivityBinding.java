/*
 * Binds the frm_localfilelist_activity layout, a RelativeLayout root with one ListView child.
 * inflate creates the tree and bind finds the single child by id. bind returns a binding holding
 * both views, or throws a NullPointerException naming the missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quick.com.core.R;

public final class FrmLocalFileListActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ListView lv;

  /**
   * Stores both views without checks; bind calls this only after its lookup succeeds.
   */
  public FrmLocalFileListActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView lv) {
    this.rootView = rootView;
    this.lv = lv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrmLocalFileListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrmLocalFileListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root rather than the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.frm_localfilelist_activity, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other bindings in this package, the root here must be a RelativeLayout, or the cast
   * in the constructor call throws ClassCastException.
   */
  @NonNull
  public static FrmLocalFileListActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The single lookup; on failure id can only be R.id.lv, so the exception always names that
      // id.
      id = R.id.lv;
      ListView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      return new FrmLocalFileListActivityBinding((RelativeLayout) rootView, lv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
