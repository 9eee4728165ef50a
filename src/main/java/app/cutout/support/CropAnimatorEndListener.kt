/*
 * Does the same as CropAnimatorEndCallback: each animation end reschedules the CropImageView's
 * recenterRunnable, and the other callbacks are empty.
 */
package app.cutout.support

import android.animation.Animator
import com.melvovan.drararix.module.cutout.view.CropImageView

class CropAnimatorEndListener(private val view: CropImageView) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // 取消已排队的 recenterRunnable，1 秒后再执行
        view.removeCallbacks(view.recenterRunnable)
        // An end at time t recenters at t+1s, unless another end comes first and restarts the
        // wait.
        view.postDelayed(view.recenterRunnable, 1000L)
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
