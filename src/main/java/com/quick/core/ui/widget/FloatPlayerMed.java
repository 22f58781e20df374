/*
 * Plays one audio URL or a list of them through a single MediaPlayer while showing a floating view
 * in an activity's window, with a rotating cover, a play/pause button and a progress bar refreshed
 * once a second. open() loads the source and either shows the window, which starts async
 * preparation, or switches or toggles playback; the prepared callback starts the progress poll and
 * playback. Completion moves to the next list entry or tears everything down, and an IOException
 * while setting a source also skips ahead. Audio focus is requested on start and abandoned on
 * pause or destroy, and losing focus closes the player.
 */
package com.quick.core.ui.widget;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import com.quick.core.application.FrmApplication;
import com.quick.core.util.device.DensityUtil;
import com.quick.core.util.device.DeviceUtil;

import router.RouteNavigator;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.binding2.FloatPlayerMedBinding;

import quick.com.core.R;

// 悬浮音频播放器
public class FloatPlayerMed implements View.OnTouchListener {

    /**
     * Lives as a static field, so its view and player outlive the activity that opened it;
     * volatile supports the double-checked locking in getInstance().
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile FloatPlayerMed instance;
    /**
     * Activity passed to the latest show(); used for window access, toasts and navigation, and
     * close() and dismiss() do nothing while it is null.
     */
    private Activity mContext;
    private FloatPlayerMedBinding bindingFloatPlayer;
    private AudioManager mAudioMgr;
    private MediaPlayer mediaPlayer;
    /**
     * isPlayerActive is set by open() and cleared by close() or final completion; isShowing tracks
     * whether the view is attached; isPlaying mirrors the last playControlStatusSwitch() call;
     * isPreparedSuc is set only by the prepared callback.
     */
    private boolean isPlayerActive = false, isShowing = false, isPlaying = false, isPreparedSuc = false;
    /**
     * Source currently loaded in the player; open() compares it with the list entry at
     * currentIndex to decide between switching and toggling.
     */
    private String audioUrl = ""; // 当前正在播放的文章
    private List<String> audioList = new ArrayList<>(); // 列表
    private int currentIndex = 0; // 当前正在播放列表的第几个
    private ObjectAnimator animCoverRotation;

    private WindowManager windowManager;
    private WindowManager.LayoutParams windowParams;
    private final Handler handler = new Handler();
    /**
     * Reposts itself every second while mediaPlayer is non-null and stops once it is nulled or the
     * callback is removed. Example: 45000 ms into 180000 ms gives 45000*100/180000 = 25 percent.
     */
    private final Runnable run = new Runnable() {
        int currentPosition = 0;
        int duration = 0;
        @Override
        public void run() {
            if (mediaPlayer != null) {
                currentPosition = mediaPlayer.getCurrentPosition();
                duration = mediaPlayer.getDuration();
                // Duration can be zero or negative before it is known, so progress falls back to 0
                // instead of dividing by it.
                int progress = duration > 0 ? (currentPosition * 100) / duration : 0;
                bindingFloatPlayer.progressPlay.setProgress(progress);
                handler.postDelayed(this, 1000); // 每秒更新一次进度条
            }
        }
    };
    /**
     * Permanent or transient focus loss acts like a tap on the close button, which pauses and
     * closes; regaining focus resumes playback.
     */
    private final AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener = focusChange -> {
        if (mediaPlayer != null) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS
                    || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
            ) {
                bindingFloatPlayer.ivPlayerClose.performClick();
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                playControlStatusSwitch(true);
            }
        }
    };
    public static FloatPlayerMed getInstance() {
        if (instance == null) {
            synchronized (FloatPlayerMed.class) {
                if (instance == null) {
                    instance = new FloatPlayerMed();
                }
            }
        }
        return instance;
    }
    /**
     * The view is inflated once here and reused across every show() and dismiss().
     */
    private FloatPlayerMed() {
        initView();
    }

    @SuppressLint("RtlHardcoded")
    private WindowManager.LayoutParams createLayoutParam(Activity context) {
        // With RIGHT|BOTTOM gravity, x and y are offsets from the right and bottom edges, and
        // FLAG_NOT_FOCUSABLE keeps key input going to the activity underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        params.format = PixelFormat.TRANSPARENT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        int h = DeviceUtil.getScreenHeight(context);
        int statusHeight = DeviceUtil.getStatusBarHeight(context);

        // The view is not attached yet, so it is measured with UNSPECIFIED specs to learn its
        // natural height.
        bindingFloatPlayer.getRoot().measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = bindingFloatPlayer.getRoot().getMeasuredHeight();

        params.x = DensityUtil.dip2px(context, 6);
        // Centres the view vertically below the status bar. Example: screen 2000, status bar 80,
        // view 200 gives 1920/2 - 100 = 860 px up from the bottom.
        params.y = ((h - statusHeight) / 2) - (height / 2);
        return params;
    }

    /**
     * Stop and release come before the reference is nulled; removing the poller and abandoning
     * focus run even when there is no player.
     */
    private void destroyMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        handler.removeCallbacks(run);
        if (mAudioMgr != null) {
            mAudioMgr.abandonAudioFocus(mAudioFocusChangeListener);
        }
    }

    /**
     * Reuses an existing player by resetting it, keeping the listeners registered when it was
     * created, or creates a new one and registers them. Preparation is async, and playback starts
     * from the prepared callback. An IOException from setDataSource moves to the next entry while
     * more remain, recursing at most once per remaining entry.
     */
    private void initMediaPlayer() {
        if (mediaPlayer != null) {
            try {
                // reset() returns the player to its idle state, which setDataSource requires.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(FrmApplication.getInstance(), Uri.parse(audioUrl));
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                Log.e("initMediaPlayer","Error occurred: " + e.getMessage(), e);
                if (audioList.size() > 1 && currentIndex < audioList.size() - 1) {
                    currentIndex++;
                    audioUrl = audioList.get(currentIndex);
                    initMediaPlayer();
                } else {
                    mediaPlayError();
                }
            } catch (Exception e) {
                Log.e("initMediaPlayer","Error occurred: " + e.getMessage(), e);
                mediaPlayError();
            }
        } else {
            // Shows the loading indicator only for a fresh player; switchAudio() shows it itself
            // before taking the reuse path.
            bindingFloatPlayer.progressPrepared.setVisibility(View.VISIBLE);
            bindingFloatPlayer.progressPlay.setProgress(0);

            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(FrmApplication.getInstance(), Uri.parse(audioUrl));
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                Log.e("initMediaPlayer","Error occurred: " + e.getMessage(), e);
                if (audioList.size() > 1 && currentIndex < audioList.size() - 1) {
                    currentIndex++;
                    audioUrl = audioList.get(currentIndex);
                    // Releasing and nulling the failed player makes the recursive call take this
                    // branch again, so the new player gets its listeners.
                    mediaPlayer.release();
                    mediaPlayer = null;
                    initMediaPlayer();
                } else {
                    mediaPlayError();
                }
                // Returning here keeps listener registration for a player whose prepareAsync was
                // actually issued.
                return;
            }
            mediaPlayer.setOnCompletionListener(mediaPlayer1 -> mediaPlayCompletion());
            mediaPlayer.setOnErrorListener((mediaPlayer1, i, i1) -> {
                mediaPlayError();
                return true;
            });
            mediaPlayer.setOnPreparedListener(mediaPlayer1 -> {
                isPreparedSuc = true;
                bindingFloatPlayer.progressPrepared.setVisibility(View.GONE);
                handler.post(run);
                playControlStatusSwitch(true);
            });
        }
    }

    // 设置封面旋转动画
    private void initRotationAnimator(View coverView) {
        // One full turn every 6 seconds, repeated forever; the linear interpolator keeps the speed
        // constant.
        animCoverRotation = ObjectAnimator.ofFloat(coverView, "rotation", 0f, 360f);
        animCoverRotation.setDuration(6000); // 设置旋转动画的持续时间
        animCoverRotation.setRepeatMode(ObjectAnimator.RESTART); // 设置旋转动画的重复模式
        animCoverRotation.setRepeatCount(ObjectAnimator.INFINITE); // 设置旋转动画的重复次数
        animCoverRotation.setInterpolator(new LinearInterpolator());
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // Inflated with the application context so the view is not tied to one activity; it is
        // attached later to whichever activity show() receives.
        bindingFloatPlayer = FloatPlayerMedBinding.inflate(LayoutInflater.from(FrmApplication.getInstance()));

        // Before a successful prepare, a tap rebuilds the player from scratch as a retry instead
        // of toggling.
        bindingFloatPlayer.ivPlayerControl.setOnClickListener(v -> {
            if (isPreparedSuc) {
                playControlStatusSwitch(!isPlaying);
            } else {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = null;
                initMediaPlayer();
            }
        });
        bindingFloatPlayer.ivPlayerClose.setOnClickListener(v -> {
            playControlStatusSwitch(false);
            close();
        });
        // Opens the home route unless the top activity is already that class, compared by its full
        // class name.
        bindingFloatPlayer.flAudio.setOnClickListener(v -> {
            Activity topActivity = FrmApplication.getInstance().getCurrentActivity();
            if (topActivity == null || !topActivity.getClass().getName().equals("cn.dorvebex.android.medassister.activity.MedassisterHomeActivity")) {
                Intent intent = RouteNavigator.build("medassister_home").getIntent(mContext);
                if(intent != null){
                    mContext.startActivity(intent);
                }
            }
        });

        // Both views share onTouch for vertical dragging.
        bindingFloatPlayer.container.setOnTouchListener(this);
        bindingFloatPlayer.flAudio.setOnTouchListener(this);

        initRotationAnimator(bindingFloatPlayer.sivPlayerCover);
    }

    // 音频播放结束处理
    private void mediaPlayCompletion() {
        // Advances only when a later entry exists, so the modulo never wraps. Example: a list of 3
        // at index 1 moves to index 2; at index 2 it tears down.
        if (audioList.size() > 1 && currentIndex < audioList.size() - 1) {
            // 切换到下一首
            currentIndex = (currentIndex + 1) % audioList.size();
            switchAudio(audioList.get(currentIndex));
        } else {
            playControlStatusSwitch(false);
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            handler.removeCallbacks(run);
            // close() runs before isPlayerActive is cleared, so it still sees the player as
            // active, removes the window and resets the index.
            close();
            isPlayerActive = false; // 将 playerActive 设置为 false
            isPreparedSuc = false;
            bindingFloatPlayer.progressPlay.setProgress(0);
        }
    }
    /**
     * Resets the player to idle and clears isPreparedSuc, so the next tap on the control button
     * rebuilds it.
     */
    private void mediaPlayError() {
        ToastUtil.toastShort(mContext, "网络异常，无法进行文章朗读，请稍候重试");
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        isPreparedSuc = false;
        bindingFloatPlayer.progressPrepared.setVisibility(View.GONE);
        bindingFloatPlayer.ivPlayerControl.setImageResource(R.mipmap.med_audio_icon_play);
    }
    // 音频播放暂停处理
    private void mediaPlayPause() {
        // Pauses and abandons focus only when the player is actually playing; any exception from
        // the player is swallowed.
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    if (mAudioMgr != null) {
                        mAudioMgr.abandonAudioFocus(mAudioFocusChangeListener);
                    }
                }
            }
        } catch (Exception e) {
        }
    }
    /**
     * Requests focus for music playback before starting the player.
     */
    private void mediaPlayStart() {
        // 是否正在播放，开始播放时判断
        if (mediaPlayer != null && mediaPlayer.isPlaying())
            return;

        if (mediaPlayer != null) {
            if (mAudioMgr != null) {
                mAudioMgr.requestAudioFocus(mAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            }
            mediaPlayer.start();
        }
    }
    // 毫秒转为 mm:ss
    private String parseTime(int time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());

        Date date = new Date(time);
        String dateString = simpleDateFormat.format(date);
        return  dateString;
    }
    /**
     * Keeps the cover animation, player state, button icon and isPlaying flag in step; the icon
     * shows pause while playing.
     */
    private void playControlStatusSwitch(boolean isPlaying) {
        if (isPlaying) {
            startCoverAnim();
            mediaPlayStart();
        } else {
            stopCoverAnim();
            mediaPlayPause();
        }
        bindingFloatPlayer.ivPlayerControl.setImageResource(isPlaying ? R.mipmap.med_audio_icon_pause : R.mipmap.med_audio_icon_play);
        this.isPlaying = isPlaying;
    }
    private void startCoverAnim() {
        // Resuming keeps the cover at its current angle instead of snapping back to zero.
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
     * Pauses the current audio, puts the UI into its loading state, then reloads the existing
     * player through initMediaPlayer's reset path; the prepared callback starts the new source.
     */
    private void switchAudio(String audioUrl) {
        playControlStatusSwitch(false); // 先停止当前音频

        stopCoverAnim();
        handler.removeCallbacks(run);
        bindingFloatPlayer.progressPlay.setProgress(0); // 进度条
        bindingFloatPlayer.progressPrepared.setVisibility(View.VISIBLE); // 加载条
        bindingFloatPlayer.ivPlayerControl.setImageResource(R.mipmap.med_audio_icon_play); // 按钮

        // 更新流程套用打开音频流程
        this.audioUrl = audioUrl;
        initMediaPlayer();
    }

    /**
     * Acts only when active and attached to a context; resets the index to 0 but keeps the list
     * and the last audioUrl.
     */
    public void close() {
        if (isPlayerActive && mContext != null) {
            playControlStatusSwitch(false);
            destroyMediaPlayer();
            dismiss();

            isPlayerActive = false;
            isPreparedSuc = false;
            currentIndex = 0;
        }
    }

    /**
     * Hides the view before removing it from the current activity's window; if removal throws, the
     * error is logged and isShowing stays true.
     */
    public void dismiss() {
        if (!isShowing || mContext == null) return;
        try {
            bindingFloatPlayer.getRoot().setVisibility(View.INVISIBLE);
            WindowManager windowManager = (WindowManager) mContext.getSystemService(mContext.WINDOW_SERVICE);
            windowManager.removeView(bindingFloatPlayer.getRoot());
            isShowing = false;
        } catch (Exception e) {
            Log.e("dismiss","Error occurred: " + e.getMessage(), e);
        }
    }
    /**
     * 触摸
     *
     * @param v     当前控件
     * @param event 事件
     * @return boolean  是否消耗此次触摸事件
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int statusHeight = DeviceUtil.getStatusBarHeight(mContext);
        /**
         * LEFT,TOP,RIGHT,BOTTOM  左上右下
         */
        Rect parent = new Rect();
        // Drag bounds run from 80 dp below the status bar down to 50 dp above the screen bottom;
        // only the vertical limits are used below.
        parent.left = DeviceUtil.getScreenWidth(mContext) - bindingFloatPlayer.getRoot().getWidth();
        parent.top = DensityUtil.dip2px(mContext, 80) + statusHeight;
        parent.right = DeviceUtil.getScreenWidth(mContext);
        parent.bottom = DeviceUtil.getScreenHeight(mContext) - DensityUtil.dip2px(mContext, 10 + 40);

        int height = bindingFloatPlayer.getRoot().getHeight();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                event.getRawX();
                event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getRawY() - 0;
                // slide equals the absolute raw Y, so any move with raw Y of at least 1 is
                // handled.
                double slide = Math.sqrt(y * y);
                // 动作检测
                if (slide >= 1) {
                    int delY = (int) event.getRawY();

                    // Clamps the finger position so the view's centre stays inside the bounds.
                    // Example: status 60, top 300, view height 150 gives a minimum of 375, and a
                    // lower finger is set to 375 - 60 = 315.
                    if (delY < parent.top + (height / 2)) {
                        delY = parent.top + (height / 2) - statusHeight;
                    } else if (delY > parent.bottom - (height / 2)) {
                        delY = parent.bottom - (height / 2);
                    }
                    windowParams.x = DensityUtil.dip2px(mContext, 6);
                    // y counts up from the bottom edge, so screen height minus finger Y puts the
                    // view's bottom at the finger. Example: screen 2000, finger 1200 gives y =
                    // 800.
                    windowParams.y = DeviceUtil.getScreenHeight(mContext) - delY;
                    windowManager.updateViewLayout(bindingFloatPlayer.getRoot(), windowParams);
                }
                // Moves are consumed, while down and up return false so the view's own click
                // handling still gets taps.
                return true;
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_UP:
                break;
        }
        return false;
    }

    /**
     * 打开
     * @param activity 活动
     */
    public void open(Activity activity, Object o) {
        if (o instanceof String) {
            String audioUrl = (String) o;
            // A single URL replaces the list only when it differs from the first entry, so
            // repeated opens of the same URL leave the index alone.
            if (audioList.isEmpty() || !audioList.get(0).equals(audioUrl)) {
                audioList.clear();
                audioList.add(audioUrl);
                currentIndex = 0;
                // While the player is active, audioUrl keeps the source that is playing, so the
                // check below can detect the change and switch.
                if (!isPlayerActive) this.audioUrl = audioUrl;
            }
        } else if (o instanceof List<?>) {
            List<?> tempList = (List<?>) o;
            @SuppressWarnings("unchecked")
            List<String> urlList = new ArrayList<>();
            // Elements that are not strings are dropped.
            for (Object obj : tempList) {
                if (obj instanceof String) {
                    urlList.add((String) obj);
                }
            }
            if (!audioList.equals(urlList)) {
                audioList = urlList;
                // 保证索引有效：限制在列表范围内；若列表为空则为 0
                int defaultIndex = audioList.isEmpty() ? 0 : 0;
                // Clamps the index to [0, size-1]; for an empty list min gives -1 and max restores
                // 0. Example: index 4 with a new list of 3 becomes 2.
                currentIndex = Math.max(defaultIndex, Math.min(currentIndex, audioList.size() - 1));
                if (!isPlayerActive) audioUrl = audioList.isEmpty() ? "" : audioList.get(currentIndex);
            }
        }

        if (!isPlayerActive) {
            // Clearing the player makes show() create a fresh one.
            mediaPlayer = null;
            isPlayerActive = true;
            if (mAudioMgr == null) {
                mAudioMgr = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            }
            show(activity);
        } else {
            // An empty list yields "", which differs from any loaded source and is passed to
            // switchAudio.
            String playingUrl = (currentIndex < audioList.size()) ? audioList.get(currentIndex) : "";
            if (!playingUrl.equals(audioUrl)) {
                switchAudio(playingUrl);
            } else {
                // Opening the source that is already loaded acts as a play/pause toggle.
                playControlStatusSwitch(!isPlaying);
            }
        }
    }

    /**
     * Needs open() to have marked the player active first, and does nothing if the view is already
     * showing.
     */
    public void show(Activity context) {
        if (!isPlayerActive) {
            return;
        }
        if (isShowing && mContext != null) {
            return;
        }
        mContext = context;

        if (mediaPlayer == null) {
            initMediaPlayer();
        }

        // dismiss() leaves the view INVISIBLE, so it is made visible again before it is re-added.
        bindingFloatPlayer.getRoot().setVisibility(View.VISIBLE);
        isShowing = true;

        // If addView fails, the error is logged and isShowing is cleared again.
        try {
            // The window manager and params are kept for onTouch, which moves the view with
            // updateViewLayout.
            windowManager = (WindowManager) mContext.getSystemService(mContext.WINDOW_SERVICE);
            windowParams = createLayoutParam(mContext);
            windowManager.addView(bindingFloatPlayer.getRoot(), windowParams);
        } catch (Exception e) {
            Log.e("show","Error occurred: " + e.getMessage(), e);
            isShowing = false;
        }
    }
}
