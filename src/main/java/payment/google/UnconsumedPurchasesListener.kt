/*
 * Handles the result of querying in-app purchases. An empty result clears the locally cached
 * pending orders. Otherwise, each purchase that is PURCHASED and not yet acknowledged gets a
 * product details query for all its product ids, and OrderProductDetailsListener carries on from
 * there. A failed query is only logged.
 */
package payment.google

import android.annotation.SuppressLint
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.pelnemex.common.logger.Logger
import com.pelnemex.common.storage.SerializeUtil

internal class UnconsumedPurchasesListener(
    private val orderManager: GooglePayOrderManager,
    private val billingClient: BillingClient,
) : PurchasesResponseListener {
    @SuppressLint("CheckResult")
    override fun onQueryPurchasesResponse(
        billingResult: BillingResult, purchaseList: MutableList<Purchase>
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if (purchaseList.isEmpty()) {
                Logger.i(
                    "GooglePayOrderManager",
                    "UnConsumed purchase list is empty, end connect billingClient."
                )
                val orderList = orderManager.getPendingOrders()
                if (orderList.isNotEmpty()) {
                    // The list is cleared and then saved, so the cache file holds an empty list
                    // and the log shows size 0. Nothing is written when there were no pending
                    // orders.
                    orderList.clear()
                    val flag = SerializeUtil.saveList(orderManager.appContext, orderList, "google_pay_order.cache")
                    Logger.i(
                        "GooglePayOrderManager",
                        "Save order: ${if (flag) "success" else "fail"}, orderList size: ${orderList.size}"
                    )
                }
            } else {
                //订单查询成功，且未消耗或确认的订单访问订单id、商品id等，以及查询详细商品。
                purchaseList.forEach { purchase ->
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {//已完成购买
                        // Purchases that are still pending, or already acknowledged, are skipped.
                        if (!purchase.isAcknowledged) { //未被确认
                            // One query covers every product id in the purchase. For example, a
                            // purchase of two products sends a single query listing both, each as
                            // INAPP.
                            val allProductParams = mutableListOf<QueryProductDetailsParams.Product>()
                            purchase.products.forEach { productId ->
                                val param = QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(productId)
                                    .setProductType(BillingClient.ProductType.INAPP)
                                    .build()
                                allProductParams.add(param)
                            }
                            val queryProductDetailParams = QueryProductDetailsParams.newBuilder()
                                .setProductList(allProductParams)
                                .build()
                            // The listener keeps the purchase, so the details result can be tied
                            // back to it.
                            billingClient.queryProductDetailsAsync(
                                queryProductDetailParams,
                                OrderProductDetailsListener(orderManager, billingClient, purchase)

                            )
                        }
                    }
                }
            }
        } else {
            Logger.i(
                "GooglePayOrderManager",
                "queryUnConsumedPurchase error: billingResult = $billingResult, purchaseList = $purchaseList",
            )
        }
    }
}
