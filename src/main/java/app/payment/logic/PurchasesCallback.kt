/*
 * Picks the subscription that an upcoming purchase may upgrade from. In every case it then
 * continues to the product-details query, even when the purchase query fails.
 */
package app.payment.logic

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.pelnemex.common.logger.Logger
import app.billing.GooglePayManager

class PurchasesCallback(
    val logic: GooglePayLogic,
    val client: BillingClient,
    val productId: String?
) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(result: BillingResult, purchases: MutableList<Purchase>) {
        if (result.responseCode == 0) {
            var lastSubsPurchase: Purchase? = null
            // Cleared first, so an upgrade target from an earlier query never carries over.
            GooglePayManager.upgradePurchase = null
            if (purchases.isNotEmpty()) {
                var purchaseTime = 0L
                for (purchase in purchases) {
                    // Among the acknowledged purchases in state 1, the newest by purchaseTime
                    // wins. Purchases with equal times keep the one earlier in the list.
                    if (purchase.purchaseState == 1 && purchase.isAcknowledged) {
                        if (purchase.purchaseTime > purchaseTime) {
                            purchaseTime = purchase.purchaseTime
                            lastSubsPurchase = purchase
                        }
                    }
                }

                // The target is stored only when nextPayCanUpgrade is set. Otherwise
                // launchBillingFlow treats the purchase as a new subscription.
                if (lastSubsPurchase != null && GooglePayManager.nextPayCanUpgrade) {
                    Logger.i("GooglePayLogic", "querySubsPurchases, lastSubsPurchase: $lastSubsPurchase")
                    GooglePayManager.upgradePurchase = lastSubsPurchase
                }
            }
        }
        logic.queryProductDetails(client, productId, BillingClient.ProductType.SUBS)
    }
}
