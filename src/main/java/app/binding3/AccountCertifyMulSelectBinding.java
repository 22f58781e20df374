/*
 * Wraps an inflated layout root and the views found under it in final fields, so callers reach the
 * header, the no-net block, the ListView and the ProgressBar without repeated lookups. Either
 * inflate overload builds the views from the layout and passes the root to bind. bind looks up
 * each required child by ID in a fixed order and either builds the instance or throws. The header
 * and no-net views are wrapped by passing them to HeaderBinding.bind and NoNetBinding.bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code R.layout.account_certify_mul_select} layout resource file.
 */
public final class AccountCertifyMulSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final NoNetBinding layoutNoNet;

  @NonNull
  public final ListView listView1;

  @NonNull
  public final ProgressBar progress;

  public AccountCertifyMulSelectBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderBinding header, @NonNull NoNetBinding layoutNoNet,
      @NonNull ListView listView1, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.header = header;
    this.layoutNoNet = layoutNoNet;
    this.listView1 = listView1;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountCertifyMulSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that was not found. When
    // several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.layout_no_net;
      View layoutNoNet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoNet == null) {
        break missingId;
      }
      NoNetBinding binding_layoutNoNet = NoNetBinding.bind(layoutNoNet);

      id = R.id.listview1;
      ListView listView1 = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listView1 == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new AccountCertifyMulSelectBinding((LinearLayout) rootView, binding_header,
          binding_layoutNoNet, listView1, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AccountCertifyMulSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountCertifyMulSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches afterwards, so bind receives the inflated
    // root and not the parent. parent must be non-null when attachToParent is true, or addView
    // fails.
    View root = inflater.inflate(R.layout.account_certify_mul_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
