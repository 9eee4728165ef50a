/*
 * Each frame interpolates the scale and the x and y translation between their start and end
 * values. It builds the matrix in the view's tempMatrix, copies that into imageMatrix and redraws.
 */
package app.cutout.support

import android.animation.ValueAnimator
import com.melvovan.drararix.module.cutout.view.TaltaLixDisplayView

class TaltaLixMatrixAnimator(
    private val scaleStart: Float,
    private val scaleEnd: Float,
    private val translateXStart: Float,
    private val translateXEnd: Float,
    private val translateYStart: Float,
    private val translateYEnd: Float,
    private val view: TaltaLixDisplayView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val fraction = animator.animatedValue as Float
        // For example, a fraction of 0.5 between scale 1 and 3 gives 2.
        val scale = scaleStart + ((scaleEnd - scaleStart) * fraction)
        val translateX = translateXStart + ((translateXEnd - translateXStart) * fraction)
        val translateY = translateYStart + ((translateYEnd - translateYStart) * fraction)
        view.tempMatrix.reset()
        // The scale pivots on the origin before the translation, so translateX and translateY are
        // the final image offset.
        view.tempMatrix.setScale(scale, scale, 0f, 0f)
        view.tempMatrix.postTranslate(translateX, translateY)
        view.imageMatrix.set(view.tempMatrix)
        view.invalidate()
    }
}
