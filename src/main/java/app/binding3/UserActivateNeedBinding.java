/*
 * Binds a RelativeLayout-rooted layout with two buttons, btnActivate and btnYishirenzheng, a
 * LinearLayout content and an included header. bind finds the buttons and content first and the
 * header last, wrapping the header view through ActivateHeaderBinding.bind. The first missing ID
 * ends the lookups with a NullPointerException that names it. inflate creates the views from the
 * layout and passes the root to bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code R.layout.user_activate_need} layout resource file.
 */
public final class UserActivateNeedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnActivate;

  @NonNull
  public final Button btnYishirenzheng;

  @NonNull
  public final LinearLayout content;

  /**
   * A nested binding built from the view found under R.id.header, not a View itself.
   */
  @NonNull
  public final ActivateHeaderBinding header;

  public UserActivateNeedBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnActivate, @NonNull Button btnYishirenzheng, @NonNull LinearLayout content,
      @NonNull ActivateHeaderBinding header) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.btnYishirenzheng = btnYishirenzheng;
    this.content = content;
    this.header = header;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivateNeedBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, so a break reports that ID. For example, it reports
    // R.id.content when content is absent.
    missingId: {
      id = R.id.btn_activate;
      Button btnActivate = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.btn_yishirenzheng;
      Button btnYishirenzheng = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnYishirenzheng == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the other lookups pass, so a missing header is reported only when both
      // buttons and content exist.
      ActivateHeaderBinding binding_header = ActivateHeaderBinding.bind(header);

      // The cast requires a RelativeLayout root; any other type throws ClassCastException.
      return new UserActivateNeedBinding((RelativeLayout) rootView, btnActivate, btnYishirenzheng,
          content, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UserActivateNeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivateNeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches afterwards only on request. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.user_activate_need, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
