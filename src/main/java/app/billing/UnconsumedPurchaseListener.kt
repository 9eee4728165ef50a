/*
 * Processes the one-time purchases the client still holds. An empty list means nothing is pending,
 * so any cached order list is cleared and saved back to storage. Otherwise each purchase in state
 * 1 that isn't yet acknowledged gets its own product-details query, answered by a
 * ProductDetailsListener. A failed query is only logged.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.pelnemex.common.logger.Logger
import com.pelnemex.common.storage.SerializeUtil

class UnconsumedPurchaseListener(
        private val orderManager: GooglePayOrderManager,
        private val client: BillingClient
) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchaseList: List<Purchase>) {
        if (billingResult.responseCode != 0) {
            Logger.i("GooglePayOrderManager", "queryUnConsumedPurchase error: billingResult = $billingResult, purchaseList = $purchaseList")
            return
        }
        if (purchaseList.isEmpty()) {
            Logger.i("GooglePayOrderManager", "UnConsumed purchase list is empty, end connect billingClient.")
            // The cache file is rewritten only when there were orders to drop, and the size logged
            // after clear is always 0.
            orderManager.orderList.takeIf { it.isNotEmpty() }?.let {
                it.clear()
                val saveState = if (SerializeUtil.saveList(orderManager.context, it, "google_pay_order.cache")) "success" else "fail"
                Logger.i("GooglePayOrderManager", "Save order: $saveState, orderList size: ${it.size}")
            }
            return
        }
        for (purchase in purchaseList) {
            // Purchases in any other state, or already acknowledged, are skipped without a query.
            if (purchase.purchaseState == 1 && !purchase.isAcknowledged) {
                val productList = mutableListOf<QueryProductDetailsParams.Product>()
                // Every product id on the purchase goes into one query, all typed as in-app; e.g.
                // a purchase of two products issues a single query for both.
                for (productId in purchase.products) {
                    val product = QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType("inapp")
                            .build()
                    productList.add(product)
                }
                val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
                val listener = ProductDetailsListener(orderManager, client, purchase)
                client.queryProductDetailsAsync(queryProductDetailsParams, listener)
            }
        }
    }
}
