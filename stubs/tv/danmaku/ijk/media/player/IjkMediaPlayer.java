// Stand-in for ijkplayer's IjkMediaPlayer (native-only; no decoder or renderer here): reads the video's size and length, keeps a play clock and reports prepared/completion to its listeners.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

/**
 * Imitates ijkplayer's player without decoding anything: prepareAsync reads the video's size and
 * length from its metadata on the main thread and then calls the prepared listener, while start,
 * pause and seekTo only move a clock, with a delayed task that fires completion once the clock
 * reaches the length. ijkplayer itself decodes the video and shows its frames.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable complete = this::onComplete;
    private final MediaInfo mediaInfo = new MediaInfo();
    private Context context;
    private Uri uri;
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private int width, height;
    private long duration, position, startedAt;
    private boolean playing;

    /**
     * The surface is ignored here, so nothing is drawn; ijkplayer renders the video's frames to
     * it.
     */
    public void setDisplay(SurfaceHolder holder) {}

    public void setDataSource(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    public String getDataSource() { return uri == null ? null : uri.toString(); }

    public void setOnPreparedListener(OnPreparedListener listener) { onPrepared = listener; }

    public void setOnCompletionListener(OnCompletionListener listener) { onCompletion = listener; }

    public void prepareAsync() {
        handler.post(() -> {
            MediaMetadataRetriever r = new MediaMetadataRetriever();
            try {
                r.setDataSource(context, uri);
                width = parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                height = parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                duration = parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } catch (RuntimeException ignored) {
            } finally {
                try { r.release(); } catch (Exception ignored) {}
            }
            if (onPrepared != null) onPrepared.onPrepared(this);
        });
    }

    private static int parse(String s) {
        try { return s == null ? 0 : Integer.parseInt(s); } catch (NumberFormatException e) { return 0; }
    }

    public void start() {
        if (playing) return;
        playing = true;
        startedAt = SystemClock.uptimeMillis() - position;
        handler.postDelayed(complete, Math.max(0, duration - position));
    }

    @Override
    public void pause() {
        position = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(complete);
    }

    @Override
    public void seekTo(long msec) {
        boolean wasPlaying = playing;
        pause();
        position = Math.max(0, Math.min(msec, duration));
        if (wasPlaying) start();
    }

    private void onComplete() {
        playing = false;
        position = duration;
        if (onCompletion != null) onCompletion.onCompletion(this);
    }

    public boolean isPlaying() { return playing; }

    public long getCurrentPosition() {
        return playing ? Math.min(duration, SystemClock.uptimeMillis() - startedAt) : position;
    }

    public long getDuration() { return duration; }

    public int getVideoWidth() { return width; }

    public int getVideoHeight() { return height; }

    public MediaInfo getMediaInfo() { return mediaInfo; }

    /** The app's player build hides these boxes in the shown frames; with no renderer here there is nothing to hide. */
    public void removeWatermark(int[] boxes, int boxSize) {}

    public void release() {
        handler.removeCallbacksAndMessages(null);
        playing = false;
    }

    public static final class MediaInfo {
        public final IjkMediaMeta mMeta = new IjkMediaMeta();
    }

    public static final class IjkMediaMeta {
        public final IjkStreamMeta mVideoStream = new IjkStreamMeta();

        public static final class IjkStreamMeta {
            public int mSarNum, mSarDen;
        }
    }
}
