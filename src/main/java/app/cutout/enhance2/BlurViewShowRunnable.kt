package app.cutout.enhance2

import app.view.anim.ViewUtils
import com.melvovan.drararix.module.cutout.ui.enhance.BatchEnhanceActivity
import eightbitlab.com.blurview.BlurView

/**
 * Runnable that shows the blur overlay view in BatchEnhanceActivity.
 * Fields: activity — the BatchEnhanceActivity holding the blur view
 */
class BlurViewShowRunnable(private val activity: BatchEnhanceActivity) : Runnable {
    /**
     * Only shows the blur view. Nothing here hides it again.
     */
    override fun run() {
        val binding = activity.binding
        val blurView: BlurView = binding.customSizeBlurView
        ViewUtils.setBlurVisible(blurView, true)
    }
}
