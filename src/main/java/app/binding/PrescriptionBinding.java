/*
 * Gives typed access to the mr_prescription_fm layout: an included progress layout and a WebView
 * under a NestedScrollView root. inflate builds the tree and hands it to bind, which finds the two
 * children in order and throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorvebex.emrandroid.R;

public final class PrescriptionBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final IncLoadingProgressBinding progressLayout;

  @NonNull
  public final WebView webView;

  public PrescriptionBinding(@NonNull NestedScrollView rootView,
      @NonNull IncLoadingProgressBinding progressLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation; addView attaches afterwards when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.mr_prescription_fm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescriptionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error below can name the missing one.
    int id;
    missingId: {
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // progress is an included layout, wrapped in IncLoadingProgressBinding; if progress is
      // missing the block ends before wv_content is searched.
      IncLoadingProgressBinding progressLayout = IncLoadingProgressBinding.bind(progress);

      id = R.id.wv_content;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, otherwise this cast throws ClassCastException.
      return new PrescriptionBinding((NestedScrollView) rootView, progressLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
