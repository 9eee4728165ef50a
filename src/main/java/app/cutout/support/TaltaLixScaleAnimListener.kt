/*
 * Keeps the view's animating flag set during a scale animation, then clears it once the animation
 * finishes.
 */
package app.cutout.support

import android.animation.Animator
import com.melvovan.drararix.module.cutout.view.TaltaLixDisplayView

/**
 * 动画结束后记录矩阵当前的缩放值
 */
class TaltaLixScaleAnimListener(private val view: TaltaLixDisplayView) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator?) {
        view.animating = true
    }

    override fun onAnimationEnd(animator: Animator?) {
        view.animating = false
        val matrixValues = FloatArray(9)
        view.imageMatrix.getValues(matrixValues)
        // Index 0 is the matrix's x-scale term; it equals the scale only while the matrix has no
        // rotation or skew.
        view.baseScale = matrixValues[0]
    }

    override fun onAnimationCancel(animator: Animator?) {
    }

    override fun onAnimationRepeat(animator: Animator?) {
    }
}
