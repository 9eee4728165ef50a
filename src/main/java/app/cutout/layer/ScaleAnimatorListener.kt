/*
 * Rescales the owner's layer on each animation frame, then updates mask, shadow, watermark and
 * outline so they follow the draw matrix.
 */
package app.cutout.layer

import android.animation.ValueAnimator
import android.graphics.Matrix

class ScaleAnimatorListener(
    private val owner: LayerRenderer
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        owner.resetMatrix()
        val drawMatrix: Matrix = owner.drawMatrix
        val layerCenterPoint = owner.layerCenterPoint
        // postScale multiplies onto whatever resetMatrix leaves in the matrix, about the layer
        // centre, so a value of 1.2 enlarges 20% around that point.
        drawMatrix.postScale(value, value, layerCenterPoint.x, layerCenterPoint.y)
        owner.updateTemplateMask()
        owner.updateShadow()
        owner.updateWatermarkMatrix()
        owner.updateOutlineMatrix()
        owner.parentView.invalidate()
    }
}
