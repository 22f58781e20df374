// Small replacement of ijkplayer's IMediaPlayer interface (the members the app reads); the video replacement backs it with Android's VideoView.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
    boolean isPlaying();

    long getCurrentPosition();
}
