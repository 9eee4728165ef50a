/*
 * Continues a purchase once Google Play has connected. For a subscription, it asks for the
 * existing "subs" purchases, and PurchasesCallback takes the answer along with the client and
 * product id. Anything else goes straight to a product-details query for "inapp".
 */
package app.payment.logic

import app.billing.GooglePayManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import com.pelnemex.common.logger.Logger

/** Google Play connected: queries the subscription purchases or the product details. */
class GooglePayStartAction(private val logic: GooglePayLogic) : (BillingClient) -> Unit {
    override fun invoke(client: BillingClient) {
        Logger.e("GooglePayLogic", "Connect Google Play success.")
        if (GooglePayManager.isSubscription) {
            val productId = GooglePayManager.productId
            Logger.i("GooglePayLogic", "querySubsPurchases, productId: $productId")
            val params = QueryPurchasesParams.newBuilder().setProductType("subs").build()
            // The query is asynchronous, so its answer reaches PurchasesCallback after this method
            // has already returned.
            client.queryPurchasesAsync(params, PurchasesCallback(logic, client, productId))
        } else {
            logic.queryProductDetails(client, GooglePayManager.productId, "inapp")
        }
        // This runs on both branches, and before any asynchronous purchase result arrives.
        logic.logPlayServicesVersion()
    }
}
