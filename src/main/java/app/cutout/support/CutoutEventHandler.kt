package app.cutout.support

import android.view.View

import analytics2.AnalyticsLogger
import app.exception.CutoutException
import app.cutout.tortetro.TorteTroPointsAnimator
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.ui.edit.TorteTroActivity
import app.bitmap3.ToastHelper
import network.WXNetworkException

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
        val activity = listener as CutoutActivity
        val ex = p as Throwable
        // Loading is cleared first so the UI unlocks whatever the error turns out to be.
        activity.imageRetouchLayout?.apply {
            isAiProcessing = false
            binding.fixImageView.setLoading(false)
        }
        val realEx = if (ex is CutoutException) ex.cause else ex
        // A network error with status 15030, even when wrapped in a CutoutException, shows the
        // limit dialog. Every other error gives a generic toast.
        if (realEx is WXNetworkException && realEx.status == 15030) { 
            activity.showRetouchLimitDialog()
        } else {
            ToastHelper.showSimpleToast(
                activity.applicationContext,
                activity.getString(R.string.key_process_error)
            )
        }
        Unit
    }
    else -> {
        TorteTroPointsAnimator(listener as TorteTroActivity).invoke(p)
        Unit
    }
}
}
}
