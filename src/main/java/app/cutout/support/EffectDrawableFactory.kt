/*
 * Runs one of three jobs on target, chosen by type, and casts target to the class that branch
 * needs, so a wrong pairing of type and target throws ClassCastException. Type 0 hands off to
 * LayerBackgroundProvider, type 1 confirms the action on a CutoutActivity, and any other value
 * builds a RaldeRaState. Callers receive Any and must cast the result themselves.
 */
package app.cutout.support

import android.content.res.Resources
import android.view.KeyEvent
import app.cutout.aistyle.RaldeRaState
import account.ui.listeners.SwitchHandler
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.ui.swap_face.AIRaldeRaActivity
import com.melvovan.drararix.module.cutout.view.CutoutLayerPreviewView

// Creates a value or runs an action on [target]; [type] selects which one.
class EffectDrawableFactory(
    val target: KeyEvent.Callback,
    val type: Int
) : Function0<Any> {

    /**
     * The action branch returns Unit, so callers cannot tell it apart from a value by type alone.
     */
    override fun invoke(): Any {
        when (type) {
            0 -> {
                return LayerBackgroundProvider(target as CutoutLayerPreviewView).invoke()
            }
            1 -> {
                val activity = target as CutoutActivity
                activity.onActionConfirmed()
                return Unit
            }
            else -> {
                val activity = target as AIRaldeRaActivity
                val checkPeriodUnit: Int
                val maxTimes: Int
                // functionType 14 gets 16dp and 5dp, and every other type gets 4dp for both. Each
                // is rounded as dp × density + 0.5, so at density 2.75 16dp becomes 44px and 5dp
                // becomes 14px. The density comes from the system display, not from the activity's
                // resources.
                if (activity.functionType == 14) {
                    checkPeriodUnit = (16.toFloat() * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                    maxTimes = (5.toFloat() * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                } else {
                    checkPeriodUnit = (4.toFloat() * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                    maxTimes = (4.toFloat() * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                }
                return RaldeRaState(2, checkPeriodUnit, maxTimes, SwitchHandler(activity, 3))
            }
        }
    }
}
