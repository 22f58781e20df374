/*
 * Holds typed references to a layout whose root is a LinearLayout containing a WebView. inflate
 * inflates that layout and hands the root to bind, and bind can also be called on a view that is
 * already inflated; bind finds the WebView below the root and throws if it is absent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDrugContrastDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView: the root is exposed a second time under this name.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final WebView webView;

  public ActivityDrugContrastDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull WebView webView) {
    this.rootView = rootView;
    this.content = content;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrugContrastDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrugContrastDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters and the view is not attached here, so bind always
    // receives the layout root itself.
    View root = inflater.inflate(R.layout.activity_drug_contrast_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrugContrastDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // findChildViewById searches only below rootView, so the root is taken with a cast, which
      // throws ClassCastException if it is not a LinearLayout.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityDrugContrastDetailBinding((LinearLayout) rootView, content, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
