/*
 * On each animation frame, moves a crop view by the animated fraction of a fixed offset and
 * redraws it.
 */
package app.cutout.support

import android.animation.ValueAnimator
import com.melvovan.drararix.module.cutout.view.CropImageView

class CropTranslateUpdater(
    val offset: Pair<Number, Number>,
    val cropView: CropImageView,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        val tx = offset.first.toFloat() * value
        val ty = offset.second.toFloat() * value
        // Resetting to startMatrix keeps the shift absolute: offset (100, -40) at value 0.5 gives
        // (50, -20), with no build-up across frames.
        cropView.currentMatrix.set(cropView.startMatrix)
        cropView.currentMatrix.postTranslate(tx, ty)
        if (cropView.needAdjust) {
            cropView.adjustImage()
        }
        cropView.invalidate()
    }
}
