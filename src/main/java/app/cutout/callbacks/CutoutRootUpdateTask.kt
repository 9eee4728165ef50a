package app.cutout.callbacks

import app.view.anim.ViewUtils
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

/** Applies [ViewUtils.playAnimation] to the activity's root view unless the activity is destroyed. */
class CutoutRootUpdateTask(
    val activity: CutoutActivity,
) : Runnable {
    override fun run() {
        // This may run after the activity is destroyed. The root view is then not animated.
        if (activity.isDestroyed) return
        ViewUtils.playAnimation(activity.binding.root)
    }
}
