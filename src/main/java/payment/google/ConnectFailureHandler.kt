/*
 * Reports a failed Play connection to the purchase listener, if one was given, with a JSON error
 * built from the billing result captured at construction.
 */
package payment.google

import app.core.BillingErrorReporter
import com.android.billingclient.api.BillingResult
import pay.PayHelper
import pay.PurchaseCallback

class ConnectFailureHandler(callback: PurchaseCallback?, private val billingResult: BillingResult) : (BillingResult) -> Unit {
    private val listener: PayHelper.PayListener? = callback

    /**
     * The result passed to invoke is ignored; only the constructor's billing result is reported.
     */
    override fun invoke(result: BillingResult) {
        val payListener = listener
        if (payListener != null) {
            payListener.onFail("", BillingErrorReporter.billingErrorJson(billingResult, "connect google play server failed! from buy success"))
        }
    }
}
