/*
 * Once payment data has been uploaded, consumes the purchase. It hands the result to a
 * ConsumeRetryListener with five retries and the uploaded JSON.
 */
package payment.google

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.pelnemex.common.logger.Logger

/**
 * 上报监听，监听上报成功后消耗订单。
 *
 */
internal class ConsumeAfterUploadListener(private val billingClient: BillingClient, private val purchase: Purchase) :
    GooglePayManager.UploadCallback {

    override fun onUploaded(s: String) {
        //消费
        Logger.i("GooglePayManager", "Consume purchase...")
        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        // The same purchase token is used for the first attempt and for every retry.
        billingClient.consumeAsync(consumeParams, ConsumeRetryListener(purchase, 5, billingClient, s))
    }
}
