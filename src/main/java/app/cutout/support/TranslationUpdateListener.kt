/*
 * On each frame, the animator's Float value is stored in the view's animationValue and the view is
 * invalidated, so the next draw uses it.
 */
package app.cutout.support

import android.animation.ValueAnimator
import com.melvovan.drararix.module.cutout.view.ImageTranslationView

class TranslationUpdateListener(val view: ImageTranslationView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        view.animationValue = value
        view.invalidate()
    }
}
