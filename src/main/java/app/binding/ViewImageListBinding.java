/*
 * Binds the view_image_list layout, a FrameLayout with a title text, back and download image
 * views, a progress section and a HackyViewPager. inflate creates the layout and calls bind, which
 * resolves the five children in order. bind wraps the progress child in a nested ProgressBinding
 * before it looks up the pager. The result holds that nested binding, not the raw progress view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorvebex.emrandroid.R;
import cn.dorvebex.emrandroid.widget.HackyViewPager;

public final class ViewImageListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView appHeaderTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownload;

  /**
   * Built by ProgressBinding.bind from the view under R.id.progress. Callers reach that section
   * through this binding.
   */
  @NonNull
  public final ProgressBinding progress;

  @NonNull
  public final HackyViewPager viewPager;

  public ViewImageListBinding(@NonNull FrameLayout rootView, @NonNull TextView appHeaderTitle,
      @NonNull ImageView ivBack, @NonNull ImageView ivDownload, @NonNull ProgressBinding progress,
      @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.appHeaderTitle = appHeaderTitle;
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.progress = progress;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the FrameLayout root is returned and can be cast in bind.
    View root = inflater.inflate(R.layout.view_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // This runs before the view_pager lookup. If the pager is missing, the nested binding is
      // built and then dropped. If ProgressBinding.bind throws, the pager is never checked, and
      // its absence goes unreported in that call.
      ProgressBinding binding_progress = ProgressBinding.bind(progress);

      id = R.id.view_pager;
      HackyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ViewImageListBinding((FrameLayout) rootView, appHeaderTitle, ivBack, ivDownload,
          binding_progress, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
