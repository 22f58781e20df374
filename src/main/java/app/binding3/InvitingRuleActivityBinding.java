/*
 * Binds inviting_rule_activity, a LinearLayout root whose only bound child is an included header,
 * exposed as an AppHeaderBinding built from the view with ID header. inflate creates the tree and
 * calls bind. If the header view is absent, bind throws a NullPointerException naming that ID.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class InvitingRuleActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppHeaderBinding header;

  public InvitingRuleActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppHeaderBinding header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitingRuleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitingRuleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inviting_rule_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitingRuleActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      // Only presence is checked here; the found view is then handed to AppHeaderBinding.bind.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

      // The root cast requires a LinearLayout at the top of the layout, otherwise
      // ClassCastException is thrown.
      return new InvitingRuleActivityBinding((LinearLayout) rootView, binding_header);
    }
    // Reachable only when header is missing, since it is the sole lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
