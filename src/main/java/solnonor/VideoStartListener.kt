/*
 * Fades the cover out over 300 ms when video rendering starts, then hides it; other info codes
 * return false as unhandled.
 */
package solnonor

import android.media.MediaPlayer

class VideoStartListener(private val fragment: SolnoNorFragment) : MediaPlayer.OnInfoListener {

    override fun onInfo(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            fragment.binding.coverImage.animate().alpha(0f).setDuration(300)
                .withEndAction(CoverHideRunnable(fragment)).start()
            return true
        }
        return false
    }
}
