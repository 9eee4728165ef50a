/*
 * Dispatches one callback by kind: 0 switches a ManualCutoutPanel's brush between erase and
 * restore and logs the choice, 1 forwards a Throwable to RetouchFailureCallback, and any other
 * kind hands the argument to TorteTroPointsAnimator.
 */
package app.cutout.support

import android.view.View

import app.cutout.callbacks.RetouchFailureCallback
import analytics2.AnalyticsLogger
import app.cutout.tortetro.TorteTroPointsAnimator
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.ui.edit.TorteTroActivity

class CutoutEventHandler(val listener: View.OnClickListener, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
    return when (kind) {
    0 -> {
        // The listener and the argument are cast to the types that each kind expects, and a
        // mismatch throws ClassCastException.
        val holder = listener as ManualCutoutPanel
        val erase = p as Boolean
        val binding = holder.binding
        if (erase) {
            binding.manualCutoutView.setBrushMode(0)
            AnalyticsLogger.instance.logEvent("click_Refine_Erase")
        } else {
            binding.manualCutoutView.setBrushMode(1)
            AnalyticsLogger.instance.logEvent("click_Refine_Restore")
        }
        Unit
    }
    1 -> {
        RetouchFailureCallback(listener as CutoutActivity).invoke(p as Throwable)
        Unit
    }
    else -> {
        TorteTroPointsAnimator(listener as TorteTroActivity).invoke(p)
        Unit
    }
}
}
}
