/*
 * Turns a billing connection failure into a PaymentEventListener failure report for the GOOGLEPAY
 * channel, with the error converted to JSON by BillingErrorJson. Nothing is reported when
 * payCallback is null.
 */
package app.billing

import payment.PayChannel
import payment.PaymentEventListener
import com.android.billingclient.api.BillingResult
import app.billing2.BillingErrorJson

class ConnectErrorCallback(
    val payCallback: PaymentEventListener?,
    val billingResult: BillingResult
) : Function1<BillingResult, Unit> {
    /**
     * Reports the BillingResult given at construction, not result, with an empty first argument.
     */
    override fun invoke(result: BillingResult) {
        payCallback?.onPayFailed(
            PayChannel.GOOGLEPAY,
            BillingErrorJson.toErrorJson(
                billingResult,
                "connect google play server failed! from buy success"
            )
        )
    }
}
