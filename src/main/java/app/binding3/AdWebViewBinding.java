/*
 * Inflates or wraps a layout whose root is a LinearLayout holding an included header and a
 * WebView, and keeps typed references to both. Each inflate overload builds the view tree and
 * hands it to bind. bind looks each child up by id, wraps the header subtree in its own binding,
 * and throws if any required view is absent.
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

public final class AdWebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding built from the included header view, not a view itself.
   */
  @NonNull
  public final AppHeaderBinding header;

  @NonNull
  public final WebView wvContent;

  public AdWebViewBinding(@NonNull LinearLayout rootView, @NonNull AppHeaderBinding header,
      @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.header = header;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToParent false lets the parent supply layout params
    // for the root without adding it. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.loading_ad_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdWebViewBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block and reports the id it was looking for.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      AppHeaderBinding headerBinding = AppHeaderBinding.bind(header);

      id = R.id.wv_content;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      return new AdWebViewBinding((LinearLayout) rootView, headerBinding, wvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
