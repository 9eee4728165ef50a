/*
 * Submits a report when tapped. It reads the typed text, shows the loading dialog, and starts the
 * report request through the activity's view model. The request carries a callback that pairs the
 * success action with error handler variant 0.
 */
package account.ui.listeners

import android.view.View
import app.feedback.logic.ReportContentRequest
import app.feedback.logic.ReportResultCallback
import com.melvovan.drararix.module.main.ui.feedback.ReportActivity
import re.LaunchUtils

class ReportClickListener(val activity: ReportActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val content = activity.binding.contentEdit.text.toString()
        activity.loadingDialog.value.show(activity.supportFragmentManager, "")
        val viewModel = activity.viewModel.value
        // A null reportId is sent as an empty string, so the request always carries a non-null id.
        val reportId = activity.reportId ?: ""
        val onSuccess = ReportCommitSuccessAction(activity)
        // Variant 0 is the branch that casts its target to ReportActivity and its argument to
        // Exception.
        val onError = ReportCommitErrorHandler(activity, 0)
        LaunchUtils.launch(
            viewModel,
            ReportContentRequest(content, reportId, null),
            ReportResultCallback(onSuccess, onError)
        )
    }
}
