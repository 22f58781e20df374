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
import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Binding for activity_message_push_setting. header, layoutNoData and progress are included
 * layouts, each bound into its own nested binding.
 */
public final class ActivityMessagePushSettingBinding implements a_2 {
  @p0_2
  public final LinearLayout rootView;

  @p0_2
  public final AppHeaderBinding header;

  @p0_2
  public final EmptyNoDataBinding layoutNoData;

  @p0_2
  public final ListView lvPushList;

  @p0_2
  public final TextView openPush;

  @p0_2
  public final IncLoadingProgressBinding progress;

  public ActivityMessagePushSettingBinding(@p0_2 LinearLayout rootView,
      @p0_2 AppHeaderBinding header, @p0_2 EmptyNoDataBinding layoutNoData,
      @p0_2 ListView lvPushList, @p0_2 TextView openPush,
      @p0_2 IncLoadingProgressBinding progress) {
    this.rootView = rootView;
    this.header = header;
    this.layoutNoData = layoutNoData;
    this.lvPushList = lvPushList;
    this.openPush = openPush;
    this.progress = progress;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static ActivityMessagePushSettingBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static ActivityMessagePushSettingBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when attachToParent is true, and a null parent is not
    // allowed then.
    View root = inflater.inflate(R.layout.activity_message_push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static ActivityMessagePushSettingBinding bind(@p0_2 View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Views are checked in field order, and the first missing id ends binding and is reported.
    missingId: {
      id = R.id.header;
      View headerView = b_2.a(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // An exception from a nested bind is not caught here. It leaves this method directly,
      // skipping the remaining lookups.
      AppHeaderBinding header = AppHeaderBinding.bind(headerView);

      id = R.id.layout_no_data;
      View layoutNoDataView = b_2.a(rootView, id);
      if (layoutNoDataView == null) {
        break missingId;
      }
      EmptyNoDataBinding layoutNoData = EmptyNoDataBinding.bind(layoutNoDataView);

      id = R.id.lv_push_list;
      ListView lvPushList = (ListView) b_2.a(rootView, id);
      if (lvPushList == null) {
        break missingId;
      }

      id = R.id.open_push;
      TextView openPush = (TextView) b_2.a(rootView, id);
      if (openPush == null) {
        break missingId;
      }

      // The id progress marks an included layout. Its nested binding comes from the app.binding
      // package, like EmptyNoDataBinding.
      id = R.id.progress;
      View progressView = b_2.a(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      IncLoadingProgressBinding progress = IncLoadingProgressBinding.bind(progressView);

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityMessagePushSettingBinding((LinearLayout) rootView, header, layoutNoData,
          lvPushList, openPush, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
