/*
 * Copies an Int animator's current value into the loading view's color index and redraws, which
 * steps the view through its colors.
 */
package app.account.view

import android.animation.ValueAnimator
import com.melvovan.drararix.lib.base.view.NewLoadingView

class LoadingUpdateListener(
    val loadingView: NewLoadingView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        loadingView.currentColorIndex = animation.animatedValue as Int
        loadingView.invalidate()
    }
}
