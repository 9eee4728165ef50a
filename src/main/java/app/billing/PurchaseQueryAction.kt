/*
 * Dispatches one callback value by kind, casting target and argument to the types that kind
 * expects; a mismatched pairing throws ClassCastException, and every branch returns Unit.
 */
package app.billing

import app.painting.handlers.AiPaintingEventHandler
import bitmapcache.RetouchResult
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

// kind 0 queries unconsumed in-app purchases, 1 applies a retouch result, others forward a list to the handler.
class PurchaseQueryAction(val target: Any, val kind: Int) : Function1<Any, Any?> {
    override fun invoke(p: Any): Any? {
        return when (kind) {
            0 -> {
                val orderManager = target as GooglePayOrderManager
                val client = p as BillingClient
                val params = QueryPurchasesParams.newBuilder().setProductType("inapp").build()
                // The same client is handed to the listener, so its follow-up product-detail
                // queries reuse it.
                client.queryPurchasesAsync(params, UnconsumedPurchaseListener(orderManager, client))
                Unit
            }
            1 -> {
                val activity = target as CutoutActivity
                val retouchResult = p as RetouchResult
                // A result arriving after the activity is destroyed is dropped, leaving
                // isFixingImage unchanged.
                if (!activity.isDestroyed) {
                    activity.isFixingImage = false
                    activity.fixImageHandler?.updateFixedImage(retouchResult, false)
                }
                Unit
            }
            else -> {
                val handler = target as AiPaintingEventHandler
                // Unchecked cast: the argument must really be a list of strings.
                handler.invoke(p as List<String>)
                Unit
            }
        }
    }
}
