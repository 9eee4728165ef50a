/*
 * Handles a click according to an integer type code and casts the target to the class that code
 * expects. Type 0 dismisses a points dialog. Type 1 applies a shadow and closes a shadow layout.
 * Type 2 submits a report. Any other type restarts a login countdown. A target of the wrong class
 * throws ClassCastException.
 */
package app.alvarel

import android.view.View
import app.factory.BaseCustomLayout
import app.account.view.LoginCountDownTimer
import app.cutout.layout.MoveShadowLayout
import com.melvovan.drararix.lib.base.view.LoginEditTextView
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutMoveShadowBinding
import com.melvovan.drararix.module.main.databinding.ActivityReportBinding
import com.melvovan.drararix.module.main.ui.feedback.ReportActivity
import app.studio.ReportOrVipCheckAction
import app.permission2.ViewModelExt
import feedback.ErrorResultCallback
import feedback.FeedbackBase
import feedback.FeedbackReportTask
import app.norlanex.LoadingDialog

class ClickHandler2(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                (target as CutoutPointsConsumeDialog).dismissAllowingStateLoss()
            }
            // The current layer's shadow parameters reach imageInfo only when both the layer and
            // its parameters are non-null, but the layout is dismissed in every case.
            1 -> {
                val shadowLayout = target as MoveShadowLayout
                val currentLayer = (shadowLayout.binding as CutoutLayoutMoveShadowBinding).transformView.currentLayer
                if (currentLayer != null) {
                    val shadowParams = currentLayer.shadowParams
                    if (shadowParams != null) {
                        shadowLayout.imageInfo.invoke(shadowParams)
                    }
                }
                BaseCustomLayout.dismiss(shadowLayout, true, 2)
            }
            // The loading dialog is shown before the task launches, and ResultCallback type 2
            // dismisses it on failure. A null reportText is sent as an empty string.
            2 -> {
                val activity = target as ReportActivity
                val content = (activity.binding as ActivityReportBinding).contentEdit.text.toString()
                val loadingDialog = activity.reportItems.value as LoadingDialog
                val supportFragmentManager = activity.supportFragmentManager
                loadingDialog.show(supportFragmentManager, "")
                val viewModel = activity.viewModel.value as FeedbackBase
                val reportText = activity.reportText
                val extra = if (reportText != null) reportText else ""
                val onSuccess = ReportOrVipCheckAction(activity, 1)
                val onError = ResultCallback(activity, 2)
                ViewModelExt.launchTask(viewModel, FeedbackReportTask(content, extra, null), ErrorResultCallback(onSuccess, onError))
            }
            else -> {
                // The timer already stored in editStateListener is cancelled before a new one
                // replaces it, so an earlier countdown does not keep running alongside the new
                // one.
                val editTextView = target as LoginEditTextView
                editTextView.setSuffixVisible(2)
                val previousTimer = editTextView.editStateListener
                if (previousTimer != null) {
                    previousTimer.cancel()
                }
                val timer = LoginCountDownTimer(editTextView)
                editTextView.editStateListener = timer
                timer.start()
            }
        }
    }
}
