/*
 * Binds a LinearLayout-rooted layout holding a header, a no-data block, a ListView, a TextView and
 * a progress block. Three of these are included layouts, so bind finds each one's root view and
 * passes it to that binding class's bind, keeping the nested binding rather than the raw view.
 * inflate always ends in bind, which checks each id in turn and throws on the first one not found.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ky.medical.reference.R;

import app.binding.EmptyNoDataBinding;
import app.binding.IncLoadingProgressBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMessagePushSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding built from the view with id header, not the view itself; the header's own
   * views are reached through it.
   */
  @NonNull
  public final AppHeaderBinding header;

  @NonNull
  public final EmptyNoDataBinding layoutNoData;

  @NonNull
  public final ListView lvPushList;

  @NonNull
  public final TextView openPush;

  @NonNull
  public final IncLoadingProgressBinding progress;

  public ActivityMessagePushSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppHeaderBinding header, @NonNull EmptyNoDataBinding layoutNoData,
      @NonNull ListView lvPushList, @NonNull TextView openPush,
      @NonNull IncLoadingProgressBinding progress) {
    this.rootView = rootView;
    this.header = header;
    this.layoutNoData = layoutNoData;
    this.lvPushList = lvPushList;
    this.openPush = openPush;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagePushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagePushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_push_setting, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // one-argument inflate passes null with false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagePushSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Views are checked in field order. If both header and progress are missing, only the
      // header's id is reported, because the first break wins.
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      AppHeaderBinding header = AppHeaderBinding.bind(headerView);

      id = R.id.layout_no_data;
      View layoutNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoDataView == null) {
        break missingId;
      }
      EmptyNoDataBinding layoutNoData = EmptyNoDataBinding.bind(layoutNoDataView);

      id = R.id.lv_push_list;
      ListView lvPushList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (lvPushList == null) {
        break missingId;
      }

      id = R.id.open_push;
      TextView openPush = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (openPush == null) {
        break missingId;
      }

      id = R.id.progress;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      IncLoadingProgressBinding progress = IncLoadingProgressBinding.bind(progressView);

      return new ActivityMessagePushSettingBinding((LinearLayout) rootView, header, layoutNoData,
          lvPushList, openPush, progress);
    }
    // getResourceName turns the int id into its full resource name, ending in id/lv_push_list when
    // the list view is absent, so the message names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
