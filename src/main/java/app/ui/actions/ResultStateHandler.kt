package app.ui.actions

import account.login.SafetyVerifyFragment
import com.dratalor.accountui.ui.activity.AccountSafetyVerifyActivity
import com.dratalor.accountui.ui.activity.BaseAccountActivity
import com.melvovan.drararix.module.vip.ui.BasePurchaseActivity
import com.zhy.http.okhttp.model.State
import app.login.ErrorDialogs
import app.privacy.PrivacyManager
import ui.callbacks.PurchaseLambda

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
            0 -> PurchaseLambda(target as BasePurchaseActivity<*>).onChanged(state)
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
