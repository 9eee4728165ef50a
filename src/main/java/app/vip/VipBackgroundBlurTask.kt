package app.vip

import app.providers.setVisibleOnMainThread
import com.melvovan.drararix.module.vip.ui.NewVipActivity

/**
 * Shows the background blur view unless the activity is already destroyed.
 */
class VipBackgroundBlurTask(private val activity: NewVipActivity) : Runnable {
    /**
     * A delayed post can outlive the activity, so skip once destroyed.
     */
    override fun run() {
        if (activity.isDestroyed) return
        activity.binding.bgBlurView.setVisibleOnMainThread(true)
    }
}
