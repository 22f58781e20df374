// Small replacement of GSYVideoPlayer's GSYVideoManager: tracks the player that is playing now.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private volatile GSYBaseVideoPlayer current;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** The media player of the video playing now, or null when none has started. */
    public IMediaPlayer getMediaPlayer() {
        GSYBaseVideoPlayer player = current;
        return player == null ? null : player.getMediaPlayer();
    }

    public void setCurrentPlayer(GSYBaseVideoPlayer player) {
        current = player;
    }

    public static void releaseAllVideos() {
        GSYBaseVideoPlayer player = INSTANCE.current;
        INSTANCE.current = null;
        if (player != null) player.release();
    }
}
