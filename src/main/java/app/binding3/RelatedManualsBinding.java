/*
 * Binds a related-manuals screen laid out as a LinearLayout holding a title bar, a fragment area
 * and two image views. bind takes the root itself as the content layout. It then looks up
 * layout_fragment, rlTitle, search_1 and text_first in that order, throwing with the first missing
 * id's resource name.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class RelatedManualsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, since bind fills it from the root rather than from a child id.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout layoutFragment;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ImageView search1;

  @NonNull
  public final ImageView textFirst;

  public RelatedManualsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout layoutFragment,
      @NonNull RelativeLayout rlTitle, @NonNull ImageView search1, @NonNull ImageView textFirst) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.layoutFragment = layoutFragment;
    this.rlTitle = rlTitle;
    this.search1 = search1;
    this.textFirst = textFirst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedManualsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedManualsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. When attachToParent is true the root is added
    // afterward, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_related_manuals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedManualsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // This cast runs before any lookup and throws ClassCastException if the root is not a
      // LinearLayout. It never sets id, so it cannot produce the missing-view message.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.layout_fragment;
      LinearLayout layoutFragment = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragment == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.search_1;
      ImageView search1 = ViewBindings.findChildViewById(rootView, id);
      if (search1 == null) {
        break missingId;
      }

      id = R.id.text_first;
      ImageView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      // rootView is cast a second time here and stored in both rootView and contentLayout.
      return new RelatedManualsBinding((LinearLayout) rootView, contentLayout, layoutFragment,
          rlTitle, search1, textFirst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
