/*
 * Animates a scalable view from its base matrix toward a target zoom and shift, rebuilding the
 * display matrix on each frame and then passing the view to ScalableView.onMatrixUpdated.
 */
package app.cutout.support

import android.animation.ValueAnimator
import android.graphics.Matrix
import com.melvovan.drararix.module.cutout.view.ScalableView

class ScaleMatrixUpdater(
    val targetScale: Float,
    val translateX: Float,
    val translateY: Float,
    val target: ScalableView,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        // 缩放从 1 过渡到 targetScale，平移从 0 过渡到目标偏移
        val scale = (targetScale - 1f) * value + 1f
        val translationX = translateX * value
        val translationY = translateY * value
        val matrix: Matrix = target.displayMatrix
        // Starting from baseMatrix keeps each frame absolute: targetScale 3 at value 0.5 gives
        // scale 2 and half of each translation.
        matrix.set(target.baseMatrix)
        matrix.apply {
            // Scaling about the display rect's center comes first, so the translation that follows
            // is not itself scaled.
            postScale(scale, scale, target.displayRect.centerX(), target.displayRect.centerY())
            postTranslate(translationX, translationY)
        }
        ScalableView.onMatrixUpdated(target)
    }
}
