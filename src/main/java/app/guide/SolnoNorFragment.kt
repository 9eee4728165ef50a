/*
 * Plays a guide video from a raw resource named in the fragment arguments, with a cover image
 * showing a still frame until rendering starts. initView prepares the player synchronously, posts
 * its start, and registers SolnoNorInfoListener to fade the cover out. It also extracts a frame on
 * the IO dispatcher for the cover. onPause rewinds playback and reshows the cover, and onResume
 * restarts playback. The player is released with the view, and the retriever is released with the
 * fragment.
 */
package app.guide

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseFragment
import app.view.anim.ViewUtils
import com.melvovan.drararix.module.main.R
import com.melvovan.drararix.module.main.data.GuideData
import com.melvovan.drararix.module.main.databinding.FragmentSolnoNorBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SolnoNorFragment :
    BaseFragment<FragmentSolnoNorBinding>(FragmentSolnoNorBinding::inflate) {

    /**
     * Defaults to guide_01 and is overwritten from the arguments; the frame extraction reads this
     * field, not guideData.
     */
    var videoRes = R.raw.guide_01

    /**
     * Created on first use and released only in onDestroy, so it outlives view recreation within
     * one fragment instance.
     */
    val retriever by lazy {
        MediaMetadataRetriever()
    }

    override fun initView(savedInstanceState: Bundle?) {
        val guideData =
            arguments?.let { BundleCompat.getParcelable(it, "guide_data", GuideData::class.java) }
        // Without parcelable guide data under "guide_data", nothing is set up: no player data
        // source, info listener or cover frame.
        if (guideData == null) return
        binding.titleTv.text = guideData.title
        videoRes = guideData.videoRes

        // 从raw资源加载引导视频
        val videoView = binding.videoView
        val preparedListener = LoopingPreparedListener()
        videoView.initMediaPlayer()
        try {
            val descriptor = videoView.resources.openRawResourceFd(guideData.videoRes)
            val fileDescriptor = descriptor.fileDescriptor
            // Offset and length are needed because a raw resource descriptor points into the
            // packaged APK rather than to a standalone file.
            videoView.mediaPlayer!!.setDataSource(fileDescriptor, descriptor.startOffset, descriptor.length)
            videoView.mediaPlayer!!.setOnPreparedListener(preparedListener)
            videoView.mediaPlayer!!.prepare()
            descriptor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Start is posted to the view's message queue, so it runs after initView returns and the
        // synchronous prepare has finished.
        binding.root.post { binding.videoView.mediaPlayer?.start() }

        binding.videoView.setOnInfoListener(SolnoNorInfoListener(this))

        lifecycleScope.launch {
            var bitmap: Bitmap? = null
            try {
                // Extraction runs off the main thread; any failure leaves bitmap null, and
                // setImageBitmap(null) then clears the cover.
                bitmap = withContext(Dispatchers.IO) {
                    binding.videoView.resources.openRawResourceFd(videoRes).use {
                        retriever.setDataSource(it.fileDescriptor, it.startOffset, it.length)
                    }
                    val frameTime =
                        binding.videoView.currentPosition.toLong() * 1000L
                    retriever?.getFrameAtTime(
                        frameTime,
                        MediaMetadataRetriever.OPTION_CLOSEST
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // If the view was destroyed while the IO work ran, binding must not be touched, so the
            // coroutine stops here.
            if (viewDestroyed) {
                return@launch
            }
            binding.coverImage.setImageBitmap(bitmap)
        }

    }

    override fun onDestroyView() {
        // Reset, release, then null the field, so the null-safe calls in onPause and onResume
        // never reach a released player.
        val videoView = binding.videoView
        videoView.mediaPlayer?.reset()
        videoView.mediaPlayer?.release()
        videoView.mediaPlayer = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Frees the retriever once per fragment instance, after every view it served is gone.
        retriever.release()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        binding.videoView.mediaPlayer?.start()
        // Shows the cover again 350 ms after resuming.
        binding.root.postDelayed({
            ViewUtils.setVisible(binding.coverImage, true)
        }, 350)
    }

    override fun onPause() {
        super.onPause()
        // Rewinding on pause makes the next resume replay from the beginning, with the cover shown
        // over the first frame.
        binding.videoView.mediaPlayer?.pause()
        binding.videoView.mediaPlayer?.seekTo(0)
        ViewUtils.setVisible(binding.coverImage, true)
    }
}
