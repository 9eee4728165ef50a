package app.ui.actions

import account.fragment.VerifyStateObserver
import account.login.SafetyVerifyFragment
import com.melvovan.drararix.module.vip.ui.BasePurchaseActivity
import com.zhy.http.okhttp.model.State
import ui.callbacks.PurchaseVipObserver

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
            0 -> PurchaseVipObserver(target as BasePurchaseActivity<*>).onChanged(state)
            else -> VerifyStateObserver(target as SafetyVerifyFragment).onChanged(state as State?)
        }
    }
}
