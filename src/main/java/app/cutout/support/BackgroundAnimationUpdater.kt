/*
 * Drives a view's scale-and-translate animation. On each animator tick it linearly interpolates
 * the scale and the X/Y offsets between their start and end values. It then installs the resulting
 * matrix as the view's draw matrix. The animator must produce Float values, which are read as the
 * interpolation fraction.
 */
package app.cutout.support

import android.animation.ValueAnimator
import com.melvovan.drararix.module.cutout.view.TaltaLixDisplayView

internal class BackgroundAnimationUpdater(
    private val scaleStart: Float,
    private val scaleEnd: Float,
    private val translateXStart: Float,
    private val translateXEnd: Float,
    private val translateYStart: Float,
    private val translateYEnd: Float,
    private val view: TaltaLixDisplayView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedValue as Float
        // Linear interpolation: with scaleStart 1, scaleEnd 2 and fraction 0.25 the scale is 1.25;
        // fraction 0 gives the start values and fraction 1 the end values.
        val scaleAtFraction = (scaleEnd - scaleStart) * fraction + scaleStart
        val translateXAtFraction =
            (translateXEnd - translateXStart) * fraction + translateXStart
        val translateYAtFraction =
            (translateYEnd - translateYStart) * fraction + translateYStart
        view.animMatrix.reset()
        val matrix = view.animMatrix
        // Scaling pivots on the origin, and the translation is applied after it, so the offsets
        // are not themselves scaled.
        matrix.setScale(scaleAtFraction, scaleAtFraction, 0f, 0f)
        matrix.postTranslate(translateXAtFraction, translateYAtFraction)
        // animMatrix is reset and rebuilt on every tick. drawMatrix receives its values, and
        // invalidate then requests a redraw.
        view.drawMatrix.set(matrix)
        view.invalidate()
    }
}
