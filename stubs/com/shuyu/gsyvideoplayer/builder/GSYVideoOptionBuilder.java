// Small replacement of GSYVideoPlayer's GSYVideoOptionBuilder: the options the app sets, applied to a player by build().
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoOptionBuilder {
    private View thumbImage;
    private String url, title;
    private boolean cacheWithPlay, touchWidget = true, rotateViewAuto = true, lockLand, showFullAnimation = true, needLockFull;

    public GSYVideoOptionBuilder setThumbImage(View view) { thumbImage = view; return this; }

    public GSYVideoOptionBuilder setUrl(String url) { this.url = url; return this; }

    public GSYVideoOptionBuilder setTitle(String title) { this.title = title; return this; }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cache) { cacheWithPlay = cache; return this; }

    // The replacement has no full-screen mode or gesture controls; these are kept as given.
    public GSYVideoOptionBuilder setTouchWidget(boolean touch) { touchWidget = touch; return this; }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean auto) { rotateViewAuto = auto; return this; }

    public GSYVideoOptionBuilder setLockLand(boolean lock) { lockLand = lock; return this; }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean show) { showFullAnimation = show; return this; }

    public GSYVideoOptionBuilder setNeedLockFull(boolean need) { needLockFull = need; return this; }

    public void build(GSYBaseVideoPlayer player) {
        if (thumbImage != null) player.setThumbImageView(thumbImage);
        player.setUp(url, cacheWithPlay, title);
    }
}
