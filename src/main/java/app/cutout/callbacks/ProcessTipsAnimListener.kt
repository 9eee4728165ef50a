/*
 * Shrinks the process tips view as an animation runs. Each update sets its height to (1 − value) ×
 * maxHeight, so maxHeight 200 at value 0.25 gives 150.
 */
package app.cutout.callbacks

import android.animation.ValueAnimator
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity

class ProcessTipsAnimListener(
    private val activity: LorroVexActivity,
    private val maxHeight: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        val vb = activity.binding
        val lp = vb.processTipsTv.layoutParams
        lp.height = ((1f - value) * maxHeight).toInt()
        vb.processTipsTv.layoutParams = lp
    }
}
