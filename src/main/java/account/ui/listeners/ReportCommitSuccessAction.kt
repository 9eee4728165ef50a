/*
 * Runs after a report is accepted. It closes the loading dialog and shows the success toast. The
 * finish is then posted on the binding's root view and runs 1800 ms later, so the screen stays
 * open while the toast is visible.
 */
package account.ui.listeners

import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.ui.feedback.ReportActivity
import imageutil.ToastUtils

class ReportCommitSuccessAction(val activity: ReportActivity) : Function0<Any?> {

    override operator fun invoke(): Any? {
        activity.loadingDialog.value.dismissAllowingStateLoss()
        ToastUtils.showDraraRixToast(
            activity,
            activity.getString(R.string.key_report_success)
        )

        activity.binding.root.postDelayed({
            activity.finish()
        }, 1800)
        return Unit
    }
}
