package app.ui.repair

import android.content.res.Resources
import android.os.Bundle
import analytics2.AnalyticsLogger
import app.file.ScreenUtils
import app.cutout.support.ShadowPaintProvider2
import app.dialog3.BaseBindingDialogFragment
import app.kv.KvStore
import app.view.anim.ViewUtils
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.module.main.databinding.DialogNorneRenGuideBinding

class NorneRenGuideDialog : BaseBindingDialogFragment<DialogNorneRenGuideBinding>(DialogNorneRenGuideBinding::inflate) {
    var controller: ShadowPaintProvider2? = null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setupBlurBackground(binding.blurView)
        val screenW = ScreenUtils.getScreenWidth()
        val margin = (40 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        // The video area keeps a 1080:1440 width-to-height ratio inside 40dp side margins. At
        // screen width 1080 and density 3, the margin is 120, the width is 840 and the height is
        // 1120.
        val targetH = (screenW - 2 * margin) * 1440 / 1080
        binding.videoLayout.layoutParams = binding.videoLayout.layoutParams.apply { height = targetH }
        // Mainland distributions play their own video asset.
        val videoPath = if (!AppConfig.distribution().isMainland()) "video/vid_photo_repair.mp4" else "video/vid_photo_repair_cn.mp4"
        binding.videoView.initOrResetPlayer()
        try {
            val videoFd = binding.videoView.context.assets.openFd(videoPath)
            binding.videoView.mediaPlayer.setDataSource(videoFd.fileDescriptor, videoFd.startOffset, videoFd.length)
            binding.videoView.mediaPlayer.setOnPreparedListener(VideoPreparedListener())
            // prepare() blocks until the player is ready, and the descriptor is closed only after
            // that.
            binding.videoView.mediaPlayer.prepare()
            videoFd.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.videoView.setOnInfoListener(VideoInfoListener())
        // The safe call lets this line run even when the player is null.
        binding.videoView.mediaPlayer?.start()
        // The shadow radius is 24dp in pixels.
        ViewUtils.applyShadow(binding.rootLayout, 24 * Resources.getSystem().displayMetrics.density + 0.5f, 0.0f, 0.0f, 0, 125)
        binding.tryNowBtn.setOnClickListener(TryNowClickListener(this))
        binding.closeIv.setOnClickListener(CloseClickListener(this, 0))
        // Posted so the close button is placed after rootLayout has been laid out and its bottom
        // is known.
        binding.rootLayout.post(RepairGuideRunnable(this, 0))
        // Stores that the guide has been shown.
        KvStore.getInstance().save("key_show_photo_repair_dialog", true)
        AnalyticsLogger.getInstance()
        AnalyticsLogger.logEvent("expose_FunctionGuide")
    }
}
