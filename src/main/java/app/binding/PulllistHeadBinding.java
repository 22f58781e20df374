package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorvebex.emrandroid.R;

/**
 * Binding for pulllist_head. All five head views are required, and the field names differ from the
 * head_* ids they come from.
 */
public final class PulllistHeadBinding implements r2.a_2 {
  @e.p0_2
  public final LinearLayout rootView;

  @e.p0_2
  public final ImageView ivArrow;

  @e.p0_2
  public final RelativeLayout contentLayout;

  @e.p0_2
  public final TextView lastUpdatedTextView;

  @e.p0_2
  public final ProgressBar progressBar;

  @e.p0_2
  public final TextView tipsTextView;

  public PulllistHeadBinding(@e.p0_2 LinearLayout rootView, @e.p0_2 ImageView ivArrow,
      @e.p0_2 RelativeLayout contentLayout, @e.p0_2 TextView lastUpdatedTextView,
      @e.p0_2 ProgressBar progressBar, @e.p0_2 TextView tipsTextView) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.contentLayout = contentLayout;
    this.lastUpdatedTextView = lastUpdatedTextView;
    this.progressBar = progressBar;
    this.tipsTextView = tipsTextView;
  }

  @Override
  @e.p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @e.p0_2
  public static PulllistHeadBinding inflate(@e.p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e.p0_2
  public static PulllistHeadBinding inflate(@e.p0_2 LayoutInflater inflater,
      @e.r0_2 ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params and adding separately keeps the returned root the
    // inflated view itself.
    View root = inflater.inflate(R.layout.pulllist_head, parent, false);
    // A true attachToParent with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e.p0_2
  public static PulllistHeadBinding bind(@e.p0_2 View rootView) {
    int id;
    // Each lookup sets id before checking, so breaking out on the first missing view leaves its id
    // for the error. Later views are not checked.
    missingId: {
      id = R.id.head_arrowImageView;
      ImageView ivArrow = (ImageView) r2.b_2.a(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.head_contentLayout;
      RelativeLayout contentLayout = (RelativeLayout) r2.b_2.a(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.head_lastUpdatedTextView;
      TextView lastUpdatedTextView = (TextView) r2.b_2.a(rootView, id);
      if (lastUpdatedTextView == null) {
        break missingId;
      }

      id = R.id.head_progressBar;
      ProgressBar progressBar = (ProgressBar) r2.b_2.a(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.head_tipsTextView;
      TextView tipsTextView = (TextView) r2.b_2.a(rootView, id);
      if (tipsTextView == null) {
        break missingId;
      }

      // Casting here requires the layout's root element to be a LinearLayout.
      return new PulllistHeadBinding((LinearLayout) rootView, ivArrow, contentLayout,
          lastUpdatedTextView, progressBar, tipsTextView);
    }
    // Reports the resource name rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
