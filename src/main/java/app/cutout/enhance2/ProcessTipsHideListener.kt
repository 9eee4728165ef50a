/*
 * Hides the batch screen's process tips text when an animation ends. Animator also calls
 * onAnimationEnd after a cancel, so a cancelled animation hides it too.
 */
package app.cutout.enhance2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.view.anim.ViewUtils
import com.melvovan.drararix.module.cutout.ui.enhance.BatchEnhanceActivity

internal class ProcessTipsHideListener(private val activity: BatchEnhanceActivity) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        ViewUtils.setVisible(activity.binding.processTipsTv, visible = false)
    }
}
