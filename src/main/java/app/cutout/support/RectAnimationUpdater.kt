/*
 * On each animation frame, moves every edge of the owner's bounds away from initialCopy by its own
 * delta times the animated fraction, then refits the image and redraws. initialError moves left,
 * initialCrop top, corrections right and blurIntensity bottom. For example, left 10 with a delta
 * of 30 at fraction 0.5 gives 25.
 */
package app.cutout.support

import android.animation.ValueAnimator
import android.graphics.RectF
import com.melvovan.drararix.module.cutout.view.BatchModifySizeView

class RectAnimationUpdater(
    val owner: BatchModifySizeView,
    val initialCopy: RectF,
    val initialError: Float,
    val initialCrop: Float,
    val corrections: Float,
    val blurIntensity: Float
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // This is the interpolated fraction, so an overshooting interpolator can push the edges
        // past their end values.
        val DEFAULT_STATE = animation.getAnimatedFraction()
        val bounds = owner.bounds
        bounds.set(
            initialCopy.left + initialError * DEFAULT_STATE,
            initialCopy.top + initialCrop * DEFAULT_STATE,
            initialCopy.right + corrections * DEFAULT_STATE,
            initialCopy.bottom + blurIntensity * DEFAULT_STATE
        )

        // The image matrix is refitted only while a bitmap is set, and the bounds change either
        // way.
        owner.bitmap?.also { owner.updateImageMatrix(it) }


        owner.invalidate()
    }
}
