/*
 * Runnable that shows the batch activity's custom-size blur view through the main-thread
 * visibility helper.
 */
package app.cutout.enhance

import app.providers.setVisibleOnMainThread
import com.melvovan.drararix.module.cutout.ui.enhance.BatchEnhanceActivity

class CustomSizeBlurRunnable(private val activity: BatchEnhanceActivity) : Runnable {
    override fun run() {
        activity.binding.customSizeBlurView.setVisibleOnMainThread(true)
    }
}
