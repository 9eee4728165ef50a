/*
 * Handles the result of consuming a purchase. On success it clears PaymentStore and reports the
 * order id to the current payment request. On failure it consumes again with a new listener
 * holding one fewer retry. The uploaded JSON is only passed down the retry chain.
 */
package payment.google

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.pelnemex.common.logger.Logger
import payment.api.PaymentManager
import payment.api.PaymentStore

internal class ConsumeRetryListener(
    private val purchase: Purchase,
    private val retryTime: Int,
    private val billingClient: BillingClient,
    private val uploadJson: String
) : ConsumeResponseListener {
    override fun onConsumeResponse(billingResult: BillingResult, strToken: String) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Logger.i("GooglePayManager", "Consume purchase success.")
            // With no current request, a successful consume is only logged and PaymentStore is
            // left as it is.
            val request = PaymentManager.current.request
            if (request != null) {
                PaymentStore.clear()
                request.onPaySuccess(purchase.orderId)
            }
        } else {
            var rt = retryTime
            Logger.i(
                "GooglePayManager",
                "Consume purchase failed. code=${billingResult.responseCode}, msg=${billingResult.debugMessage}, retryTime=${rt}"
            )
            // Created with 5 by ConsumeAfterUploadListener, a chain makes up to five more
            // attempts. At 0 the failure is only logged.
            if (rt > 0) {
                --rt
                Logger.i("GooglePayManager", "Consume purchase...")
                val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                billingClient.consumeAsync(
                    consumeParams, ConsumeRetryListener(purchase, rt, billingClient, uploadJson)
                )
            }
        }
    }
}
