/*
 * Holds a LinearLayout root and one WebView child. Both inflate methods end in bind, which looks
 * up the WebView by id and returns the holder, or throws a NullPointerException naming that id
 * when it is missing.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ky.medical.reference.R;

/**
 * View Binding 实现
 */
public final class MailMallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * This is a platform android.webkit.WebView, so the view declared under the webView id must be
   * that class or a subclass for bind's cast to succeed.
   */
  @NonNull
  public final WebView webView;

  public MailMallBinding(@NonNull LinearLayout root, @NonNull WebView webView) {
    this.root = root;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MailMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a given parent only supplies layout parameters. It is added to parent
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_maili_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailMallBinding bind(@NonNull View rootView) {
    // There is only one lookup, so any missing-view error here always names the webView id.
    int id;
    missingId: {
      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a root that is not a LinearLayout raises
      // ClassCastException at this point.
      return new MailMallBinding((LinearLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
