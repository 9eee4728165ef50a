/*
 * Animates a view's display matrix by blending each of the nine values linearly from fromMatrix to
 * toMatrix by the animator's Float value, then redraws the view. For example, a scale going from 1
 * to 3 reads 2 at a ratio of 0.5.
 */
package app.cutout.support

import android.animation.ValueAnimator
import android.graphics.Matrix
import com.melvovan.drararix.module.cutout.view.TaltaLixDisplayView

class MatrixAnimationListener(
    private val fromMatrix: FloatArray,
    private val toMatrix: FloatArray,
    private val view: TaltaLixDisplayView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val ratio = animator.animatedValue as Float
        val matrix = Matrix()
        val matrix9f = FloatArray(9)
        for (i in matrix9f.indices) {
            matrix9f[i] = fromMatrix[i] + (toMatrix[i] - fromMatrix[i]) * ratio
        }
        matrix.setValues(matrix9f)
        view.displayMatrix.set(matrix)
        view.invalidate()
    }


}
