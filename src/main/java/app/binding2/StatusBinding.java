/*
 * Binds the frm_status layout, giving typed access to a status icon and text, an error text with
 * its button, a refresh button, a scroll view and a background layout. inflate creates the view
 * tree and hands it to bind. bind looks up seven children by id in order and throws a
 * NullPointerException naming the first one it cannot find. parentLayout is not looked up; it is
 * the root itself, so it refers to the same object as rootView whenever the binding comes from
 * bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quick.core.ui.widget.DrawableText;
import com.quick.core.ui.widget.NbTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import quick.com.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NbTextView errorButton;

  @NonNull
  public final DrawableText refreshButton;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final LinearLayout backgroundLayout;

  /**
   * bind sets this to the root view, but the constructor does not enforce that for direct callers.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView statusText;

  public StatusBinding(@NonNull LinearLayout rootView, @NonNull NbTextView errorButton,
      @NonNull DrawableText refreshButton, @NonNull ImageView statusIcon,
      @NonNull LinearLayout backgroundLayout, @NonNull LinearLayout parentLayout,
      @NonNull ScrollView scrollView, @NonNull TextView errorText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.errorButton = errorButton;
    this.refreshButton = refreshButton;
    this.statusIcon = statusIcon;
    this.backgroundLayout = backgroundLayout;
    this.parentLayout = parentLayout;
    this.scrollView = scrollView;
    this.errorText = errorText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView runs only when attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static StatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.frm_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.btn_error;
      NbTextView errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      DrawableText refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      // Taken from the root directly, because findChildViewById searches only below rootView and
      // could not return it. This step cannot fail the way the lookups can.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.sv;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Passes the same root twice, once as rootView and once as parentLayout.
      return new StatusBinding((LinearLayout) rootView, errorButton, refreshButton, statusIcon,
          backgroundLayout, parentLayout, scrollView, errorText, statusText);
    }
    // Reached only through a break, so id names the view whose lookup returned null, for example
    // tvStatus when every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
