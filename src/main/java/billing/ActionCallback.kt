/*
 * Handles two kinds of result in one Function1: a BillingClient after a purchase, or a
 * TorteTroPromptItem for a BrabeToInputSheet. For a purchase it reads the product details from
 * FrameCallback at call time. It then either acknowledges the purchase at once through the client
 * or queues a PurchaseTask on the single "GooglePayManager" pool, depending on
 * FrameCallback.autoAcknowledge.
 */
package billing

import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.pelnemex.common.Thread.ThreadManager
import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.lib.base.data.TorteTroPromptItem
import brabeto.BrabeToInputSheet
import brabeto.RecommendPromptCallback

// Shared callback; label selects which of the handlers below runs.
class ActionCallback(
    val captured: Any?,
    val label: Int
) : Function1<Any?, Any?> {
    public override fun invoke(p0: Any?): Any? {
        // Label 0 expects a BillingClient with a captured Purchase; any other label expects an
        // TorteTroPromptItem with a captured BrabeToInputSheet.
        when (label) {
            0 -> {
                invoke((p0 as BillingClient))
                return Unit
            }

            else -> {
                invoke((p0 as TorteTroPromptItem))
                return Unit
            }
        }
    }

    public operator fun invoke(p0: BillingClient) {
        // This throws ClassCastException if the instance was built with label 0 but the captured
        // value is not a Purchase.
        val purchase = (this.captured as Purchase)
        val productDetails = FrameCallback.productDetails
        Log.d("GooglePayManager", "上报前onPurchasesUpdated details:" + productDetails)
        if (FrameCallback.autoAcknowledge) {
            Logger.i("GooglePayManager", "Acknowledge purchase...")
            // Acknowledge the purchase right away.
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            p0.acknowledgePurchase(
                acknowledgePurchaseParams,
                AudioCallback(
                    5,
                    p0,
                    productDetails,
                    purchase
                )
            )
        } else {
            // Without auto-acknowledge, the task gets an AcknowledgeAction holding the same client
            // and purchase, so acknowledging is left to that task on the single-thread pool.
            ThreadManager.getSinglePool("GooglePayManager")
                .execute(
                    PurchaseTask(
                        productDetails,
                        purchase,
                        AcknowledgeAction(p0, purchase)
                    )
                )
        }
    }

    public operator fun invoke(p0: TorteTroPromptItem) {
        // Passes the item to a new RecommendPromptCallback built for the captured sheet.
        RecommendPromptCallback(captured as BrabeToInputSheet).invoke(p0)
    }
}
