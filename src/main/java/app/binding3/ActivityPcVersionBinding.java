/*
 * Binds the activity_pc_version layout: a LinearLayout root holding an online and an offline
 * group, each with a RelativeLayout, an icon and a title. bind casts the root first, then finds
 * six children by id in a fixed order. Only when all are present does it build the binding;
 * otherwise it throws a NullPointerException naming the first missing id. Both inflate overloads
 * inflate the layout without letting the inflater attach it, then delegate to bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

/**
 * A view binding class for the layout {@code activity_pc_version.xml}. Provides access
 * to the views in the corresponding layout.
 *
 * <p>To get an instance of this class, call the static {@code bind} or {@code inflate} method.
 */
public final class ActivityPcVersionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field rather than looking up a
   * child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView offlineIcon;

  @NonNull
  public final ImageView onlineIcon;

  @NonNull
  public final RelativeLayout offlineLayout;

  @NonNull
  public final RelativeLayout onlineLayout;

  @NonNull
  public final TextView offlineTitle;

  @NonNull
  public final TextView onlineTitle;

  public ActivityPcVersionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView offlineIcon,
      @NonNull ImageView onlineIcon, @NonNull RelativeLayout offlineLayout,
      @NonNull RelativeLayout onlineLayout, @NonNull TextView offlineTitle,
      @NonNull TextView onlineTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.offlineIcon = offlineIcon;
    this.onlineIcon = onlineIcon;
    this.offlineLayout = offlineLayout;
    this.onlineLayout = onlineLayout;
    this.offlineTitle = offlineTitle;
    this.onlineTitle = onlineTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPcVersionBinding bind(@NonNull View rootView) {
    // This cast happens before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when every child exists.
    LinearLayout contentLayout = (LinearLayout) rootView;

    // Any missing view breaks out to report its resource name.
    int id;
    // Each step stores its id before searching, so a break leaves id on the view that was not
    // found, and later lookups are skipped. Example: with icOffline and icOnline present but
    // rlOffline absent, id ends as rlOffline and the message names that resource.
    missingId: {
      id = R.id.icOffline;
      ImageView offlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (offlineIcon == null) {
        break missingId;
      }

      id = R.id.icOnline;
      ImageView onlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (onlineIcon == null) {
        break missingId;
      }

      id = R.id.rlOffline;
      RelativeLayout offlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineLayout == null) {
        break missingId;
      }

      id = R.id.rlOnline;
      RelativeLayout onlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlineLayout == null) {
        break missingId;
      }

      id = R.id.titleOffline;
      TextView offlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (offlineTitle == null) {
        break missingId;
      }

      id = R.id.titleOnline;
      TextView onlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (onlineTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as contentLayout.
      return new ActivityPcVersionBinding((LinearLayout) rootView, contentLayout, offlineIcon,
          onlineIcon, offlineLayout, onlineLayout, offlineTitle, onlineTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than a null returned, so callers get either a fully populated
    // binding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityPcVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPcVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by an explicit addView rather than by the inflater, so bind always
    // gets the inflated root. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_pc_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
