/*
 * Binds the app_grug_header layout, a LinearLayout root holding left, right and right-search image
 * views and a title text. bind fetches the four children by id in that order and builds an
 * instance only when all are found; otherwise it throws, naming the first id it cannot find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class AppGrugHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView headerLeft;

  @NonNull
  public final ImageView headerRight;

  @NonNull
  public final ImageView headerRightSearch;

  @NonNull
  public final TextView headerTitle;

  public AppGrugHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView headerLeft,
      @NonNull ImageView headerRight, @NonNull ImageView headerRightSearch,
      @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.headerLeft = headerLeft;
    this.headerRight = headerRight;
    this.headerRightSearch = headerRightSearch;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppGrugHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppGrugHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the view handed to bind; parent only supplies
    // layout params unless attachToParent adds the root afterwards.
    View root = inflater.inflate(R.layout.app_grug_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppGrugHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The field names drop the app_ prefix of their ids: headerLeft comes from app_header_left,
      // and the other three follow the same pattern.
      id = R.id.app_header_left;
      ImageView headerLeft = ViewBindings.findChildViewById(rootView, id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.app_header_right;
      ImageView headerRight = ViewBindings.findChildViewById(rootView, id);
      if (headerRight == null) {
        break missingId;
      }

      id = R.id.app_header_right_search;
      ImageView headerRightSearch = ViewBindings.findChildViewById(rootView, id);
      if (headerRightSearch == null) {
        break missingId;
      }

      id = R.id.app_header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // A layout root that is not a LinearLayout throws ClassCastException here, after all four
      // lookups succeeded.
      return new AppGrugHeaderBinding((LinearLayout) rootView, headerLeft, headerRight,
          headerRightSearch, headerTitle);
    }
    // For example, if app_header_right is missing, the message names it, and
    // app_header_right_search and app_header_title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
