package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Binding for the five-star prompt. The feedback, good reputation and ignore texts are all
 * required.
 */
public final class LayoutBegForFiveStarBinding implements a_2 {
  @p0_2
  public final LinearLayout rootView;

  @p0_2
  public final TextView feedbackTv;

  @p0_2
  public final TextView goodReputationTv;

  @p0_2
  public final TextView ignoreTv;

  public LayoutBegForFiveStarBinding(@p0_2 LinearLayout rootView,
      @p0_2 TextView feedbackTv, @p0_2 TextView goodReputationTv,
      @p0_2 TextView ignoreTv) {
    this.rootView = rootView;
    this.feedbackTv = feedbackTv;
    this.goodReputationTv = goodReputationTv;
    this.ignoreTv = ignoreTv;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static LayoutBegForFiveStarBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static LayoutBegForFiveStarBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. It is added to only when attachToParent is true, and
    // then must be non-null.
    View root = inflater.inflate(R.layout.layout_beg_for_five_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static LayoutBegForFiveStarBinding bind(@p0_2 View rootView) {
    // On a missing child view, break out with its id and report it.
    int id;
    // The three texts are checked in field order. The first missing one is reported, and later
    // ones are never looked up.
    missingId: {
      id = R.ViewIds.feedback_tv;
      TextView feedbackTv = (TextView) b_2.a(rootView, id);
      if (feedbackTv == null) {
        break missingId;
      }

      id = R.ViewIds.good_reputation_tv;
      TextView goodReputationTv = (TextView) b_2.a(rootView, id);
      if (goodReputationTv == null) {
        break missingId;
      }

      id = R.ViewIds.ignore_tv;
      TextView ignoreTv = (TextView) b_2.a(rootView, id);
      if (ignoreTv == null) {
        break missingId;
      }

      return new LayoutBegForFiveStarBinding((LinearLayout) rootView, feedbackTv, goodReputationTv,
          ignoreTv);
    }
    // The resource name of the missing id is appended so the error points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
