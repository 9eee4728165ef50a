package app.cutout.callbacks

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import solnonor.SolnoNorFragment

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
                // The posted runnable may run after the activity is gone, so it returns early.
                if (activity.isDestroyed) return
                val menuHelper = activity.menuHelper
                menuHelper.activity.showMenuFragment(4, menuHelper.textMenuFragment, false)
            }

            else -> {
                val fragment = target as SolnoNorFragment
                // Returns early when the binding is no longer active, before any view is touched.
                if (!fragment.isBindingActive) return
                val remeasuredHeight = fragment.binding.videoView.measuredHeight
                // Keeps a 1080:1774 ratio; height 1774 gives 1080 and 887 gives 540. Integer
                // division rounds down.
                val newWidth = (remeasuredHeight * 1080) / 1774
                // Card, video and cover all get the same size. Reassigning layoutParams makes each
                // view lay out again.
                val lp = fragment.binding.cardView.layoutParams
                lp.width = newWidth
                lp.height = remeasuredHeight
                fragment.binding.cardView.layoutParams = lp

                val videoViewLayoutParams = fragment.binding.videoView.layoutParams
                videoViewLayoutParams.width = newWidth
                videoViewLayoutParams.height = remeasuredHeight
                fragment.binding.videoView.layoutParams = videoViewLayoutParams

                val coverImageLayoutParams = fragment.binding.coverImage.layoutParams
                coverImageLayoutParams.width = newWidth
                coverImageLayoutParams.height = remeasuredHeight
                fragment.binding.coverImage.layoutParams = coverImageLayoutParams
            }
        }
    }
}
