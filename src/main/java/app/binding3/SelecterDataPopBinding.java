/*
 * Wraps the selecter_data_pop layout, exposing its LinearLayout root twice: as rootView and as
 * popupOutsideLinearlayout. It also exposes a title TextView. bind casts the root first, then
 * looks up the title by id. It throws a NullPointerException naming title_tv when that view is
 * missing.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelecterDataPopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same object as rootView, since bind takes it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout popupOutsideLinearlayout;

  @NonNull
  public final TextView titleTv;

  public SelecterDataPopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popupOutsideLinearlayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.popupOutsideLinearlayout = popupOutsideLinearlayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelecterDataPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelecterDataPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.selecter_data_pop, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelecterDataPopBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    missingId: {
      // This cast happens before any id is assigned and outside the lookups, so a non-LinearLayout
      // root fails here with ClassCastException rather than the missing-view exception.
      LinearLayout popupOutsideLinearlayout = (LinearLayout) rootView;

      id = R.id.title_tv;
      // The only lookup, so the throw below can only ever report title_tv.
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as popupOutsideLinearlayout.
      return new SelecterDataPopBinding((LinearLayout) rootView, popupOutsideLinearlayout, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
