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

/**
 * A view binding class for the layout {@code item_subscription_more.xml}. Provides access
 * to the views in the corresponding layout.
 *
 * <p>To get an instance of this class, call the static {@code bind} or {@code inflate} method.
 */
public final class ItemSubscriptionMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView titleText;

  public ItemSubscriptionMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionMoreBinding bind(@NonNull View rootView) {
    // itemLayout is the root view itself, cast rather than looked up, so itemLayout and rootView
    // are always the same object. A root that is not a LinearLayout throws ClassCastException
    // here, before any child lookup.
    LinearLayout itemLayout = (LinearLayout) rootView;

    // Any missing view breaks out to report its resource name.
    int id;
    // Only tv_title is looked up. If it is absent, the exception names it by its resource name.
    missingId: {
      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemSubscriptionMoreBinding((LinearLayout) rootView, itemLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemSubscriptionMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_subscription_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
