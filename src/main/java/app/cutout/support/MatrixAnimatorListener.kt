/*
 * Each frame reads the animated value as a Float, so the animator must produce floats, and both
 * arrays need at least nine entries.
 */
package app.cutout.support

import android.animation.ValueAnimator
import android.graphics.Matrix
import app.permission2.AnimatedValueUtil
import com.melvovan.drararix.module.cutout.view.TaltaLixDisplayView

/**
 * Interpolates the view's image matrix between two sets of matrix values.
 */
internal class MatrixAnimatorListener(
    private val startValues: FloatArray,
    private val endValues: FloatArray,
    private val view: TaltaLixDisplayView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val progress = AnimatedValueUtil.getAnimatedValueOrThrow(animator, "it", "null cannot be cast to non-null type kotlin.Float") as Float
        val matrix = Matrix()
        val values = FloatArray(9)
        for (i in values.indices) {
            // Linear blend per entry: start 1, end 3 and progress 0.25 give 1 + 2 × 0.25 = 1.5.
            values[i] = startValues[i] + (endValues[i] - startValues[i]) * progress
        }
        matrix.setValues(values)
        // Writes the values into the matrix object the view returns, and invalidate then requests
        // a redraw.
        view.getImageMatrix().set(matrix)
        view.invalidate()
    }
}
