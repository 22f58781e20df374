package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.ky.medical.reference.R;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Binding for activity_drug_contrast_detail. The field content is the root itself, and webView is
 * its only child that is looked up.
 */
public final class ActivityDrugContrastDetailBinding implements a_2 {
  @p0_2
  public final LinearLayout rootView;

  @p0_2
  public final LinearLayout content;

  @p0_2
  public final WebView webView;

  public ActivityDrugContrastDetailBinding(@p0_2 LinearLayout rootView,
      @p0_2 LinearLayout content, @p0_2 WebView webView) {
    this.rootView = rootView;
    this.content = content;
    this.webView = webView;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static ActivityDrugContrastDetailBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static ActivityDrugContrastDetailBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null. Otherwise the root is returned
    // unattached.
    View root = inflater.inflate(R.layout.activity_drug_contrast_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static ActivityDrugContrastDetailBinding bind(@p0_2 View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // content is taken from the root with no lookup. The cast throws ClassCastException for a
      // root that is not a LinearLayout.
      LinearLayout content = (LinearLayout) rootView;

      // This is the only lookup, so a missing webView is the only way to reach the exception
      // below.
      id = R.id.webView;
      WebView webView = (WebView) b_2.a(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityDrugContrastDetailBinding((LinearLayout) rootView, content, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
