package view.helper

import android.animation.ValueAnimator
import com.melvovan.drararix.lib.base.view.BottomSheetLayout

/**
 * Moves the sheet to each frame's progress while it collapses.
 */
class CollapseUpdateListener(private val layout: BottomSheetLayout) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        layout.setProgress(animation.animatedValue as Float)
    }
}
