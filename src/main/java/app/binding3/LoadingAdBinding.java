package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ky.medical.reference.R;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Binding for loading_ad, whose root must be a FrameLayout. The ad image and both text views are
 * required.
 */
public final class LoadingAdBinding implements a_2 {
  @p0_2
  public final FrameLayout rootView;

  @p0_2
  public final TextView adStart;

  @p0_2
  public final TextView goButton;

  @p0_2
  public final ImageView ivAd;

  public LoadingAdBinding(@p0_2 FrameLayout rootView, @p0_2 TextView adStart,
      @p0_2 TextView goButton, @p0_2 ImageView ivAd) {
    this.rootView = rootView;
    this.adStart = adStart;
    this.goButton = goButton;
    this.ivAd = ivAd;
  }

  @Override
  @p0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static LoadingAdBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static LoadingAdBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the result is always the inflated root, not parent.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.loading_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static LoadingAdBinding bind(@p0_2 View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is set just before each lookup. On a break it therefore holds the failing id, and the
    // NullPointerException below names it.
    missingId: {
      id = R.id.ad_start;
      TextView adStart = (TextView) b_2.a(rootView, id);
      if (adStart == null) {
        break missingId;
      }

      id = R.id.btn_go;
      TextView goButton = (TextView) b_2.a(rootView, id);
      if (goButton == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = (ImageView) b_2.a(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      // A root of any other type than FrameLayout makes this cast throw ClassCastException.
      return new LoadingAdBinding((FrameLayout) rootView, adStart, goButton, ivAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
