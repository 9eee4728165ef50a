/*
 * One callback class serves three unrelated targets, and the variant picks which one. Variant 0
 * handles a failed report submission on ReportActivity. Variant 1 refreshes a SaveSettingsSheet
 * once VIP info arrives. Any other value forwards binding info to AccountCenterActivity. Each
 * branch casts both target and argument to its own types, so a variant paired with the wrong
 * object throws ClassCastException.
 */
package account.ui.listeners

import com.pelnemex.common.logger.Logger
import com.dratalor.accountui.ui.activity.AccountCenterActivity
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.ui.feedback.ReportActivity
import ed.BindingInfo
import cutout.save.SaveSettingsSheet
import ne.VipInfo
import imageutil.ToastUtils

class ReportCommitErrorHandler(val target: Any, val variant: Int) : Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                val activity = target as ReportActivity
                val it = p1 as Exception
                Logger.e("reportContent error: $it")
                // The dialog is dismissed with state loss allowed, so the dismiss does not throw
                // after the activity has saved its state.
                activity.loadingDialog.value.dismissAllowingStateLoss()
                ToastUtils.showDraraRixToast(
                    activity,
                    activity.getString(R.string.key_feedback_commit_error)
                )
            }

            1 -> {
                val sheet = target as SaveSettingsSheet
                val vipInfo = p1 as VipInfo
                sheet.updateButtons()
                sheet.savedResult = null
                Unit
            }

            else -> {
                // Every variant other than 0 and 1 ends up here, negative values included.
                val activity = target as AccountCenterActivity
                val userInfo = p1 as BindingInfo
                AccountCenterActivity.onBindingInfoChanged(activity, userInfo)
            }
        }
    }
}
