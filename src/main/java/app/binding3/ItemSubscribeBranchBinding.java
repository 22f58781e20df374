/*
 * Binds the subscribe branch item layout, a ConstraintLayout root holding an icon ImageView and a
 * branch text. Unlike the LinearLayout-rooted bindings, getRoot and the constructor use
 * ConstraintLayout, so bind casts the root to that type once it has found both children.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSubscribeBranchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icSubscribe;

  @NonNull
  public final TextView textBranch;

  public ItemSubscribeBranchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icSubscribe, @NonNull TextView textBranch) {
    this.rootView = rootView;
    this.icSubscribe = icSubscribe;
    this.textBranch = textBranch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeBranchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no parent-derived layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subscribe_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeBranchBinding bind(@NonNull View rootView) {
    // Looks up each child view; the id of the first missing one is reported.
    int id;
    missingId: {
      // icSubscribe is checked first, so when both children are absent the error names
      // icSubscribe.
      id = R.id.icSubscribe;
      ImageView icSubscribe = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icSubscribe == null) {
        break missingId;
      }

      id = R.id.textBranch;
      TextView textBranch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textBranch == null) {
        break missingId;
      }

      return new ItemSubscribeBranchBinding((ConstraintLayout) rootView, icSubscribe, textBranch);
    }
    // Runs only after a break from the block above; id is definitely assigned here because every
    // break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
