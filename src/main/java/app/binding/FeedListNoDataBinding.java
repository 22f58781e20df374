/*
 * Holds the LinearLayout root of mr_feed_list_no_data_inc. inflate makes a new copy; bind wraps
 * one already in the tree without looking at its children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorvebex.emrandroid.R;

/**
 * Binds mr_feed_list_no_data_inc, shown when a feed list has no entries; only its root is kept.
 */
public final class FeedListNoDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FeedListNoDataBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedListNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedListNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but attached only when asked, so the caller
    // decides when the view enters the tree.
    View root = inflater.inflate(R.layout.mr_feed_list_no_data_inc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedListNoDataBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Because of this cast, bind accepts only a LinearLayout root; any other view type throws
    // ClassCastException.
    return new FeedListNoDataBinding((LinearLayout) rootView);
  }
}
