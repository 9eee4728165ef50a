package app.cutout.callbacks

import app.bitmap3.ToastHelper
import app.exception.CutoutException
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import network.WXNetworkException

/**
 * A retouch task of the editor's remove panel failed: the panel is unlocked, and the user is told
 * that this picture reached its retouch limit or that processing failed.
 */
class RetouchFailureCallback(private val activity: CutoutActivity) : (Throwable) -> Unit {
    override fun invoke(ex: Throwable) {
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
    }
}
