/*
 * Animates a pan of TaltaLixDisplayView: each tick scales the offset (dx, dy) by the animated
 * value and applies it to a copy of the fixed base matrix.
 */
package app.cutout.support

import android.animation.ValueAnimator
import android.graphics.Matrix
import com.melvovan.drararix.module.cutout.view.TaltaLixDisplayView

class TaltaLixAnimListener(
    private val view: TaltaLixDisplayView,
    private val matrix: Matrix,
    private val dx: Float,
    private val dy: Float
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val currentValue = animation.animatedValue as Float
        with(view) {
            // Starting from the base matrix every tick stops offsets from adding up; value 0.5
            // with dx 40 shifts 20 px.
            tempMatrix.set(matrix)
            tempMatrix.postTranslate(dx * currentValue, dy * currentValue)
            displayMatrix.set(tempMatrix)
            invalidate()
        }
    }
}
