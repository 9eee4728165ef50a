/*
 * Once a purchase's payment info has been uploaded, starts consuming its token on the same client,
 * with a ConsumeRetryListener allowed 5 further attempts and carrying the uploaded JSON along.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.pelnemex.common.logger.Logger

class ConsumeOnUploadCallback(
    private val client: BillingClient,
    private val purchase: Purchase
) : GooglePayManager.PaymentUploadCallback {
    override fun onPaymentUploaded(json: String) {
        Logger.i("GooglePayManager", "Consume purchase...")
        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        val listener = ConsumeRetryListener(purchase, 5, client, json)
        client.consumeAsync(consumeParams, listener)
    }
}
