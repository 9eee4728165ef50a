/*
 * Copies each animated Float into TextColorView.currentRadius and invalidates, so the view redraws
 * at that radius every frame.
 */
package app.cutout.support

import android.animation.ValueAnimator
import com.melvovan.drararix.module.cutout.view.TextColorView

class TextColorAnimListener(private val view: TextColorView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.currentRadius = animation.animatedValue as Float
        view.invalidate()
    }
}
