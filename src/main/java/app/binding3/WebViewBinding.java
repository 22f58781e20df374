/*
 * Binds mr_web_view: a LinearLayout root holding a nested header binding and a WebView. bind finds
 * the header view, wraps it with AppHeaderBinding.bind, then requires the wv_content WebView. A
 * missing header or WebView throws, naming that id.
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

public final class WebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * header holds a binding object built from the child with id header, not the view itself.
   */
  @NonNull
  public final AppHeaderBinding header;

  @NonNull
  public final WebView wvContent;

  public WebViewBinding(@NonNull LinearLayout rootView, @NonNull AppHeaderBinding header,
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
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.mr_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.header;
      // Fetched as a plain View because only AppHeaderBinding.bind needs it, and that method takes
      // a View.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs before wv_content is looked up, so anything it throws comes out ahead
      // of a missing-WebView error.
      AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

      id = R.id.wv_content;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // The root cast happens last, after both the header binding and the WebView exist.
      return new WebViewBinding((LinearLayout) rootView, binding_header, wvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
