/*
 * Per frame, rebuilds the view's displayMatrix from its base matrix, scaling around the image
 * centre and translating in proportion to the animated value, then notifies the view.
 */
package app.cutout.support

import android.animation.ValueAnimator
import com.melvovan.drararix.module.cutout.view.ScalableView

class ScaleAnimListener(
    val startScale: Float,
    val translateX: Float,
    val translateY: Float,
    val view: ScalableView,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        // Goes from 1 at the start of the animation to startScale at its end
        val scale = (startScale - 1) * value + 1
        val transX = translateX * value
        val transY = translateY * value
        // Starting from baseMatrix keeps frames from compounding; with startScale 2 and value 0.5,
        // scale is 1.5 and half the translation applies.
        view.displayMatrix.set(view.baseMatrix)
        view.displayMatrix.postScale(scale, scale, view.imageRect.centerX(), view.imageRect.centerY())
        view.displayMatrix.postTranslate(transX, transY)

        view.onMatrixChanged()
    }
}
