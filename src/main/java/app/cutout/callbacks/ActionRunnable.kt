/*
 * A single Runnable serves two unrelated screens, and behavior decides how target is cast. Mode 0
 * expects a CutoutActivity and shows its text menu fragment. Any other value wraps a
 * SolnoNorFragment target in VideoSizeRunnable and runs it. A target of the wrong type throws
 * ClassCastException when run.
 */
package app.cutout.callbacks

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import solnonor.SolnoNorFragment
import solnonor.VideoSizeRunnable

/**
 * 0：未销毁时显示菜单面板；其它：按视频高度调整引导视频各视图的尺寸。
 */
class ActionRunnable(
    val target: Any,
    val behavior: Int,
) : Runnable {
    override fun run() {
        when (behavior) {
            0 -> {
                val activity = target as CutoutActivity
                // When the activity is already destroyed, the fragment is not shown at all.
                if (activity.isDestroyed) return
                val menuHelper = activity.menuHelper
                menuHelper.activity.showFragment(4, menuHelper.textMenuFragment, false)
            }

            else -> VideoSizeRunnable(target as SolnoNorFragment).run()
        }
    }
}
