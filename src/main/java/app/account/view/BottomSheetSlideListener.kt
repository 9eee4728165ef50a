/*
 * Drives the bottom sheet's slide by passing each animated Float value to the layout's
 * updateProgress, one call per frame.
 */
package app.account.view

import android.animation.ValueAnimator
import com.melvovan.drararix.lib.base.view.BottomSheetLayout

class BottomSheetSlideListener(
    val bottomSheetLayout: BottomSheetLayout
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = animation.animatedValue as Float
        bottomSheetLayout.updateProgress(progress)
    }
}
