/*
 * Handles a failed Google Play connection. It turns the billing result into an error JSON, logs
 * it, shows a toast on the logic's activity, reports the failure to the payment listener, and
 * finally logs the Play services version.
 */
package app.payment.logic

import app.billing2.BillingErrorJson
import com.android.billingclient.api.BillingResult
import com.pelnemex.common.logger.Logger
import com.pelnemex.common.util.ToastUtil
import com.pelnemex.payment.R
import payment.PayChannel
import payment.PaymentManager

/** Google Play did not connect for a purchase. */
class GooglePayConnectFailAction(private val logic: GooglePayLogic) : (BillingResult) -> Unit {
    override fun invoke(billingResult: BillingResult) {
        val errorMsg = BillingErrorJson.toErrorJson(billingResult, "Connect google failed.")
        Logger.e("GooglePayLogic", "Google play connection failed. $errorMsg")
        ToastUtil.showSafe(logic.activity, R.string.payment_google_connect_fail)
        // The listener is nullable, so the failure is only reported when someone listens. The
        // toast and both logs happen either way.
        PaymentManager.listener?.onPayFailed(PayChannel.GOOGLEPAY, errorMsg)
        logic.logPlayServicesVersion()
    }
}
