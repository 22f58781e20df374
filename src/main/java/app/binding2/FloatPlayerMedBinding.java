/*
 * Binds the float_player_med_view layout to a smaller set of typed fields than the full floating
 * player: no expansion icon, title row or text views. Both inflate overloads end in bind. bind
 * casts the root to LinearLayout, then searches for six child ids in order, stopping at the first
 * one it cannot find. On success it returns a binding whose fields are all non-null. On failure it
 * throws a NullPointerException carrying that id's resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.quick.core.ui.widget.CircularProgressView;

import quick.com.core.R;

public final class FloatPlayerMedBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as container, because bind passes the root into
   * both parameters.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout flAudio;

  @NonNull
  public final ImageView ivPlayerClose;

  @NonNull
  public final ImageView ivPlayerControl;

  @NonNull
  public final CircularProgressView progressPlay;

  @NonNull
  public final ProgressBar progressPrepared;

  @NonNull
  public final ShapeableImageView sivPlayerCover;

  /**
   * Assigns the views without validating them; callers other than bind must pass an already
   * complete set.
   */
  public FloatPlayerMedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull FrameLayout flAudio,
      @NonNull ImageView ivPlayerClose, @NonNull ImageView ivPlayerControl,
      @NonNull CircularProgressView progressPlay, @NonNull ProgressBar progressPrepared,
      @NonNull ShapeableImageView sivPlayerCover) {
    this.rootView = rootView;
    this.container = container;
    this.flAudio = flAudio;
    this.ivPlayerClose = ivPlayerClose;
    this.ivPlayerControl = ivPlayerControl;
    this.progressPlay = progressPlay;
    this.progressPrepared = progressPrepared;
    this.sivPlayerCover = sivPlayerCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatPlayerMedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatPlayerMedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind needs;
    // attaching is handled separately on the next lines.
    View root = inflater.inflate(R.layout.float_player_med_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root already inflated from this layout; the root must be a LinearLayout, or the
   * cast on the first line throws ClassCastException before any lookup.
   */
  @NonNull
  public static FloatPlayerMedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      // id is written before every search, so when a break leaves the block it holds the first
      // missing id. If sivPlayerCover alone were absent, the five earlier lookups would succeed
      // and id would end as R.id.sivPlayerCover.
      id = R.id.flAudio;
      FrameLayout flAudio = ViewBindings.findChildViewById(rootView, id);
      if (flAudio == null) {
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

      // Runs only after all six lookups found their views.
      return new FloatPlayerMedBinding((LinearLayout) rootView, container, flAudio, ivPlayerClose,
          ivPlayerControl, progressPlay, progressPrepared, sivPlayerCover);
    }
    // getResourceName turns the id into a readable package:type/name string for the exception
    // text, and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
