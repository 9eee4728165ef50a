/*
 * Shows a guide video and title from the "guide_data" argument, with a still frame as a cover
 * until playback renders. Setup grabs a frame on an IO thread into the cover, and
 * VideoStartListener fades the cover out. Pause rewinds and reshows the cover, and resume restarts
 * playback. The player is released with the view, the retriever in onDestroy.
 */
package solnonor

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import app.providers.setVisibleOnMainThread
import com.melvovan.drararix.module.main.R
import com.melvovan.drararix.module.main.data.GuideData
import com.melvovan.drararix.module.main.databinding.FragmentSolnoNorBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SolnoNorFragment : BaseFragment<FragmentSolnoNorBinding>(SolnoNorBindingInflater) {

    /**
     * onDestroy releases it, creating it first if it was never used.
     */
    private val frameRetriever by lazy { MediaMetadataRetriever() }
    var videoRes = R.raw.guide_01

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
         // Without arguments or a parcelable under this key, nothing is set up and the default
         // videoRes stays.
         val data  = BundleCompat.getParcelable(it, "guide_data", GuideData::class.java)
            if (data != null) {
                with(data){
                    binding.titleTv.text = title
                    // Qualified because inside with(data) the bare name refers to data's videoRes.
                    this@SolnoNorFragment.videoRes = videoRes
                    binding.videoView.setVideoResource(videoRes,LoopingVideoPreparedListener())
                    binding.root.post(VideoSizeRunnable(this@SolnoNorFragment))
                    binding.videoView.setOnInfoListener(VideoStartListener(this@SolnoNorFragment))
                }
                lifecycleScope.launch {
                    var frame: Bitmap? = null
                    try {
                        frame = withContext(Dispatchers.IO) {
                            binding.videoView.resources.openRawResourceFd(videoRes).use { fd ->
                                frameRetriever.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
                            }
                            val position = binding.videoView.currentPosition
                            frameRetriever?.getFrameAtTime(
                                position * 1000L,
                                MediaMetadataRetriever.OPTION_CLOSEST
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The coroutine can resume after the view has been destroyed, so the binding
                    // is not touched then.
                    if(viewDestroyed)return@launch

                    // frame stays null if the grab threw, which clears the cover image.
                    binding.coverImage.setImageBitmap(frame)
                }
            }
        }

    }

    override fun onDestroyView() {
        with (binding.videoView){
            mediaPlayer?.reset()
            mediaPlayer?.release()
            mediaPlayer = null
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        frameRetriever.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.videoView.mediaPlayer?.pause()
        // Rewinding means resume restarts from the start, behind the cover shown next.
        binding.videoView.mediaPlayer?.seekTo(0)
        binding.coverImage.setVisibleOnMainThread(true)
    }

    override fun onResume() {
        super.onResume()
        binding.videoView.mediaPlayer?.start()
        binding.root.postDelayed(CoverGoneRunnable(this),350)
    }
}
