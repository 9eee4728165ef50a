/*
 * Flags the ZipperView as animating while the animator runs; when it ends, clears that flag,
 * switches the guide off and redraws.
 */
package app.cutout.support

import android.animation.Animator
import com.melvovan.drararix.module.cutout.view.ZipperView

class ZipperAnimListener(
    val view: ZipperView
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        view.animating = true
    }

    override fun onAnimationEnd(animation: Animator) {
        view.apply {
            showGuide = false
            guideEnabled = false
            animating = false
            invalidate()
        }
    }

    /**
     * Animator.cancel also calls onAnimationEnd, so the flags are still reset.
     */
    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
