/*
 * Drives a BatchModifySizeView highlight from an animator, copying each frame's value into
 * highlightIndex and redrawing.
 */
package app.cutout.support

import android.animation.ValueAnimator
import com.melvovan.drararix.module.cutout.view.BatchModifySizeView

class BatchModifySizeAnimListener(
    val view: BatchModifySizeView
): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must emit Int values, otherwise this cast throws ClassCastException.
        view.highlightIndex = animation.animatedValue as Int
        view.invalidate()
    }
}
