package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.ky.medical.reference.R;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * A view binding for the {@code R.layout.account_certify_mul_select} layout resource file.
 */
public final class AccountCertifyMulSelectBinding implements a_2 {
  @p0_2
  public final LinearLayout rootView;

  @p0_2
  public final HeaderBinding header;

  @p0_2
  public final NoNetBinding layoutNoNet;

  @p0_2
  public final ListView listView1;

  @p0_2
  public final ProgressBar progress;

  public AccountCertifyMulSelectBinding(@p0_2 LinearLayout rootView,
      @p0_2 HeaderBinding header, @p0_2 NoNetBinding layoutNoNet,
      @p0_2 ListView listView1, @p0_2 ProgressBar progress) {
    this.rootView = rootView;
    this.header = header;
    this.layoutNoNet = layoutNoNet;
    this.listView1 = listView1;
    this.progress = progress;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static AccountCertifyMulSelectBinding bind(@p0_2 View rootView) {
    int id;
    // Lookups run in this order, and the first null result breaks out with id still holding that
    // lookup's ID. Only the first missing view is named in the exception.
    missingId: {
      id = R.ViewIds.header;
      View header = b_2.a(rootView, id);
      if (header == null) {
        break missingId;
      }
      // HeaderBinding.bind runs before layout_no_net is looked up, so any failure there comes
      // first.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.ViewIds.layout_no_net;
      View layoutNoNet = b_2.a(rootView, id);
      if (layoutNoNet == null) {
        break missingId;
      }
      NoNetBinding binding_layoutNoNet = NoNetBinding.bind(layoutNoNet);

      id = R.ViewIds.listview1;
      ListView listView1 = (ListView) b_2.a(rootView, id);
      if (listView1 == null) {
        break missingId;
      }

      id = R.ViewIds.progress;
      ProgressBar progress = (ProgressBar) b_2.a(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new AccountCertifyMulSelectBinding((LinearLayout) rootView, binding_header,
          binding_layoutNoNet, listView1, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @p0_2
  public static AccountCertifyMulSelectBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static AccountCertifyMulSelectBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from parent.
    // addView then attaches it exactly once. A true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.account_certify_mul_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
