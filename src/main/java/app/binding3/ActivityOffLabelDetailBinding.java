/*
 * Wraps the activity_off_label_detail layout. Its RelativeLayout root is exposed both as rootView
 * and as rootLayout, alongside the RelativeLayout, ProgressBar and WebView found under the ids
 * rlTitle, search_progress and webView. inflate passes the freshly inflated root to bind. bind
 * either fills every field or throws a NullPointerException carrying the resource name of the
 * first id whose lookup came back null.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class ActivityOffLabelDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ProgressBar searchProgress;

  @NonNull
  public final WebView webView;

  public ActivityOffLabelDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout rlTitle,
      @NonNull ProgressBar searchProgress, @NonNull WebView webView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.rlTitle = rlTitle;
    this.searchProgress = searchProgress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOffLabelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOffLabelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root for bind. When
    // attachToParent is true the root is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_off_label_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOffLabelDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The root itself becomes rootLayout by a cast, not by a lookup, so rootLayout and rootView
      // are the same object. A root that is not a RelativeLayout throws ClassCastException here,
      // before any id is checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rlTitle;
      RelativeLayout rlTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // Lookups run in this order, so if search_progress and webView are both absent, only
      // search_progress is reported.
      id = R.id.search_progress;
      ProgressBar searchProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (searchProgress == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityOffLabelDetailBinding((RelativeLayout) rootView, rootLayout, rlTitle,
          searchProgress, webView);
    }
    // Reached only through a break, because the block otherwise ends in a return. getResourceName
    // turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
