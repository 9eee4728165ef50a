/*
 * Receives the product details queried for an unconsumed purchase. When the query succeeds with at
 * least one product, it queues an OrderUploadTask on the single-thread pool with the order
 * manager, client, purchase and first product. An empty list or a failed query is only logged, and
 * the purchase is left as it is.
 */
package payment.google

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsResult
import com.pelnemex.common.Thread.ThreadManager
import com.pelnemex.common.logger.Logger

internal class OrderProductDetailsListener(
    private val orderManager: GooglePayOrderManager,
    private val billingClient: BillingClient,
    private val purchase: Purchase,
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        qpdRes: QueryProductDetailsResult
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if (qpdRes.productDetailsList.isEmpty()) {
                Logger.i(
                    "GooglePayOrderManager",
                    "Product Detail list is empty."
                )
            } else {
                // Only the first product is used, even when the purchase listed several product
                // ids.
                val productDetails =
                    qpdRes.productDetailsList[0]
                ThreadManager.getSinglePool().execute(
                    OrderUploadTask(orderManager, billingClient, purchase, productDetails)
                )
            }
        } else {
            Logger.i("GooglePayOrderManager", "queryProductDetails error: $billingResult")
        }
    }
}
