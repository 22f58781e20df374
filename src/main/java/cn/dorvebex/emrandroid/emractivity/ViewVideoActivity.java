/*
 * Plays a video from an intent URL in a VideoView with standard media controls, showing a progress
 * view until the player is prepared. An optional delay in seconds from the intent schedules the
 * screen to close with result 101, and onDestroy removes that pending close. The playback position
 * is saved across recreation and restored by seeking. In landscape the window goes fullscreen and
 * the video is sized to a fixed aspect ratio, centred in the content frame.
 */
package cn.dorvebex.emrandroid.emractivity;

import android.app.Activity;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import cn.dorvebex.emrandroid.R;
import cn.dorvebex.emrandroid.base.BaseCompatActivity;

public class ViewVideoActivity extends BaseCompatActivity {
    public VideoView videoView;
    public FrameLayout contentLayout;
    public RelativeLayout rootLayout;
    public Activity activity;
    public String url;
    /**
     * Set when the activity is recreated from saved state, so initViews skips forcing the progress
     * view visible.
     */
    public boolean restored = false;
    /**
     * Flipped by taps on the content frame; none of the code here reads it.
     */
    public boolean playing = true;
    public View progressView;
    private final Handler closeHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_video);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.url = extras.getString("url");
            // The value is in seconds. A missing key yields 0, and then no close is scheduled.
            int delay = extras.getInt("time_video_delay_close");
            if (delay > 0) {
                // The delay is converted to milliseconds for postDelayed, e.g. 30 becomes 30000.
                closeHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // setResult comes before finish so the caller receives 101 for a timed
                        // close instead of the default result.
                        setResult(101);
                        finish();
                    }
                }, delay * 1000);
            }
        }
        this.activity = this;
        if (savedInstanceState != null)
            this.restored = true;

        initViews();
        initListeners();
    }

    @Override
    public void onDestroy() {
        // Removes the pending close so finish is not called after the activity is destroyed.
        closeHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        int time = savedInstanceState.getInt("time");
        // onRestoreInstanceState runs after onCreate, so videoView already exists. The time is in
        // milliseconds, as saved by onSaveInstanceState.
        videoView.seekTo(time);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("time", videoView.getCurrentPosition());
    }

    private void initViews() {
        setupBackButton();

        this.contentLayout = (FrameLayout) findViewById(R.id.layout_content);
        this.progressView = findViewById(R.id.progress);
        if (!this.restored) {
            // The progress view is forced visible only on a first creation; after a recreation it
            // keeps its layout default.
            this.progressView.setVisibility(View.VISIBLE);
            this.restored = true;
        }

        this.videoView = (VideoView) findViewById(R.id.vv_content);
        if (!TextUtils.isEmpty(this.url)) {
            this.videoView.setVideoURI(Uri.parse(this.url));

            MediaController mediaController = new MediaController(this.activity);
            this.videoView.setMediaController(mediaController);
            this.videoView.requestFocus();
            // start is requested before the player is prepared, and onPrepared calls start again
            // once the media is ready.
            this.videoView.start();

            Configuration mConfiguration = this.getResources().getConfiguration();
            if (mConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                Display display = this.activity.getWindowManager().getDefaultDisplay();    // 取得窗口属性
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                // width derived from the screen height at a 1280:594 ratio
                int width = metrics.heightPixels * 1280 / 594;
                // Example: heightPixels 1080 gives 1080*1280/594 = 2327 after integer division.
                // Multiplying first keeps 1280/594 from truncating to 2.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.MATCH_PARENT);
                // CENTER positions the sized video in the middle of the content frame on both
                // axes.
                params.gravity = Gravity.CENTER;
                this.videoView.setLayoutParams(params);
            }
        }
    }

    private void initListeners() {
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                // The progress view is hidden only here, once the media is ready to play.
                progressView.setVisibility(View.GONE);
                videoView.start();
            }
        });

        contentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the flag changes here; playback itself is not paused or resumed.
                if(playing) {
                    playing = false;
                } else {
                    playing = true;
                }
            }
        });
    }
}
