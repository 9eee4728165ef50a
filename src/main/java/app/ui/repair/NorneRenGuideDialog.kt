/*
 * Shows a guide dialog that loops a bundled demo video in a box sized to the screen, records that
 * the guide was shown and logs an exposure event. initView sizes the video box, loads and starts
 * the player from an asset chosen by distribution, wires both buttons and, once layout is done,
 * moves the close button below the content. onDestroyView releases the player. Only the try-now
 * button calls dismissListener after dismissing; the close button just dismisses.
 */
package app.ui.repair

import android.content.res.Resources
import android.os.Bundle
import android.view.ViewGroup
import app.analytics.EventTracker
import app.file.ScreenUtils
import app.dialog3.BaseBindingDialogFragment
import app.kv.KvStore
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.module.main.databinding.DialogNorneRenGuideBinding

class NorneRenGuideDialog : BaseBindingDialogFragment<DialogNorneRenGuideBinding>(DialogNorneRenGuideBinding::inflate) {
    var dismissListener: (() -> Unit)? = null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val binding = binding!!
        setupBlurBackground(binding.blurView)
        val screenW = ScreenUtils.getScreenWidth()
        val margin = (40 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        // Keeps a 1080:1440 width-to-height ratio. At a screen width of 1080px and density 3, the
        // margin is 120px, the width is 840 and the height is 840*1440/1080 = 1120. The division
        // is done in integers and truncates.
        val targetH = (screenW - 2 * margin) * 1440 / 1080
        binding.videoLayout.layoutParams = binding.videoLayout.layoutParams.apply { height = targetH }
        val videoPath = if (!AppConfig.distribution().isMainland()) "video/vid_photo_repair.mp4" else "video/vid_photo_repair_cn.mp4"
        binding.videoView.initOrResetPlayer()
        try {
            val videoFd = binding.videoView.context.assets.openFd(videoPath)
            binding.videoView.mediaPlayer.setDataSource(videoFd.fileDescriptor, videoFd.startOffset, videoFd.length)
            binding.videoView.mediaPlayer.setOnPreparedListener { it.isLooping = true }
            binding.videoView.mediaPlayer.prepare()
            videoFd.close()
            binding.videoView.mediaPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.rootLayout.elevation = 24 * Resources.getSystem().displayMetrics.density + 0.5f
        binding.tryNowBtn.setOnClickListener {
            dismissAllowingStateLoss()
            dismissListener?.invoke()
        }
        binding.closeIv.setOnClickListener { dismissAllowingStateLoss() }
        // Posted so that rootLayout.bottom holds its laid-out value. isBindingActive skips the
        // update if the view has already been torn down.
        binding.rootLayout.post {
            if (isBindingActive()) (binding.closeIv.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                binding.rootLayout.bottom + (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
        }
        // The store may be null, and in that case the shown flag is not saved.
        KvStore.getInstance().store?.encode("key_show_photo_repair_dialog", true)
        EventTracker.trackEvent("expose_FunctionGuide")
    }

    override fun onDestroyView() {
        // The player lives past the view unless it is released here.
        binding?.videoView?.apply {
            mediaPlayer?.release()
            mediaPlayer = null
        }
        super.onDestroyView()
    }
}
