package app.payment.logic

import app.cutout.coroutine.CutoutViewModel
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import com.pelnemex.common.logger.Logger
import payment.google.GooglePayManager

// kind 0: Google Play is connected; any other kind: caching the background bitmap failed.
class BillingClientAction(
    val owner: Any?,
    val kind: Int,
) : Function1<Any?, Unit> {
    /**
     * The type of owner and p1 depends on kind. A mismatched pairing throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val logic = owner as GooglePayLogic
                val client = p1 as BillingClient
                Logger.e("GooglePayLogic", "Connect Google Play success.")
                // Subscriptions first look up existing purchases, and that callback then queries
                // details. One-time products query "inapp" details directly.
                if (GooglePayManager.isSubscription) {
                    val productId = GooglePayManager.productId
                    Logger.i("GooglePayLogic", "querySubsPurchases, productId: $productId")
                    val params = QueryPurchasesParams.newBuilder().setProductType("subs").build()
                    client.queryPurchasesAsync(params, PurchasesCallback(logic, client, productId))
                } else {
                    logic.queryProductDetails(client, GooglePayManager.productId, "inapp")
                }
                // This runs as soon as the queries start, not when they finish, because both
                // queries are asynchronous.
                logic.logPlayServicesVersion()
            }
            else -> {
                val viewModel = owner as CutoutViewModel
                val message = p1 as String
                Logger.e(viewModel.tag, "cacheBgBitmap error: $message")
            }
        }

    }
}
