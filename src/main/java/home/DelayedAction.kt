package home

import app.photowall.PhotoWallSheet
import com.melvovan.drararix.module.vip.R
import com.melvovan.drararix.module.vip.ui.OverseaVipActivity
import imageutil.ToastUtils

/**
 * Type 0 targets PhotoWallSheet and every other type targets OverseaVipActivity. The isAdded
 * and isDestroyed checks skip work once the target is gone.
 */
class DelayedAction(
    private val target: Any?,
    private val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val this_ = target as PhotoWallSheet
                if (this_.isAdded) {
                    // Allowing state loss lets the dismiss still run if it fires after state has
                    // been saved.
                    this_.dismissAllowingStateLoss()
                }
            }
            else -> {
                val this_ = target as OverseaVipActivity
                if (!this_.isDestroyed) {
                    ToastUtils.showToastWithBackground(
                        this_.applicationContext,
                        this_.getString(R.string.key_recoveried)
                    )
                }
            }
        }
    }
}
