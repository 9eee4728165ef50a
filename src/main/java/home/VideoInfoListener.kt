/*
 * Hides the video cover image when the player reports info code 3 while the host binding is
 * active. It returns true only in that case and false for every other code or state.
 */
package home

import android.media.MediaPlayer
import com.melvovan.drararix.module.main.databinding.FragmentHomeBinding
import providers.setVisibleOnMainThread

internal class VideoInfoListener(private val host: HomeFragment2) :
    MediaPlayer.OnInfoListener {
    override fun onInfo(mediaPlayer: MediaPlayer, code: Int, extra: Int): Boolean {
        // 3: the first video frame has been rendered
        return if (host.isBindingActive() && code == 3) {
            val binding = host.binding!! as FragmentHomeBinding
            binding.coverImage.setVisibleOnMainThread(false)
            true
        } else {
            false
        }
    }
}
