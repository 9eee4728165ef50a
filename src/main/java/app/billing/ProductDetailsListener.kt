/*
 * Continues recovery of one unacknowledged purchase once its product details arrive. A failed
 * query or an empty detail list is only logged and ends the chain. A success runs
 * ProcessPurchaseTask, with the purchase and the first returned detail, on the executor from
 * ThreadManager.getSinglePool().
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsResult
import com.pelnemex.common.Thread.ThreadManager
import com.pelnemex.common.logger.Logger

class ProductDetailsListener(
        private val orderManager: GooglePayOrderManager,
        private val client: BillingClient,
        private val purchase: Purchase
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(billingResult: BillingResult, queryResult: QueryProductDetailsResult) {
        if (billingResult.responseCode != 0) {
            Logger.i("GooglePayOrderManager", "queryProductDetails error: $billingResult")
            return
        }
        if (queryResult.productDetailsList.isEmpty()) {
            Logger.i("GooglePayOrderManager", "Product Detail list is empty.")
            return
        }
        // Only index 0 is used, even when the query covered several products of the purchase.
        val task = ProcessPurchaseTask(orderManager, client, purchase, queryResult.productDetailsList[0])
        ThreadManager.getSinglePool().execute(task)
    }
}
