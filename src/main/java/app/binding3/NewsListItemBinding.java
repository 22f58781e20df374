/*
 * Binds the news_list_item layout, a LinearLayout root with three required TextViews. inflate
 * creates the tree and hands it to bind, which checks context, inputtime and title in that order.
 * The binding is returned only when all three exist; otherwise a NullPointerException names the
 * first missing one.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class NewsListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView newsListItemContext;

  @NonNull
  public final TextView newsListItemInputtime;

  @NonNull
  public final TextView newsListItemTitle;

  /**
   * Stores the given views as they are; a caller using it directly bypasses the lookups in bind.
   */
  public NewsListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView newsListItemContext,
      @NonNull TextView newsListItemInputtime, @NonNull TextView newsListItemTitle) {
    this.rootView = rootView;
    this.newsListItemContext = newsListItemContext;
    this.newsListItemInputtime = newsListItemInputtime;
    this.newsListItemTitle = newsListItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, though the view is added only below.
    View root = inflater.inflate(R.layout.news_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If news_list_item_context and news_list_item_title are both absent, only context is
      // reported because the break comes first.
      id = R.id.news_list_item_context;
      TextView newsListItemContext = ViewBindings.findChildViewById(rootView, id);
      if (newsListItemContext == null) {
        break missingId;
      }

      id = R.id.news_list_item_inputtime;
      TextView newsListItemInputtime = ViewBindings.findChildViewById(rootView, id);
      if (newsListItemInputtime == null) {
        break missingId;
      }

      id = R.id.news_list_item_title;
      TextView newsListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsListItemTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new NewsListItemBinding((LinearLayout) rootView, newsListItemContext,
          newsListItemInputtime, newsListItemTitle);
    }
    // id still equals the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
