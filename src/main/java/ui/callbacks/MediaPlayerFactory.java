/*
 * Each invocation returns a new, separate IjkMediaPlayer instance.
 */
package ui.callbacks;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public final class MediaPlayerFactory implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return new IjkMediaPlayer();
    }
}
