/*
 * Binds the zuoyong_detail layout: a LinearLayout root with an included header, a no_result
 * TextView, a search_progress ProgressBar and a WebView. bind finds the header view and wraps it
 * in AppHeaderBinding, then resolves the other three children. It returns a binding only when all
 * four are present; otherwise it throws, naming the first absent id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class ZuoyongDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * An AppHeaderBinding over the included header rather than the header view itself.
   */
  @NonNull
  public final AppHeaderBinding header;

  @NonNull
  public final TextView noResult;

  @NonNull
  public final ProgressBar searchProgress;

  @NonNull
  public final WebView webView;

  public ZuoyongDetailBinding(@NonNull LinearLayout rootView, @NonNull AppHeaderBinding header,
      @NonNull TextView noResult, @NonNull ProgressBar searchProgress, @NonNull WebView webView) {
    this.rootView = rootView;
    this.header = header;
    this.noResult = noResult;
    this.searchProgress = searchProgress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZuoyongDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZuoyongDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zuoyong_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZuoyongDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      // Fetched as a plain View so it can be passed to AppHeaderBinding.bind, which applies its
      // own checks and may throw before the remaining lookups run.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

      id = R.id.no_result;
      TextView noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.search_progress;
      ProgressBar searchProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchProgress == null) {
        break missingId;
      }

      // The WebView is only located here; this class applies no settings and loads no page.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top view is
      // another type.
      return new ZuoyongDetailBinding((LinearLayout) rootView, binding_header, noResult,
          searchProgress, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
