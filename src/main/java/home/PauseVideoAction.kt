/*
 * Pauses the home video and its Lottie animation, and stores the playback position on the host. It
 * also stops the progress ticker and sets the cover image's visibility from keepCover, then runs
 * onComplete.
 */
package home

import com.melvovan.drararix.module.main.databinding.FragmentHomeBinding
import providers.setVisibleOnMainThread

internal class PauseVideoAction(
    private val host: HomeFragment2,
    private val keepCover: Boolean,
    private val onComplete: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // With no active binding, nothing runs, and that includes onComplete.
        if (!host.isBindingActive()) {
            return
        }
        val binding = host.binding!! as FragmentHomeBinding
        binding.lottieView.pauseAnimation()
        host.savedPosition = binding.videoView.currentPosition
        binding.videoView.mediaPlayer?.pause()
        host.handler.removeCallbacks(host.progressTicker)
        binding.coverImage.setVisibleOnMainThread(keepCover)
        onComplete()
    }
}
