/*
 * Handles the result of acknowledging a Google Play purchase. On success it queues a PurchaseTask
 * on the "GooglePayManager" single-thread pool to report the purchase. On failure it acknowledges
 * again with a new listener holding one fewer retry. The retry budget lives in each listener
 * instance, so a chain built with N makes at most N more attempts.
 */
package payment.google

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.pelnemex.common.Thread.ThreadManager
import com.pelnemex.common.logger.Logger

/**
 * Acknowledge确认重试监听。
 *
 */
internal class AcknowledgeRetryListener(
    private val retryTime: Int,
    private val billingClient: BillingClient,
    private val productDetails: ProductDetails,
    private val purchase: Purchase
) :
    AcknowledgePurchaseResponseListener {
    /**
     * The product details and purchase are only carried along, for the report task or the next
     * retry.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Logger.i("GooglePayManager", "Acknowledge purchase success.")
            ThreadManager.getSinglePool("GooglePayManager")
                .execute(PurchaseTask(productDetails, purchase, null)) //上报
        } else {
            var rt = retryTime
            Logger.i("GooglePayManager", "Acknowledge purchase failed. code: ${billingResult.responseCode}, retryTime: $rt")
            // With retryTime 2 the chain tries twice more (2, then 1, then 0). The listener
            // holding 0 only logs the failure, and nothing tells the payment request.
            if (rt > 0) {
                --rt
                Logger.i("GooglePayManager", "Acknowledge purchase...")
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                        .build()
                // The new listener gets the lowered count, so the shared retry budget shrinks with
                // every failed attempt.
                billingClient.acknowledgePurchase(
                    acknowledgePurchaseParams, AcknowledgeRetryListener(rt, billingClient, productDetails, purchase)
                )
            }
        }
    }
}
