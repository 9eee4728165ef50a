/*
 * Hides the batch screen's process tips view when its animation ends, using the main-thread
 * visibility helper. A canceled animation also reaches onAnimationEnd, so the view is hidden then
 * too.
 */
package app.cutout.enhance

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.providers.setVisibleOnMainThread
import com.melvovan.drararix.module.cutout.ui.enhance.BatchEnhanceActivity

class ProcessTipsHideListener(private val activity: BatchEnhanceActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.binding.processTipsTv.setVisibleOnMainThread(false)
    }
}
