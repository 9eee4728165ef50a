package app.ui.actions

import account.login.SafetyVerifyFragment
import com.dratalor.accountui.ui.activity.AccountSafetyVerifyActivity
import com.dratalor.accountui.ui.activity.BaseAccountActivity
import com.melvovan.drararix.module.vip.ui.BasePurchaseActivity
import com.zhy.http.okhttp.model.State
import app.login.ErrorDialogs
import app.privacy.PrivacyManager
import app.providers.ActivityNavigator
import app.vip.VipManager

/**
 * [kind] 0 reacts to VIP info changes on the purchase screen; any other value mirrors
 * the request state in the loading dialog of the safety verify screen.
 */
class ResultStateHandler(
    val target: kotlin.Any,
    val kind: kotlin.Int,
) : kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Unit> {

    override fun invoke(state: kotlin.Any?) {
        when (kind) {
            0 -> {
                val activity = target as BasePurchaseActivity
                val fromPage = activity.fromPage
                // From pages 100, 101, 102 and 5000, VIP changes are ignored here.
                if (fromPage != 100 && fromPage != 101 && fromPage != 102 && fromPage != 5000) {
                    if (VipManager.Companion.getInstance().isVip(0)) {
                        val page = activity.fromPage
                        // Pages 700 and 1000 close only when finishOnVip is set. Every other page
                        // closes as soon as the user is VIP.
                        if (page != 700 && page != 1000) {
                            ActivityNavigator.finishWithAnim(activity)
                        } else if (activity.finishOnVip) {
                            ActivityNavigator.finishWithAnim(activity)
                        }
                    } else if (activity.pendingPurchase) {
                        // The flag is cleared before starting, so a repeated update does not start
                        // the purchase twice.
                        activity.pendingPurchase = false
                        activity.startPurchase()
                    }
                }
            }
            else -> {
                val fragment = target as SafetyVerifyFragment
                val hostActivity = fragment.activity
                // Only an AccountSafetyVerifyActivity host gets the dialog. Any other or missing
                // host gives null, and the dialog calls are skipped.
                val verifyActivity: BaseAccountActivity? =
                    if (hostActivity is AccountSafetyVerifyActivity) hostActivity else null
                if (state is State.Loading) {
                    verifyActivity?.showLoadingDialog("", false)
                } else if (state is State.Error) {
                    verifyActivity?.hideLoadingDialog()
                    val context = PrivacyManager.context
                    // The error is shown even when verifyActivity is null.
                    ErrorDialogs.showError(context, state)
                } else {
                    // Any other state, null included, hides the dialog.
                    verifyActivity?.hideLoadingDialog()
                }
            }
        }
    }
}
