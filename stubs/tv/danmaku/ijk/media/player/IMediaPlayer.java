// Stand-in for ijkplayer's IMediaPlayer (native-only): the player interface and listeners the app uses.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
    void pause();

    void seekTo(long msec);

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }
}
