/*
 * Keeps final references to the views of the activity_antibacterial_spectrum_web layout: a
 * WebView, a ProgressBar and a TextView under a FrameLayout root. The inflate overloads create the
 * tree and call bind, which checks the three children in order and throws on the first that is
 * missing.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class ActivityAntibacterialSpectrumWebBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView; bind fills both from the single root view.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView noResult;

  @NonNull
  public final ProgressBar searchProgress;

  @NonNull
  public final WebView webView;

  public ActivityAntibacterialSpectrumWebBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView noResult,
      @NonNull ProgressBar searchProgress, @NonNull WebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.noResult = noResult;
    this.searchProgress = searchProgress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAntibacterialSpectrumWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, so
    // that is left to whoever adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAntibacterialSpectrumWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_antibacterial_spectrum_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAntibacterialSpectrumWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException rather than the missing-view error.
      FrameLayout container = (FrameLayout) rootView;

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

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityAntibacterialSpectrumWebBinding((FrameLayout) rootView, container,
          noResult, searchProgress, webView);
    }
    // Only reached by a break. id still holds the failed lookup, for example R.id.webView when the
    // first two views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
