/*
 * Copies each animation frame's float value into the view's loading progress, then invalidates the
 * view so the new progress is redrawn.
 */
package app.cutout.support

import android.animation.ValueAnimator

import com.melvovan.drararix.module.cutout.view.ImageTranslationView

class ImageTranslationUpdateListener(val view: ImageTranslationView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        view.loadingProgress = animator.animatedValue as Float
        view.invalidate()
    }
}
