/*
 * Binds the activity_learn layout: a ConstraintLayout root with a header RelativeLayout, two
 * ImageViews and two more RelativeLayouts. inflate creates the view tree and delegates to bind.
 * bind looks up all five children in order and throws on the first missing one, naming it by
 * resource name. The resulting object holds only final references set once.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class LearnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView image0;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final RelativeLayout rl0;

  @NonNull
  public final RelativeLayout rl1;

  public LearnBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout header,
      @NonNull ImageView image0, @NonNull ImageView image1, @NonNull RelativeLayout rl0,
      @NonNull RelativeLayout rl1) {
    this.rootView = rootView;
    this.header = header;
    this.image0 = image0;
    this.image1 = image1;
    this.rl0 = rl0;
    this.rl1 = rl1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is done by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run header, image0, image1, rl0, rl1. For example, with image1 and rl1 both gone, the
   * exception names image1, because the search stops at the first null.
   */
  @NonNull
  public static LearnBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image0;
      ImageView image0 = ViewBindings.findChildViewById(rootView, id);
      if (image0 == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.rl0;
      RelativeLayout rl0 = ViewBindings.findChildViewById(rootView, id);
      if (rl0 == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      // The cast follows the lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException only when every child was found.
      return new LearnBinding((ConstraintLayout) rootView, header, image0, image1, rl0, rl1);
    }
    // Only a break reaches here, so id always holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
