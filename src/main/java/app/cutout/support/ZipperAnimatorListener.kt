/*
 * Keeps the ZipperView's guide flags in step with its animation. Start marks the guide as
 * animating, and end clears all three flags and redraws. Cancelling an Animator also delivers
 * onAnimationEnd, so a cancelled guide is cleared as well.
 */
package app.cutout.support

import android.animation.Animator
import com.melvovan.drararix.module.cutout.view.ZipperView

class ZipperAnimatorListener(
    val owner: ZipperView
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        owner.showGuide = false
        owner.guideActive = false
        owner.guideAnimated = false

        owner.invalidate()
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        owner.guideAnimated = true
    }
}
