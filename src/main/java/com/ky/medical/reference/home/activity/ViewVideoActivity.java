/*
 * Plays the video given by the "url" extra in a VideoView with a media controller. A progress view
 * shows on a fresh start until playback is prepared, and tapping the content area toggles the
 * header. A positive "time_video_delay_close" extra closes the screen after that many seconds with
 * result 101. In landscape the window goes full screen and the video width is scaled from the
 * screen height. The playback position is saved and restored when the activity is recreated.
 */
package com.ky.medical.reference.home.activity;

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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;

/**
 * 简单的视频播放界面
 * 单击界面时标题栏会隐藏或显示，重建界面时会恢复之前的播放位置
 */
public class ViewVideoActivity extends BaseActivity {
    public RelativeLayout headerLayout;
    public FrameLayout contentLayout;
    public View progressView;
    public VideoView videoView;
    public String videoUrl;
    public Activity activity;
    public boolean headerShown = true; // 标题栏是否显示

    private void setListeners() {
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Once prepared, the loading view hides and playback starts.
                progressView.setVisibility(View.GONE);
                videoView.start();
            }
        });

        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the header between shown and hidden, with headerShown tracking
                // the current state.
                if(headerShown){
                    headerLayout.setVisibility(View.GONE);
                    headerShown = false;
                }else {
                    headerLayout.setVisibility(View.VISIBLE);
                    headerShown = true;
                }
            }
        });
    }

    /**
     * Set in onCreate when saved state exists, and by setupVideo after its first run, so the
     * loading view appears only on a fresh start.
     */
    public boolean stateRestored = false;

    private void setupVideo() {
        setHeaderTitle("视频");
        setHeaderLeftButton();
        headerLayout = (RelativeLayout) findViewById(R.id.header);
        contentLayout = (FrameLayout) findViewById(R.id.layout_content);
        progressView = findViewById(R.id.progress);
        if (!stateRestored) { // 首次进入时显示加载进度
            progressView.setVisibility(View.VISIBLE);
            stateRestored = true;
        }

        videoView = (VideoView) findViewById(R.id.vv_content);
        // With an empty URL no source is set, so onPrepared never runs and the loading view stays
        // up on a fresh start.
        if (!TextUtils.isEmpty(videoUrl)) {
            videoView.setVideoURI(Uri.parse(videoUrl)); // 设置视频地址
            videoView.setMediaController(new MediaController(activity)); // 设置控制条
            videoView.requestFocus(); // 得到视频的焦点
            videoView.start();

            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE){ // 若为横屏
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN); // 全屏显示
                Display dp = activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                dp.getMetrics(outMetrics);
                // Width equals 1280 times the screen height divided by 594, in integer math. A
                // height of 1080 gives 1382400 / 594 = 2327 pixels. The view fills the height and
                // is centered.
                int videoWidth = 1280 * outMetrics.heightPixels / 594;
                FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(videoWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                param.gravity = Gravity.CENTER;
                videoView.setLayoutParams(param);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_video);
        Bundle mbundle = getIntent().getExtras();
        if(mbundle != null){
            videoUrl = mbundle.getString("url");
            // getInt returns 0 when the extra is missing, so no timer is set.
            final int s = mbundle.getInt("time_video_delay_close");
            if(s > 0){
                // The delay is in milliseconds, so a value of 15 closes the activity after 15000
                // ms with result 101.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        setResult(101);
                        finish();
                    }
                }, s * 1000);
            }
        }
        activity = this;
        // A recreated activity skips the loading view.
        if (savedInstanceState != null) {
            stateRestored = true;
        }
        setupVideo();
        setListeners();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The position in milliseconds is saved under "time".
        int currentPosition = videoView.getCurrentPosition(); /*得到当前播放位置 */
        outState.putInt("time", currentPosition);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate, so videoView already exists and can seek back to the saved
        // position.
        int currentPosition = savedInstanceState.getInt("time");
        videoView.seekTo(currentPosition); /*从中断的位置继续播放 */
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
