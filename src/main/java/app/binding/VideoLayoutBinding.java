/*
 * Binds the video_mr layout, a RelativeLayout root holding twenty-one required children: six image
 * views, seven text views, two progress bars, a seek bar, three linear layouts and two relative
 * layouts. inflate builds the layout and forwards its root to bind. bind looks the children up one
 * after another and wraps them in an instance with one final field each. A missing child ends
 * binding with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorvebex.emrandroid.R;

public final class VideoLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  /**
   * bottomProgressbar and loading are both ProgressBars, while progress is a SeekBar. Keep them
   * apart when editing, as the constructor takes them by position.
   */
  @NonNull
  public final ProgressBar bottomProgressbar;

  /**
   * Bound from R.id.current, not from an id named after the field. totalTime likewise comes from
   * R.id.total.
   */
  @NonNull
  public final TextView currentTime;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutSpeedChoice;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView lockScreen;

  /**
   * A SeekBar found under R.id.progress, unlike the ProgressBinding field of the same name in the
   * image bindings.
   */
  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageView smallClose;

  @NonNull
  public final ImageView start;

  /**
   * surfaceContainer and thumb are both RelativeLayouts, the same type as the root, and each has
   * its own id.
   */
  @NonNull
  public final RelativeLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView tvChangeSpeed;

  /**
   * The three speed texts map to tv_speed_10, tv_speed_12 and tv_speed_15, in that order.
   */
  @NonNull
  public final TextView tvSpeed10;

  @NonNull
  public final TextView tvSpeed12;

  @NonNull
  public final TextView tvSpeed15;

  public VideoLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull ProgressBar bottomProgressbar,
      @NonNull TextView currentTime, @NonNull ImageView fullscreen,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutSpeedChoice,
      @NonNull LinearLayout layoutTop, @NonNull ProgressBar loading,
      @NonNull ImageView lockScreen, @NonNull SeekBar progress, @NonNull ImageView smallClose,
      @NonNull ImageView start, @NonNull RelativeLayout surfaceContainer,
      @NonNull RelativeLayout thumb, @NonNull TextView title, @NonNull TextView totalTime,
      @NonNull TextView tvChangeSpeed, @NonNull TextView tvSpeed10,
      @NonNull TextView tvSpeed12, @NonNull TextView tvSpeed15) {
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.bottomProgressbar = bottomProgressbar;
    this.currentTime = currentTime;
    this.fullscreen = fullscreen;
    this.layoutBottom = layoutBottom;
    this.layoutSpeedChoice = layoutSpeedChoice;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.progress = progress;
    this.smallClose = smallClose;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.title = title;
    this.totalTime = totalTime;
    this.tvChangeSpeed = tvChangeSpeed;
    this.tvSpeed10 = tvSpeed10;
    this.tvSpeed12 = tvSpeed12;
    this.tvSpeed15 = tvSpeed15;
  }

  /**
   * Returns the root typed as RelativeLayout, narrowing the ViewBinding return type, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from the root's
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate hands back the RelativeLayout root itself. With
    // attachToParent true, that root is then added to a parent that must be non-null.
    View root = inflater.inflate(R.layout.video_mr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order here matches the constructor's parameter order and fixes which id is
    // reported. For example, a layout missing both lock_screen and title reports lock_screen,
    // because id was set to R.id.lock_screen before that lookup returned null and the block was
    // left there.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_tiny;
      ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.bottom_progressbar;
      ProgressBar bottomProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressbar == null) {
        break missingId;
      }

      id = R.id.current;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_speed_choice;
      LinearLayout layoutSpeedChoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeedChoice == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lock_screen;
      ImageView lockScreen = ViewBindings.findChildViewById(rootView, id);
      if (lockScreen == null) {
        break missingId;
      }

      id = R.id.progress;
      // If the view under R.id.progress is a plain ProgressBar rather than a SeekBar, this
      // assignment throws ClassCastException instead of reaching the null check.
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.small_close;
      ImageView smallClose = ViewBindings.findChildViewById(rootView, id);
      if (smallClose == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      RelativeLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.tv_change_speed;
      TextView tvChangeSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_10;
      TextView tvSpeed10 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed10 == null) {
        break missingId;
      }

      id = R.id.tv_speed_12;
      TextView tvSpeed12 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed12 == null) {
        break missingId;
      }

      id = R.id.tv_speed_15;
      TextView tvSpeed15 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed15 == null) {
        break missingId;
      }

      // Seven arguments are TextViews and six are ImageViews, so swapping two of the same type
      // compiles and binds the wrong views. The cast to RelativeLayout throws ClassCastException
      // if the root has another type.
      return new VideoLayoutBinding((RelativeLayout) rootView, back, backTiny, bottomProgressbar,
          currentTime, fullscreen, layoutBottom, layoutSpeedChoice, layoutTop, loading, lockScreen,
          progress, smallClose, start, surfaceContainer, thumb, title, totalTime, tvChangeSpeed,
          tvSpeed10, tvSpeed12, tvSpeed15);
    }
    // getResourceName turns the int id into its full resource name, so the message shows the id's
    // name instead of a number. It runs only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
