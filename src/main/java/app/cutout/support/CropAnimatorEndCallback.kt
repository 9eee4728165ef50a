/*
 * Reacts only to the end of an animation on a CropImageView, turning it into a delayed recenter;
 * start, repeat and cancel do nothing.
 */
package app.cutout.support

import android.animation.Animator
import com.melvovan.drararix.module.cutout.view.CropImageView

/**
 * 动画结束 1 秒后执行 recenterRunnable。
 */
class CropAnimatorEndCallback(private val view: CropImageView) : Animator.AnimatorListener {

    /**
     * Cancel needs no handling, because Animator also calls onAnimationEnd after a cancel.
     */
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // 取消已排队的 recenterRunnable，1 秒后再执行
        view.removeCallbacks(view.recenterRunnable)
        // Removing first leaves a single pending recenter, so back-to-back animations push it
        // later instead of stacking runs.
        view.postDelayed(view.recenterRunnable, 1000L)
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
