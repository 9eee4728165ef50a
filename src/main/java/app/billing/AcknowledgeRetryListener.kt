/*
 * Acknowledges a Google Play purchase and retries a limited number of times. Each failed response
 * sends the acknowledgement again with a new listener that holds one fewer retry. A successful
 * response passes the product details and the purchase to ConfirmAndUploadListener, which runs on
 * the pool ThreadManager returns for "GooglePayManager".
 */
package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.pelnemex.common.Thread.ThreadManager
import com.pelnemex.common.logger.Logger

class AcknowledgeRetryListener(
    val retryTimes: Int, val billingClient: BillingClient,
    val productDetails: ProductDetails?, val purchase: Purchase
) : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Logger.i("GooglePayManager", "Acknowledge purchase success.")
            ThreadManager.getSinglePool("GooglePayManager").execute(
                ConfirmAndUploadListener(
                    productDetails, purchase, null
                )
            )
        } else {
            Logger.i(
                "GooglePayManager",
                "Acknowledge purchase failed. code: ${billingResult.responseCode}, retryTime: $retryTimes"
            )
            // The count drops by one at each link of the chain. Starting at 2, the chain sends at
            // most two more requests (2, then 1, then 0). A listener holding 0 or less only logs
            // the failure and ends the chain.
            var times = retryTimes
            if (retryTimes > 0) {
                times--
                Logger.i("GooglePayManager", "Acknowledge purchase...")
                val acParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                // Each retry is a fresh listener rather than this one, so the remaining count
                // travels with the request instead of being shared.
                billingClient.acknowledgePurchase(
                    acParams, AcknowledgeRetryListener(
                        times, billingClient, productDetails,
                        purchase
                    )
                )
            }
        }
    }
}
