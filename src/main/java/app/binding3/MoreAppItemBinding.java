/*
 * Binds the more_app_item layout: a RelativeLayout root with one ImageView and two TextViews, each
 * required. Both inflate overloads create the tree and call bind. bind resolves the three children
 * in order and either builds the binding or throws NullPointerException naming the first absent
 * ID.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class MoreAppItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView recommendLvItemIvLogo;

  @NonNull
  public final TextView recommendLvItemTvContent;

  @NonNull
  public final TextView recommendLvItemTvTitle;

  /**
   * Takes views that were already found and does no checks of its own; bind is the path that
   * verifies each child exists.
   */
  public MoreAppItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView recommendLvItemIvLogo, @NonNull TextView recommendLvItemTvContent,
      @NonNull TextView recommendLvItemTvTitle) {
    this.rootView = rootView;
    this.recommendLvItemIvLogo = recommendLvItemIvLogo;
    this.recommendLvItemTvContent = recommendLvItemTvContent;
    this.recommendLvItemTvTitle = recommendLvItemTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.more_app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreAppItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recommend_lv_item_iv_logo;
      // Order here is logo, content, title, so a layout missing both text views reports
      // recommend_lv_item_tv_content.
      ImageView recommendLvItemIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (recommendLvItemIvLogo == null) {
        break missingId;
      }

      id = R.id.recommend_lv_item_tv_content;
      TextView recommendLvItemTvContent = ViewBindings.findChildViewById(rootView, id);
      if (recommendLvItemTvContent == null) {
        break missingId;
      }

      id = R.id.recommend_lv_item_tv_title;
      TextView recommendLvItemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendLvItemTvTitle == null) {
        break missingId;
      }

      // Once all three lookups succeed, the RelativeLayout cast is the only step left that can
      // fail.
      return new MoreAppItemBinding((RelativeLayout) rootView, recommendLvItemIvLogo,
          recommendLvItemTvContent, recommendLvItemTvTitle);
    }
    // Converts the integer ID into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
