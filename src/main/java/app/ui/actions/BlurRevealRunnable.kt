package app.ui.actions

import com.melvovan.drararix.module.vip.databinding.VipNewActivityBinding
import com.melvovan.drararix.module.vip.ui.NewVipActivity
import app.view.anim.ViewUtils

/**
 * A [Runnable] that shows the background blur view of [NewVipActivity]
 * unless the activity has been destroyed.
 */
class BlurRevealRunnable(
    val activity: NewVipActivity
) : Runnable {
    override fun run() {
        // Views are not touched once the activity is destroyed.
        if (activity.isDestroyed) return

        val blurView = (activity.binding as VipNewActivityBinding).bgBlurView
        ViewUtils.setVisible(blurView, true)
    }
}
