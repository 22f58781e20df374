/*
 * Shows a floating audio bar on top of the current Activity and plays one article's audio through
 * a single shared MediaPlayer. open() records the article and, on first use, marks the player
 * active, attaches the view with show() and starts asynchronous preparation. Once prepared, a
 * simulated tap on the play control starts playback, and the run Runnable refreshes progress every
 * second. Touch dragging moves the window vertically and persists its offset in SharedPreferences.
 * Audio-focus changes, completion, errors and close() all funnel into playControlStatusSwitch and
 * the teardown helpers.
 */
package com.quick.core.ui.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import event.EventDispatcher;

import com.quick.core.application.FrmApplication;
import com.quick.core.util.device.DensityUtil;
import com.quick.core.util.device.DeviceUtil;

import router.RouteNavigator;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import app.binding2.FloatPlayerBinding;

import quick.com.core.R;

/**
 * 文章朗读
 */
@SuppressLint("StaticFieldLeak")
public class FloatPlayer implements View.OnTouchListener {

  /**
   * Activity that hosts the floating window; set by show() and cleared by dismiss() and close(),
   * so it is only non-null while the bar is attached.
   */
  private Activity mContext;

  private FloatPlayerBinding bindingFloatPlayer;
  private WindowManager windowManager;
  private WindowManager.LayoutParams windowParams;
  /**
   * True from open() until close() or completion; show(), close() and playExpansionStatusSwitch do
   * nothing while it is false.
   */
  private boolean isPlayerActive = false;
  private boolean isShowing = false;
  private boolean isPlaying = false;
  private boolean isExpansion = false;
  private boolean isPreparedSuc = false;
  /**
   * False when setAudioTitle received a title that differs from the loaded audio's title; while
   * false, play-state events are not posted.
   */
  private boolean isSame = true;
  /**
   * Navigation extras passed to the detail route when the title is tapped, all taken from the last
   * open() call.
   */
  private Long contentId = 0L;
  private String audioUrl = "";
  private String audioTitle = "";
  private String cat = "news";
  private Integer data_type = 1;
  private Integer position = 0;
  private MediaPlayer mediaPlayer;
  private ObjectAnimator animCoverRotation;
  /**
   * The no-argument Handler binds to the Looper of the thread that first calls getInstance(),
   * which is the thread that runs the progress ticks.
   */
  private final Handler handler = new Handler();

  private AudioManager mAudioMgr;
  /**
   * Volatile so the double-checked locking in getInstance() never publishes a half-built instance.
   */
  private static volatile FloatPlayer instance;


  private FloatPlayer() {
    initView();
  }

  /**
   * Lazily creates the single instance; the view is inflated once in the constructor and reused
   * across every open/close cycle.
   */
  public static FloatPlayer getInstance() {
    if (instance == null) {
      synchronized (FloatPlayer.class) {
        if (instance == null) {
          instance = new FloatPlayer();
        }
      }
    }
    return instance;
  }

  /**
   * 创建悬浮球的Params
   */
  @SuppressLint("RtlHardcoded")
  private WindowManager.LayoutParams createLayoutParam(Context context) {
    // Restores the vertical offset saved by onTouch; 160 px is used until the user first drags the
    // bar.
    SharedPreferences userSetting = context.getSharedPreferences("user_setting", Context.MODE_PRIVATE);
    float userNewAudioY = userSetting.getFloat("user_new_audio_y", 160);
    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    params.width = WindowManager.LayoutParams.WRAP_CONTENT;
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    // An application-level window attached to the Activity's token, so it is removed together with
    // that Activity's window stack.
    params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
    // With bottom-right gravity, x = 0 pins the bar to the right edge and y counts pixels up from
    // the bottom.
    params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
    params.format = PixelFormat.TRANSPARENT;
    // Not focusable, so key and IME input keep going to the Activity underneath.
    params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    params.x = 0;
    params.y = (int) userNewAudioY;
    return params;
  }

  /**
   * 销毁播放器
   */
  private void destroyMediaPlayer() {
    if (mediaPlayer != null) {
      mediaPlayer.stop();
      mediaPlayer.release();
      mediaPlayer = null;
    }
    isPreparedSuc = false;
    // Stops the once-per-second progress refresh so it no longer reads a released player.
    handler.removeCallbacks(run);
    if (mAudioMgr != null) {
      mAudioMgr.abandonAudioFocus(mAudioFocusChangeListener);
    }
  }

  /**
   * 向左缩进动画
   */
  @SuppressLint("ObjectAnimatorBinding")
  private void doLeftAnimation() {
    bindingFloatPlayer.llTitle.setVisibility(View.VISIBLE);
    bindingFloatPlayer.ivPlayerClose.setVisibility(View.VISIBLE);
    AnimatorSet animation = new AnimatorSet();
    // Slides the root from 390 px right of its place back to 0, revealing the title and close
    // button.
    animation.playSequentially(ObjectAnimator.ofFloat(bindingFloatPlayer.getRoot(), "translationX", 390, 0));
    animation.start();
    // After 5 s the bar collapses again; playExpansionStatusSwitch ignores this when it is already
    // collapsed or the player is inactive.
    new Handler().postDelayed(() -> {
      playExpansionStatusSwitch(true);
    }, 5 * 1000);
  }

  /**
   * 向右收起
   */
  @SuppressLint("ObjectAnimatorBinding")
  private void doRightAnimation() {
    // Collapsing hides only the title row and close button; the cover and control stay visible.
    bindingFloatPlayer.llTitle.setVisibility(View.GONE);
    bindingFloatPlayer.ivPlayerClose.setVisibility(View.GONE);
  }


  @SuppressLint("SetTextI18n")
  private void initMediaPlayer() {
    // Only one player exists at a time; callers that need a fresh one null the field first, as the
    // control click and open() do.
    if (mediaPlayer != null) {
      return;
    }
    bindingFloatPlayer.progressPrepared.setVisibility(View.VISIBLE);
    bindingFloatPlayer.ivPlayerControl.setVisibility(View.GONE);
    bindingFloatPlayer.progressPlay.setProgress(0);
    bindingFloatPlayer.tvAudioProgress.setText("00:00/00:00");
    mediaPlayer = new MediaPlayer();
    try {
      // The application context is used for the data source so preparation does not depend on the
      // hosting Activity.
      mediaPlayer.setDataSource(FrmApplication.getInstance(), Uri.parse(audioUrl));
      mediaPlayer.prepareAsync();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
    mediaPlayer.setOnCompletionListener((MediaPlayer.OnCompletionListener) mp -> {
      mediaPlayCompletion();
    });
    mediaPlayer.setOnErrorListener((mp, what, extra) -> {
      mediaPlayError();
      // Returning true marks the error as handled, so the completion listener is not invoked as
      // well.
      return true;
    });
    mediaPlayer.setOnPreparedListener(mp -> {
      isPreparedSuc = true;
      bindingFloatPlayer.progressPrepared.setVisibility(View.GONE);
      bindingFloatPlayer.ivPlayerControl.setVisibility(View.VISIBLE);
      // Simulates a tap while isPlaying is still false, which toggles playback on through
      // playControlStatusSwitch(true).
      bindingFloatPlayer.ivPlayerControl.performClick();
      // Starts the progress loop, which then reschedules itself every second.
      handler.post(run);
    });
  }

  /**
   * 初始化封面图片自动旋转动画
   */
  private void initRotationAnimator(View view) {
    animCoverRotation = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
    animCoverRotation.setDuration(6 * 1000);
    animCoverRotation.setRepeatMode(ValueAnimator.RESTART);
    animCoverRotation.setRepeatCount(ValueAnimator.INFINITE);
    animCoverRotation.setInterpolator(new LinearInterpolator());
  }

  /**
   * 初始化View
   */
  @SuppressLint("ClickableViewAccessibility")
  private void initView() {
    // Inflated with the application context so the view can outlive any single Activity.
    bindingFloatPlayer = FloatPlayerBinding.inflate(LayoutInflater.from(FrmApplication.getInstance()));
    //手动展开
    bindingFloatPlayer.ivExpansion.setOnClickListener(v -> {
      playExpansionStatusSwitch(!isExpansion);
    });
    //播放/暂停
    bindingFloatPlayer.ivPlayerControl.setOnClickListener(v -> {
      // Before preparation succeeds, or after an error reset it, a tap discards the old player and
      // prepares a new one from audioUrl.
      if (isPreparedSuc) {
        playControlStatusSwitch(!isPlaying);
      } else {
        //如果已经失败了，可以尝试重新初始化
        if (mediaPlayer != null) {
          mediaPlayer.release();
        }
        mediaPlayer = null;
        initMediaPlayer();
      }
    });
    //关闭
    bindingFloatPlayer.ivPlayerClose.setOnClickListener(v -> {
      // Pauses first so playback, the cover animation and the play-state event stop before
      // teardown.
      playControlStatusSwitch(false);
      close();
    });
    //跳转文章
    bindingFloatPlayer.tvAudioTitle.setOnClickListener(view -> {
      if (mContext == null) {
        return;
      }
      // Navigation is gated on the title's colour, which setAudioTitle sets to c_4D94FF when
      // another article is on screen.
      if (bindingFloatPlayer.tvAudioTitle.getTextColors() == ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.c_4D94FF))) {
        Bundle bundle = new Bundle();
        bundle.putLong("content_id", contentId);
        bundle.putString("cat", cat);
        bundle.putInt("data_type", data_type);
        bundle.putInt("from_list_pos", position);
        Intent intent = RouteNavigator.to("news_detail").withExtras(bundle).getIntent(mContext);
        if (intent != null) {
          mContext.startActivity(intent);
        }
      }
    });

    //触摸监听
    bindingFloatPlayer.container.setOnTouchListener(this);
    // The same listener is set on several child views so a drag works from any part of the bar.
    bindingFloatPlayer.ivExpansion.setOnTouchListener(this);
    bindingFloatPlayer.flAudio.setOnTouchListener(this);
    bindingFloatPlayer.llTitle.setOnTouchListener(this);
    //封面图片自动旋转动画
    initRotationAnimator(bindingFloatPlayer.sivPlayerCover);
  }

  /**
   * 每秒刷新播放进度
   */
  private final Runnable run = new Runnable() {
    int currentPosition = 0;
    int duration = 0;

    @SuppressLint("SetTextI18n")
    @Override
    public void run() {
      if (mediaPlayer != null) {
        currentPosition = mediaPlayer.getCurrentPosition();
        duration = mediaPlayer.getDuration();
        int max_length = 100;
        int curDur = 0;
        if (duration > 0) {
          // Percentage for a 0–100 bar, for example 30000 ms of 120000 ms gives 25; the multiply
          // stays in int range up to about 21,474,836 ms.
          curDur = (max_length * currentPosition) / duration;
        }
        bindingFloatPlayer.progressPlay.setProgress(curDur);
        bindingFloatPlayer.tvAudioProgress.setText(parseTime(currentPosition) + "/" + parseTime(duration));
        // Reschedules only while a player exists, so the loop ends by itself once the player is
        // released.
        handler.postDelayed(this, 1000);
      }
    }
  };


  @SuppressLint("SetTextI18n")
  private void mediaPlayCompletion() {
    // Turns the control back to the play icon and posts the stopped event before the player is
    // released.
    playControlStatusSwitch(false);
    if (mediaPlayer != null) {
      mediaPlayer.stop();
      mediaPlayer.release();
      mediaPlayer = null;
    }
    handler.removeCallbacks(run);
    // Clears the active flag, so a later open() goes through the first-time path and a later
    // close() returns early.
    isPlayerActive = false;
    isPreparedSuc = false;
    bindingFloatPlayer.progressPlay.setProgress(0);
    bindingFloatPlayer.tvAudioProgress.setText("00:00/00:00");
  }

  private void mediaPlayError() {
    ToastUtil.toastShort(mContext, "网络异常，无法进行文章朗读，请稍候重试");
    if (mediaPlayer != null) {
      // Reset keeps the object but returns it to the idle state; with isPreparedSuc false, the
      // next control tap re-creates it.
      mediaPlayer.reset();
    }
    isPreparedSuc = false;
    bindingFloatPlayer.progressPrepared.setVisibility(View.GONE);
    bindingFloatPlayer.ivPlayerControl.setVisibility(View.VISIBLE);
    bindingFloatPlayer.ivPlayerControl.setImageResource(R.mipmap.new_audio_icon_play);
  }

  private void mediaPlayPause() {
    // Calls to pause() are wrapped because MediaPlayer throws IllegalStateException in states
    // where pausing is not allowed.
    if (mediaPlayer != null && isPreparedSuc) {
      try {
        if (mediaPlayer.isPlaying()) {
          mediaPlayer.pause();
          if (mAudioMgr != null) {
            mAudioMgr.abandonAudioFocus(mAudioFocusChangeListener);
          }
        }
      } catch (Exception e) {
        // 忽略播放器状态异常
      }
    }
  }

  private void mediaPlayStart() {
    // Keeps the UI consistent when asked to play before preparation has finished.
    if (mediaPlayer == null || !isPreparedSuc) {
      isPlaying = false;
      bindingFloatPlayer.ivPlayerControl.setImageResource(R.mipmap.new_audio_icon_play);
      stopCoverAnim();
      return;
    }
    if (!mediaPlayer.isPlaying()) {
      try {
        mediaPlayer.start();
      } catch (IllegalStateException e) {
        // On a failed start the player is dropped and isPreparedSuc cleared, which the caller
        // checks to revert the play state.
        Log.e("mediaPlayStart", "Error occurred: " + e.getMessage(), e);
        isPreparedSuc = false;
        mediaPlayer.release();
        mediaPlayer = null;
        return;
      }
      if (mAudioMgr != null) {
        // Focus is requested only when playback actually starts, and abandoned again on pause and
        // destroy.
        mAudioMgr.requestAudioFocus(mAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
      }
    }
  }

  /**
   * Formats milliseconds as minutes and seconds, for example 75000 gives 01:15; hours are not
   * shown, so 3661000 also gives 01:01.
   */
  private String parseTime(int mss) {
    DateFormat formatter = new SimpleDateFormat("mm:ss", java.util.Locale.getDefault());
    // 按时长格式化，不受本地时区偏移影响
    formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
    return formatter.format(new Date(mss));
  }

  private void playControlStatusSwitch(boolean isPlaying) {
    // The parameter shadows the field; a play request is ignored until the player is prepared,
    // leaving state unchanged.
    if (isPlaying && (mediaPlayer == null || !isPreparedSuc)) {
      return;
    }
    if (isPlaying) {
      startCoverAnim();
      mediaPlayStart();
      // mediaPlayStart clears isPreparedSuc when start fails, so the request is turned back into a
      // stopped state.
      if (!isPreparedSuc) {
        stopCoverAnim();
        isPlaying = false;
      }
    } else {
      stopCoverAnim();
      mediaPlayPause();
    }
    bindingFloatPlayer.ivPlayerControl.setImageResource(isPlaying ? R.mipmap.new_audio_icon_pause : R.mipmap.new_audio_icon_play);
    this.isPlaying = isPlaying;
    if (isSame) {
      // The event name carries the new state as its suffix, "newDetailAudiotrue" or
      // "newDetailAudiofalse".
      EventDispatcher.getInstance().postEvent("newDetailAudio" + this.isPlaying);
    }
  }

  private void startCoverAnim() {
    // Resuming a paused rotation continues from the current angle instead of snapping back to 0°.
    if (animCoverRotation.isPaused()) {
      animCoverRotation.resume();
    } else {
      animCoverRotation.start();
    }
  }

  private void stopCoverAnim() {
    animCoverRotation.pause();
  }

  /**
   * 关闭
   */
  public void close() {
    // Calling close() twice is harmless; the second call returns here.
    if (!isPlayerActive) {
      return;
    }
    // Runs before dismiss() because dismiss() clears mContext, which it needs to reach the
    // WindowManager.
    destroyMediaPlayer();
    dismiss();
    isPlayerActive = false;
    isExpansion = false;
    mContext = null;
  }

  /**
   * 让悬浮框消失
   */
  public void dismiss() {
    // Needs the stored Activity to reach its WindowManager; without it the view is left attached.
    if (!isShowing || mContext == null) {
      return;
    }
    bindingFloatPlayer.getRoot().setVisibility(View.INVISIBLE);
    WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
    windowManager.removeView(bindingFloatPlayer.getRoot());
    isShowing = false;
    mContext = null;
  }

  /**
   * 是否播放中
   */
  public boolean getIsPlaying() {
    return isPlaying;
  }

  public boolean getIsSame() {
    return isSame;
  }


  /**
   * 悬浮框拖动
   */
  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouch(View view, MotionEvent event) {
    if (mContext == null) {
      return false;
    }
    // The drag bounds are recomputed on every event from the current screen and view sizes.
    int statusBarHeight = DeviceUtil.getStatusBarHeight(mContext);
    Rect mTouchFrame = new Rect();                // 记录窗口响应区域
    mTouchFrame.left = DeviceUtil.getScreenWidth(mContext) - bindingFloatPlayer.getRoot().getWidth();   // 横坐标按照靠右对齐计算
    // The top limit sits 80 dp below the status bar; the bottom limit sits 50 dp above the screen
    // bottom.
    mTouchFrame.top = DensityUtil.dip2px(mContext, 80) + statusBarHeight;
    mTouchFrame.right = DeviceUtil.getScreenWidth(mContext);
    mTouchFrame.bottom = DeviceUtil.getScreenHeight(mContext) - DensityUtil.dip2px(mContext, 50);
    int mOfflineWidth = bindingFloatPlayer.getRoot().getWidth();
    int halfViewHeight = bindingFloatPlayer.getRoot().getHeight() / 2;

    // Only move events change the position; a press falls through and is not consumed here.
    switch (event.getAction() & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_DOWN:
        float x = event.getRawX();
        float y = event.getRawY();

        break;

      case MotionEvent.ACTION_MOVE:
        float x_current = event.getRawX();
        float y_current = event.getRawY();
        float moveY = y_current - 0;
        if (Math.sqrt(moveY * moveY) < 1) {             // 移动距离过小时不更新位置
          return true;
        }
        if (y_current < mTouchFrame.top + halfViewHeight) {  // 不超过顶部
          // Clamps the finger position so the bar's centre stays inside the allowed band.
          y_current = mTouchFrame.top + halfViewHeight - statusBarHeight;
        } else if (y_current > mTouchFrame.bottom - halfViewHeight) {  // 不超过底部
          y_current = mTouchFrame.bottom - halfViewHeight;
        }
        windowParams.x = 0;
        // Converts the raw screen Y into an offset from the bottom, for example a height of 2000
        // and a finger at 1500 give y = 500.
        windowParams.y = DeviceUtil.getScreenHeight(mContext) - (int) y_current;
        windowManager.updateViewLayout(bindingFloatPlayer.getRoot(), windowParams); // 更新ViewLayout
        SharedPreferences.Editor editor = mContext.getSharedPreferences("user_setting", Context.MODE_PRIVATE).edit();
        // Saves the same offset that createLayoutParam reads, so the next show() reopens at this
        // height.
        editor.putFloat("user_new_audio_y", DeviceUtil.getScreenHeight(mContext) - y_current);
        editor.apply();
        return true;
    }
    return false;
  }

  /**
   * 打开
   */
  public void open(Activity activity, String url, String title, long id, String cat, int data_type, int pos) {
    this.contentId = id;
    this.cat = cat;
    this.data_type = data_type;
    this.position = pos;
    // A different non-empty title means a new article, so the current one is stopped and fully
    // closed before the new URL is stored.
    if (!TextUtils.isEmpty(audioTitle) && !TextUtils.isEmpty(title) && !audioTitle.equals(title)) {
      playControlStatusSwitch(false);
      close();
    }
    audioUrl = url;
    audioTitle = title;
    isSame = true;
    if (!isPlayerActive) {
      // After close() the first-time path always starts from a fresh player that initMediaPlayer
      // will build.
      mediaPlayer = null;
      isPlayerActive = true;
      if (mAudioMgr == null) {
        mAudioMgr = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
      }
      // isPlayerActive is already true here, so this simulated tap is not ignored; it switches to
      // the collapsed state.
      bindingFloatPlayer.ivExpansion.performClick();
      show(activity, title);
      bindingFloatPlayer.tvAudioTitle.setText(title);
      bindingFloatPlayer.tvAudioTitle.setTextColor(ContextCompat.getColor(activity, R.color.header_tab_text_color_s));
    } else {
      // Opening the same article again while active toggles between play and pause.
      playControlStatusSwitch(!isPlaying);
    }
  }

  /**
   * 展开/收起切换
   */
  public void playExpansionStatusSwitch(boolean isExpansion) {
    // The early return on an unchanged state keeps the delayed collapse from re-running the
    // animation.
    if (!isPlayerActive) {
      return;
    }
    if (isExpansion == this.isExpansion) {
      return;
    }
    // True shows the expand icon and hides the title row; false hides the icon and slides the
    // title in.
    if (isExpansion) {
      bindingFloatPlayer.ivExpansion.setVisibility(View.VISIBLE);
      this.doRightAnimation();
    } else {
      bindingFloatPlayer.ivExpansion.setVisibility(View.GONE);
      this.doLeftAnimation();
    }
    this.isExpansion = isExpansion;
  }

  private final AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener = focusChange -> {
    if (mediaPlayer != null) {
      switch (focusChange) {
        case android.media.AudioManager.AUDIOFOCUS_LOSS:  // 焦点丢失
        case android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: // 焦点会暂时丢失
          // Full or transient focus loss goes through the close button, which pauses and tears the
          // player down.
          bindingFloatPlayer.ivPlayerClose.performClick();
          break;
        case android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: // 此事件意味着焦点会短暂丢失，但我们可以在保持当前状态的情况下继续播放音频，只是要将其降低。
          break;
        case android.media.AudioManager.AUDIOFOCUS_GAIN: // 当我们获得焦点时发生此事件
          // Regaining focus resumes playback; this does nothing while the player is not prepared.
          playControlStatusSwitch(true);
          break;
      }
    }
  };

  /**
   * 根据是否为当前朗读的文章设置标题颜色
   */
  public void setAudioTitle(Context context, String title) {
    // Marks a mismatch only when both titles are non-empty; an empty title counts as the current
    // article.
    if (!TextUtils.isEmpty(audioTitle) && !TextUtils.isEmpty(title) && !audioTitle.equals(title)) {
      bindingFloatPlayer.tvAudioTitle.setTextColor(ContextCompat.getColor(context, R.color.c_4D94FF));
      isSame = false;
    } else {
      bindingFloatPlayer.tvAudioTitle.setTextColor(ContextCompat.getColor(context, R.color.header_tab_text_color_s));
      isSame = true;
    }
  }

  /**
   * 显示悬浮框
   */
  @SuppressLint({"InternalInsetResource"})
  public void show(Activity context, String title) {
    // Refuses to attach before open(), because the bar is only meaningful with a loaded article.
    if (!isPlayerActive) {
      return;
    }
    mContext = context;
    if (TextUtils.isEmpty(title)) {
      bindingFloatPlayer.tvAudioTitle.setTextColor(ContextCompat.getColor(context, R.color.c_4D94FF));
    }
    // Prepares the player only if none exists, so showing the bar again on another Activity keeps
    // the current playback.
    initMediaPlayer();
    bindingFloatPlayer.getRoot().setVisibility(View.VISIBLE);
    isShowing = true;
    try {
      // The window is added through the new Activity's WindowManager, and those layout params are
      // reused by onTouch.
      windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      windowParams = createLayoutParam(context);
      windowManager.addView(bindingFloatPlayer.getRoot(), windowParams);
    } catch (Exception e) {

    }
  }

}
