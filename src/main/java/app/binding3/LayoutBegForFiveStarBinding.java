/*
 * Binds a prompt layout with three TextViews, feedbackTv, goodReputationTv and ignoreTv, under a
 * LinearLayout root. inflate builds the view tree from its layout resource, and bind finds the
 * three children in that order, returning a binding only when all are present. The binding holds
 * references only and attaches no listeners.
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

public final class LayoutBegForFiveStarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView feedbackTv;

  @NonNull
  public final TextView goodReputationTv;

  @NonNull
  public final TextView ignoreTv;

  public LayoutBegForFiveStarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView feedbackTv, @NonNull TextView goodReputationTv,
      @NonNull TextView ignoreTv) {
    this.rootView = rootView;
    this.feedbackTv = feedbackTv;
    this.goodReputationTv = goodReputationTv;
    this.ignoreTv = ignoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBegForFiveStarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving it to the caller to add the root; the
    // layout_ attributes on the root are not applied in this case.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBegForFiveStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_beg_for_five_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBegForFiveStarBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it.
    int id;
    // id is overwritten before each search, so a break reports the view that was being looked for
    // and later views are not searched; with goodReputationTv missing, ignoreTv is never checked.
    missingId: {
      id = R.id.feedback_tv;
      TextView feedbackTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackTv == null) {
        break missingId;
      }

      id = R.id.good_reputation_tv;
      TextView goodReputationTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goodReputationTv == null) {
        break missingId;
      }

      id = R.id.ignore_tv;
      TextView ignoreTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ignoreTv == null) {
        break missingId;
      }

      return new LayoutBegForFiveStarBinding((LinearLayout) rootView, feedbackTv, goodReputationTv,
          ignoreTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
