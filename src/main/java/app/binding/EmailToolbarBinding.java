/*
 * Binds the mr_email_toolbar layout, exposing a reply control and a content text field under a
 * LinearLayout root. inflate creates the layout and defers to bind. bind resolves both children by
 * id and either builds the instance or throws with the name of the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorvebex.emrandroid.R;

public final class EmailToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held as a TextView rather than a Button. Any TextView subclass found under R.id.btn_reply
   * binds here, including a Button, since Button extends TextView.
   */
  @NonNull
  public final TextView btnReply;

  @NonNull
  public final EditText etContent;

  public EmailToolbarBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReply,
      @NonNull EditText etContent) {
    this.rootView = rootView;
    this.btnReply = btnReply;
    this.etContent = etContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mr_email_toolbar, parent, false);
    // attachToParent requires a non-null parent. The one-argument overload passes false, so parent
    // may be null there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_reply;
      TextView btnReply = ViewBindings.findChildViewById(rootView, id);
      if (btnReply == null) {
        break missingId;
      }

      // Reached only when btn_reply was found. If et_content is then missing, id already holds
      // R.id.et_content for the error message.
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      return new EmailToolbarBinding((LinearLayout) rootView, btnReply, etContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
