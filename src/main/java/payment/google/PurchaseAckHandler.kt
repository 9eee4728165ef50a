/*
 * Handles two callbacks chosen by index. Index 0 takes a purchase and a connected billing client:
 * during an upgrade it acknowledges the purchase directly, otherwise it queues a task on the
 * GooglePayManager single pool with the pending product details and a listener holding the client
 * and purchase. Any other index shows a success or error toast for a feedback submission.
 */
package payment.google

import android.util.Log
import app.bitmap3.ToastHelper
import app.result.Result
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.pelnemex.common.Thread.ThreadManager
import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.id.EditIDPhotoActivity

// Handles one of several callback results, chosen by index.
class PurchaseAckHandler(private val arg: Any?, private val index: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        return when (index) {
            0 -> {
                val purchase = arg as Purchase
                val billingClient = obj as BillingClient
                // Read once before branching, so both paths use the same pending details even if
                // the shared field changes afterwards.
                val pendingProductDetails: ProductDetails? = GooglePayManager.pendingProductDetails
                Log.d("GooglePayManager", "\u4e0a\u62a5\u524donPurchasesUpdated details:" + pendingProductDetails)
                if (GooglePayManager.isUpgrading) {
                    Logger.i("GooglePayManager", "Acknowledge purchase...")
                    val build = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                    // The acknowledgement is asynchronous; its outcome goes to the listener built
                    // with 5, the client, the details and the purchase.
                    billingClient.acknowledgePurchase(build, AcknowledgeRetryListener(5, billingClient, pendingProductDetails, purchase))
                } else {
                    val consumeAfterUploadListener = ConsumeAfterUploadListener(billingClient, purchase)
                    ThreadManager.getSinglePool("GooglePayManager").execute(PurchaseTask(pendingProductDetails, purchase, consumeAfterUploadListener))
                }
                Unit
            }
            else -> {
                val activity = arg as EditIDPhotoActivity
                val result = obj as Result
                // Only a value of exactly true counts as success; false, null or any other value
                // shows the commit error toast.
                if (result.value == true) {
                    val string = activity.getString(R.string.key_feedback_success)
                    ToastHelper.showSimpleToast(activity, string)
                } else {
                    val string2 = activity.getString(R.string.key_feedback_commit_error)
                    ToastHelper.showSimpleToast(activity, string2)
                }
                Unit
            }
        }
    }
}
