/*
 * Binds the view_image layout: a LinearLayout root holding a title, back and download icons, a
 * zoomable PhotoView and a progress bar. The inflate overloads create the tree and then call bind.
 * bind looks up all five children in order, builds the binding only if every one is found, and
 * otherwise throws with the first missing id's resource name.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

import uk.co.senab.photoview.PhotoView;

public final class ViewImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView appHeaderTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownload;

  /**
   * A PhotoView from the uk.co.senab.photoview library; a view with this id of any other class
   * makes the lookup's assignment throw ClassCastException.
   */
  @NonNull
  public final PhotoView ivImage;

  @NonNull
  public final ProgressBar progress;

  public ViewImageBinding(@NonNull LinearLayout rootView, @NonNull TextView appHeaderTitle,
      @NonNull ImageView ivBack, @NonNull ImageView ivDownload, @NonNull PhotoView ivImage,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.appHeaderTitle = appHeaderTitle;
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.ivImage = ivImage;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for layout params and added only when attachToParent is
    // true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in id.
    int id;
    // The order is app_header_title, iv_back, iv_download, iv_image, progress; if iv_back and
    // progress are both absent, only iv_back is reported.
    missingId: {
      id = R.id.app_header_title;
      TextView appHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (appHeaderTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_image;
      PhotoView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root cast is checked last, so a non-LinearLayout root throws ClassCastException only
      // after all five lookups succeed.
      return new ViewImageBinding((LinearLayout) rootView, appHeaderTitle, ivBack, ivDownload,
          ivImage, progress);
    }
    // id still holds the lookup that failed, and getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
