/*
 * Handles a result value according to a type code. Type 0 refreshes a points dialog's message with
 * the current deduct-points figure. Type 1 forwards an Int to AddImagesCallback for a
 * BrabeToInputSheet. Any other type treats the value as an Exception from the report submission:
 * it logs it, closes the loading dialog and shows an error toast.
 */
package app.alvarel

import brabeto.AddImagesCallback
import brabeto.BrabeToInputSheet
import app.norlanex.LoadingDialog
import app.bitmap3.ToastHelper
import app.vip.VipManager
import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.databinding.CutoutDialogPointsConsumeBinding
import com.melvovan.drararix.module.main.ui.feedback.ReportActivity

class ResultCallback(private val target: Any, private val type: Int) : Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        when (type) {
            0 -> {
                val dialog = target as CutoutPointsConsumeDialog
                (dialog.binding as CutoutDialogPointsConsumeBinding).contentTv.text = dialog.getString(
                    R.string.key_deduct_points_message,
                    VipManager.singletonHolder.getInstance().getDeductPoints()
                )
            }
            1 -> AddImagesCallback(target as BrabeToInputSheet).invoke(o as Int)
            else -> {
                val activity = target as ReportActivity
                // The cast is unchecked, so a value here that is not an Exception throws
                // ClassCastException.
                val error = o as Exception
                Logger.e("reportContent error: $error")
                (activity.reportItems.value as LoadingDialog).dismissAllowingStateLoss()
                ToastHelper.showScreenshotToast(
                    activity,
                    activity.getString(R.string.key_feedback_commit_error),
                    28
                )
            }
        }
    }
}
