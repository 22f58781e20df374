// Small replacement of GSYVideoPlayer's GSYBaseActivityDetail: a screen with one detail player, set up from its option builder and paused/released with the screen.
package com.shuyu.gsyvideoplayer;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public abstract class GSYBaseActivityDetail<T extends GSYBaseVideoPlayer> extends AppCompatActivity {

    public abstract T getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    public abstract void clickForFullScreen();

    public abstract boolean getDetailOrientationRotateAuto();

    /**
     * This stub only applies the options to the player; unlike GSYVideoPlayer, it sets up no
     * rotation or full-screen handling, so clickForFullScreen and getDetailOrientationRotateAuto
     * are never called.
     */
    public void initVideoBuilderMode() {
        getGSYVideoOptionBuilder().build(getGSYVideoPlayer());
    }

    @Override
    protected void onPause() {
        super.onPause();
        T player = getGSYVideoPlayer();
        if (player != null) player.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        T player = getGSYVideoPlayer();
        if (player != null) player.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }
}
