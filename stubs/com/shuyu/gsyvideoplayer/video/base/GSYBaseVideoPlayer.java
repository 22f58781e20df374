// Small replacement of GSYVideoPlayer's base player view: a thumbnail, a title bar and a start button over Android's VideoView.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public abstract class GSYBaseVideoPlayer extends FrameLayout {
    protected final VideoView videoView;
    protected final FrameLayout thumbContainer;
    protected final ImageView startButton, backButton;
    protected final TextView titleTextView;
    protected String url;
    protected float speed = 1f;
    private MediaPlayer mediaPlayer;
    private boolean started;

    private final IMediaPlayer playerView = new IMediaPlayer() {
        @Override public boolean isPlaying() {
            return videoView.isPlaying();
        }

        @Override public long getCurrentPosition() {
            return videoView.getCurrentPosition();
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        titleTextView = new TextView(context);
        top.addView(backButton);
        top.addView(titleTextView);
        addView(top, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        startButton.setOnClickListener(v -> clickStart());
        videoView.setOnPreparedListener(mp -> {
            mediaPlayer = mp;
            applySpeed();
        });
        videoView.setOnCompletionListener(mp -> {
            started = false;
            thumbContainer.setVisibility(VISIBLE);
            startButton.setImageResource(android.R.drawable.ic_media_play);
        });
    }

    /**
     * The cacheWithPlay flag is ignored in this stub, which plays the URL directly, unlike
     * GSYVideoPlayer, which caches the video while it plays when the flag is true.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleTextView.setText(title);
        return !TextUtils.isEmpty(url);
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        if (view != null) thumbContainer.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getStartButton() {
        return startButton;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        applySpeed();
    }

    /**
     * The soundTouch flag is ignored in this stub, unlike GSYVideoPlayer, which uses it to keep
     * the pitch when the speed changes.
     */
    public void setSpeedPlaying(float speed, boolean soundTouch) {
        setSpeed(speed);
    }

    public IMediaPlayer getMediaPlayer() {
        return playerView;
    }

    private void applySpeed() {
        if (mediaPlayer == null) return;
        try {
            boolean playing = mediaPlayer.isPlaying();
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            if (!playing) mediaPlayer.pause();
        } catch (RuntimeException ignored) {
            // the player is not in a state that takes a speed; it is set again when prepared
        }
    }

    /** Start, pause or resume, as the start button does. */
    protected void clickStart() {
        if (TextUtils.isEmpty(url)) return;
        if (!started) {
            started = true;
            GSYVideoManager.instance().setCurrentPlayer(this);
            thumbContainer.setVisibility(GONE);
            videoView.setVideoURI(Uri.parse(url));
            videoView.start();
        } else if (videoView.isPlaying()) {
            videoView.pause();
        } else {
            videoView.start();
        }
        startButton.setImageResource(videoView.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    public void onVideoPause() {
        if (videoView.isPlaying()) {
            videoView.pause();
            startButton.setImageResource(android.R.drawable.ic_media_play);
        }
    }

    /**
     * Empty in this stub, so a video paused by onVideoPause stays paused, unlike GSYVideoPlayer,
     * which resumes it here.
     */
    public void onVideoResume() {
    }

    public void release() {
        videoView.stopPlayback();
        mediaPlayer = null;
        started = false;
        thumbContainer.setVisibility(VISIBLE);
    }
}
