package app.cutout.support

import android.view.View

import app.cutout.callbacks.RetouchFailureCallback
import analytics2.AnalyticsLogger
import app.cutout.tortetro.PremiumCountAnimatorListener
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.ui.edit.TorteTroActivity
import app.vip.VipManager
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator

class CutoutEventHandler(val listener: View.OnClickListener, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
    return when (kind) {
    0 -> {
        val holder = listener as ManualCutoutPanel
        val erase = p as Boolean
        val binding = holder.binding
        if (erase) {
            // true selects erase mode (0) and false selects restore mode (1). Each choice logs its
            // own event.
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
        val activity = listener as TorteTroActivity
        val binding = activity.binding
        // Non-numeric text counts as 0. For example, with "3" shown and totalDuration 10, the
        // values passed on are 3 and 7.
        val currentFreeTime = binding.premiumTv.text.toString().toLongOrNull() ?: 0L
        val totalFreeTime = VipManager.instance.totalDuration - currentFreeTime
        // This runs 0 to 1 over 500 ms. The listener turns each fraction into the displayed count.
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500L
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(
                PremiumCountAnimatorListener(
                    currentFreeTime,
                    totalFreeTime,
                    activity
                )
            )
            start()
        }
        Unit
    }
}
}
}
