/*
 * Binds the corporation_list layout, whose root is a RelativeLayout, to a LinearLayout child and a
 * header child wrapped in a HeaderBinding2. The inflate overloads create the layout and hand its
 * root to bind. bind checks the children in a fixed order and throws, naming the first id it
 * cannot find. Otherwise it builds the binding with all three references.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class CorporationListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout corporationListFragment;

  @NonNull
  public final HeaderBinding2 header;

  public CorporationListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout corporationListFragment, @NonNull HeaderBinding2 header) {
    this.rootView = rootView;
    this.corporationListFragment = corporationListFragment;
    this.header = header;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CorporationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorporationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens separately below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.corporation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorporationListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // corporation_list_fragment is checked first, so if both children are missing the message
    // names that id, not the header.
    missingId: {
      id = R.id.corporation_list_fragment;
      LinearLayout corporationListFragment = ViewBindings.findChildViewById(rootView, id);
      if (corporationListFragment == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header subtree is bound by HeaderBinding2 only after the header view itself is found;
      // exceptions from that call propagate directly.
      HeaderBinding2 binding_header = HeaderBinding2.bind(header);

      // The cast requires the layout root to be a RelativeLayout, otherwise ClassCastException.
      return new CorporationListBinding((RelativeLayout) rootView, corporationListFragment,
          binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
