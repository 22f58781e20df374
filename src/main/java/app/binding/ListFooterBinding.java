/*
 * Gives typed access to the list_footer layout: a loading-more LinearLayout and a load-more
 * TextView under a LinearLayout root. inflate builds the tree and hands it to bind, which looks up
 * both children in order and throws if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorvebex.emrandroid.R;

public final class ListFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutLoadingMore;

  @NonNull
  public final TextView tvLoadMore;

  public ListFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutLoadingMore, @NonNull TextView tvLoadMore) {
    this.rootView = rootView;
    this.layoutLoadingMore = layoutLoadingMore;
    this.tvLoadMore = tvLoadMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so that adding to parent is a separate, optional step;
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFooterBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error below can name the missing one.
    int id;
    // If layout_loading_more is absent the block ends at once and the error names it; tv_load_more
    // is searched only after that first lookup succeeds.
    missingId: {
      id = R.id.layout_loading_more;
      LinearLayout layoutLoadingMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingMore == null) {
        break missingId;
      }

      id = R.id.tv_load_more;
      TextView tvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMore == null) {
        break missingId;
      }

      return new ListFooterBinding((LinearLayout) rootView, layoutLoadingMore, tvLoadMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
