/*
 * Binds the more_app layout: a root RelativeLayout, an included header wrapped in its own
 * HeaderBinding2, a ListView and a LinearLayout container. bind resolves the three ids in order
 * and throws, naming the id, when one is absent. The inflate overloads create the tree, optionally
 * attach it, and then call bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

/**
 * A view binding object for an inflated layout.
 */
public final class MoreAppBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootRelative;

  /**
   * A nested binding for an included layout, not a plain view; its children are reached through
   * this object.
   */
  @NonNull
  public final HeaderBinding2 header;

  @NonNull
  public final ListView appRecommendList;

  @NonNull
  public final LinearLayout detailContainer;

  public MoreAppBinding(@NonNull RelativeLayout rootView, @NonNull HeaderBinding2 header,
      @NonNull ListView appRecommendList, @NonNull LinearLayout detailContainer) {
    this.rootRelative = rootView;
    this.header = header;
    this.appRecommendList = appRecommendList;
    this.detailContainer = detailContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootRelative;
  }

  @NonNull
  public static MoreAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      // Found as a plain View, because the included layout's root type is left to
      // HeaderBinding2.bind.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs at once, before lvAppRecommend is checked, so anything it throws
      // comes before a later missing id could be reported.
      HeaderBinding2 binding_header = HeaderBinding2.bind(header);

      id = R.id.lvAppRecommend;
      ListView appRecommendList = ViewBindings.findChildViewById(rootView, id);
      if (appRecommendList == null) {
        break missingId;
      }

      // Required under the id med_calculate_detail_container even though this layout is more_app;
      // the field keeps that id's view.
      id = R.id.med_calculate_detail_container;
      LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a RelativeLayout or this
      // cast throws ClassCastException.
      return new MoreAppBinding((RelativeLayout) rootView, binding_header, appRecommendList,
          detailContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MoreAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned; attaching, when asked, is done by
    // hand below.
    View root = inflater.inflate(R.layout.more_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
