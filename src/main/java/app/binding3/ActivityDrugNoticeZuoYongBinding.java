package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

/**
 * A view binding class for the layout {@code activity_drug_notice_zuo_yong.xml}. Provides access
 * to the views in the corresponding layout.
 *
 * <p>To get an instance of this class, call the static {@code bind} or {@code inflate} method.
 */
public final class ActivityDrugNoticeZuoYongBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final WebView webView;

  public ActivityDrugNoticeZuoYongBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrugNoticeZuoYongBinding bind(@NonNull View rootView) {
    // contentLayout is the root itself, cast rather than looked up, so contentLayout and rootView
    // are always the same object. A root that is not a LinearLayout fails here with
    // ClassCastException.
    LinearLayout contentLayout = (LinearLayout) rootView;

    // Any missing view breaks out to report its resource name.
    int id;
    // The WebView is the only child looked up. If R.id.webView is absent, the exception below
    // names it.
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityDrugNoticeZuoYongBinding((LinearLayout) rootView, contentLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityDrugNoticeZuoYongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrugNoticeZuoYongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView. bind runs
    // after attaching either way.
    View root = inflater.inflate(R.layout.activity_drug_notice_zuo_yong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
