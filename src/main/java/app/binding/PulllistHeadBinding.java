/*
 * Binds the pulllist_head layout: a LinearLayout root containing an arrow image, a RelativeLayout
 * content area, two text views and a progress bar. The inflate overloads create the tree and pass
 * it to bind. bind looks up the five head_ ids in order and builds the binding only when every one
 * is found. The field names differ from the ids, so bind alone defines which view each field gets.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorvebex.emrandroid.R;

public final class PulllistHeadBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView ivArrow;

  /**
   * Typed as RelativeLayout, so head_contentLayout must be a RelativeLayout in the layout file, or
   * bind fails at its cast.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout contentLayout;

  @androidx.annotation.NonNull
  public final TextView lastUpdatedTextView;

  @androidx.annotation.NonNull
  public final ProgressBar progressBar;

  @androidx.annotation.NonNull
  public final TextView tipsTextView;

  public PulllistHeadBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ImageView ivArrow,
      @androidx.annotation.NonNull RelativeLayout contentLayout, @androidx.annotation.NonNull TextView lastUpdatedTextView,
      @androidx.annotation.NonNull ProgressBar progressBar, @androidx.annotation.NonNull TextView tipsTextView) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.contentLayout = contentLayout;
    this.lastUpdatedTextView = lastUpdatedTextView;
    this.progressBar = progressBar;
    this.tipsTextView = tipsTextView;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static PulllistHeadBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PulllistHeadBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root. Attaching happens only through the
    // addView call below when attachToParent is true.
    View root = inflater.inflate(R.layout.pulllist_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PulllistHeadBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head_arrowImageView;
      // head_arrowImageView fills ivArrow. In the same way, head_contentLayout,
      // head_lastUpdatedTextView, head_progressBar and head_tipsTextView fill contentLayout,
      // lastUpdatedTextView, progressBar and tipsTextView.
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.head_contentLayout;
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.head_lastUpdatedTextView;
      TextView lastUpdatedTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedTextView == null) {
        break missingId;
      }

      id = R.id.head_progressBar;
      // A view with id head_progressBar that is not a ProgressBar throws ClassCastException here
      // instead of reaching the missing-id path.
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.head_tipsTextView;
      TextView tipsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsTextView == null) {
        break missingId;
      }

      return new PulllistHeadBinding((LinearLayout) rootView, ivArrow, contentLayout,
          lastUpdatedTextView, progressBar, tipsTextView);
    }
    // Example: if head_tipsTextView is absent, the four earlier lookups succeed, id keeps
    // head_tipsTextView, and the exception text ends in id/head_tipsTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
