/*
 * Holds typed references to the views of the mr_survey_choose_web_view layout: a LinearLayout
 * root, a nested header binding and a WebView. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up each child by id, wraps the header through AppHeaderBinding, and
 * throws if a required view is absent; callers then reach the views through the final fields.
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

public final class ChooseWebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppHeaderBinding header;

  @NonNull
  public final WebView contentWebView;

  public ChooseWebViewBinding(@NonNull LinearLayout rootView, @NonNull AppHeaderBinding header,
      @NonNull WebView contentWebView) {
    this.rootView = rootView;
    this.header = header;
    this.contentWebView = contentWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed without attaching so the inflater can take layout parameters from it;
    // attaching happens by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.mr_survey_choose_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseWebViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is wrapped in its own binding before wv_content is looked up, so any failure
      // inside AppHeaderBinding.bind surfaces first.
      AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

      id = R.id.wv_content;
      WebView contentWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (contentWebView == null) {
        break missingId;
      }

      return new ChooseWebViewBinding((LinearLayout) rootView, binding_header, contentWebView);
    }
    // id still holds the lookup that broke out, for example wv_content when the header exists but
    // the WebView does not, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
