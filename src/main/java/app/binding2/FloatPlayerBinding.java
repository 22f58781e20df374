/*
 * Wraps a view tree inflated from the float_player_view layout and gives callers typed, final
 * references to its views. The inflate overloads create the tree and hand its root to bind. bind
 * finds each required child by id in a fixed order and calls the constructor only when every
 * lookup succeeds. If any child is absent, bind throws a NullPointerException naming the first id
 * not found, so a returned binding never holds a null field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.quick.core.ui.widget.CircularProgressView;

import quick.com.core.R;

public final class FloatPlayerBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind stores this same object in
   * container as well.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is always the same instance
   * as rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout flAudio;

  @NonNull
  public final ImageView ivExpansion;

  @NonNull
  public final ImageView ivPlayerClose;

  @NonNull
  public final ImageView ivPlayerControl;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final CircularProgressView progressPlay;

  @NonNull
  public final ProgressBar progressPrepared;

  @NonNull
  public final ShapeableImageView sivPlayerCover;

  @NonNull
  public final TextView tvAudioProgress;

  @NonNull
  public final TextView tvAudioTitle;

  /**
   * Stores the views as given, without any checks; bind is the path that confirms each one exists
   * before calling this.
   */
  public FloatPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FrameLayout flAudio,
      @NonNull ImageView ivExpansion, @NonNull ImageView ivPlayerClose,
      @NonNull ImageView ivPlayerControl, @NonNull LinearLayout llTitle,
      @NonNull CircularProgressView progressPlay, @NonNull ProgressBar progressPrepared,
      @NonNull ShapeableImageView sivPlayerCover, @NonNull TextView tvAudioProgress,
      @NonNull TextView tvAudioTitle) {
    this.rootView = rootView;
    this.container = container;
    this.flAudio = flAudio;
    this.ivExpansion = ivExpansion;
    this.ivPlayerClose = ivPlayerClose;
    this.ivPlayerControl = ivPlayerControl;
    this.llTitle = llTitle;
    this.progressPlay = progressPlay;
    this.progressPrepared = progressPrepared;
    this.sivPlayerCover = sivPlayerCover;
    this.tvAudioProgress = tvAudioProgress;
    this.tvAudioTitle = tvAudioTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes produce no layout params until
   * it is added to a container.
   */
  @NonNull
  public static FloatPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that parent only supplies layout params for the root; with true the
    // inflater would return the parent, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.float_player_view, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout whose children carry all ten ids looked up below, or this
   * throws instead of returning.
   */
  @NonNull
  public static FloatPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than with a missing-view message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Each step sets id before its lookup, so a break leaves id naming the view that was not
      // found. For example, if flAudio is found but ivExpansion is not, control leaves the block
      // with id equal to R.id.ivExpansion and the later eight lookups never run.
      id = R.id.flAudio;
      FrameLayout flAudio = ViewBindings.findChildViewById(rootView, id);
      if (flAudio == null) {
        break missingId;
      }

      id = R.id.ivExpansion;
      ImageView ivExpansion = ViewBindings.findChildViewById(rootView, id);
      if (ivExpansion == null) {
        break missingId;
      }

      id = R.id.ivPlayerClose;
      ImageView ivPlayerClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerClose == null) {
        break missingId;
      }

      id = R.id.ivPlayerControl;
      ImageView ivPlayerControl = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerControl == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.progressPlay;
      CircularProgressView progressPlay = ViewBindings.findChildViewById(rootView, id);
      if (progressPlay == null) {
        break missingId;
      }

      id = R.id.progressPrepared;
      ProgressBar progressPrepared = ViewBindings.findChildViewById(rootView, id);
      if (progressPrepared == null) {
        break missingId;
      }

      id = R.id.sivPlayerCover;
      ShapeableImageView sivPlayerCover = ViewBindings.findChildViewById(rootView, id);
      if (sivPlayerCover == null) {
        break missingId;
      }

      id = R.id.tvAudioProgress;
      TextView tvAudioProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioProgress == null) {
        break missingId;
      }

      id = R.id.tvAudioTitle;
      TextView tvAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views; the root is passed twice, as
      // rootView and as container.
      return new FloatPlayerBinding((ConstraintLayout) rootView, container, flAudio, ivExpansion,
          ivPlayerClose, ivPlayerControl, llTitle, progressPlay, progressPrepared, sivPlayerCover,
          tvAudioProgress, tvAudioTitle);
    }
    // Converts the numeric id into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
