/*
 * Handles one consume result and, on failure, re-issues the same consume with a fresh listener
 * holding one fewer retry, so the chain ends on success or when the count reaches 0.
 */
package app.billing

import payment.PayChannel
import payment.PaymentManager
import app.payment.PaymentTracker
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.pelnemex.common.logger.Logger

class ConsumeRetryListener(
    private val purchase: Purchase,
    private val retryCount: Int,
    private val client: BillingClient,
    private val uploadJson: String
) : ConsumeResponseListener {
    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        if (billingResult.responseCode == 0) {
            Logger.i("GooglePayManager", "Consume purchase success.")
            // Success is reported and the tracker marked only when a payment listener is
            // registered; otherwise the consume succeeds silently.
            PaymentManager.listener?.let {
                PaymentTracker.markSuccess()
                it.onPaySuccess(PayChannel.GOOGLEPAY, purchase.orderId)
            }
            return
        }
        val code = billingResult.responseCode
        val msg = billingResult.debugMessage
        var remaining = retryCount
        Logger.i("GooglePayManager", "Consume purchase failed. code=$code, msg=$msg, retryTime=$remaining")
        // From ConsumeOnUploadCallback's 5, failures retry with 4 down to 0, giving at most six
        // consume calls, and the last failure is only logged.
        if (remaining <= 0) {
            return
        }
        remaining--
        Logger.i("GooglePayManager", "Consume purchase...")
        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        val listener = ConsumeRetryListener(purchase, remaining, client, uploadJson)
        client.consumeAsync(consumeParams, listener)
    }
}
