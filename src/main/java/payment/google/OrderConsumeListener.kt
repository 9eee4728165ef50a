/*
 * Handles the outcome of one consumeAsync call started by GooglePayOrderManager.consumePurchase.
 * On OK it removes the pending order with the same token and rewrites the order cache. On any
 * other code it asks the manager to consume again with one fewer retry, and it only logs once the
 * retries reach zero.
 */
package payment.google

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.pelnemex.common.logger.Logger
import com.pelnemex.common.storage.SerializeUtil

internal class OrderConsumeListener(
    private val manager: GooglePayOrderManager,
    private val purchase: Purchase,
    private val retriesLeft: Int,
    private val client: BillingClient,
) : ConsumeResponseListener {
    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        // Matching uses the captured purchase's token, not the purchaseToken argument.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Logger.i("GooglePayOrderManager", "Consume purchase success.")
            manager.pendingOrders.apply {
                if (isNotEmpty()) {
                    // findLast removes only the latest entry with this token; earlier duplicates
                    // stay in the list and in the file.
                    val hadEntry = findLast { item -> item.purchaseToken == purchase.purchaseToken }
                    if (hadEntry != null) {
                        remove(hadEntry)
                        // The file is rewritten only when an entry was removed, so a purchase that
                        // was never saved causes no write.
                        val success = SerializeUtil.saveList(
                            manager.appContext,
                            this,
                            "google_pay_order.cache"
                        )
                        Logger.i(
                            "GooglePayOrderManager",
                            "Remove saved order: ${if (success) "success" else "fail"}, orderList size: $size"
                        )
                    }
                }
            }
        } else if (retriesLeft > 0) {
            // 消耗失败重试
            manager.consumePurchase(
                client,
                purchase,
                this@OrderConsumeListener.retriesLeft - 1
            )
        } else {
            Logger.i("GooglePayOrderManager", "consumePurchaseAsync error: $billingResult")
        }
    }
}
