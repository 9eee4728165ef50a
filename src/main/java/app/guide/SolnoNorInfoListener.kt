/*
 * Fades the fragment's cover image out over 300 ms once the player reports that video rendering
 * has started. It then hides the image and restores full alpha, so a later setVisible(true) shows
 * it opaque.
 */
package app.guide

import android.media.MediaPlayer
import app.view.anim.ViewUtils

class SolnoNorInfoListener(private val fragment: SolnoNorFragment) : MediaPlayer.OnInfoListener {
    override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            // 视频开始渲染后淡出封面图
            fragment.binding.coverImage.animate()
                .alpha(0f)
                .setDuration(300L)
                .withEndAction {
                    ViewUtils.setVisible(fragment.binding.coverImage, false)
                    fragment.binding.coverImage.alpha = 1f
                }
                .start()
            // Returning true marks this info event as handled; every other event returns false.
            return true
        }
        return false
    }
}
