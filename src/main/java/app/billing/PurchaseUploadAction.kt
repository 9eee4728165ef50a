/*
 * Decides what happens to a purchase once the billing client is connected. During an upgrade the
 * purchase is acknowledged directly, with a retrying listener. Otherwise it is uploaded on a
 * single named pool, with ConsumeOnUploadCallback as the step that follows the upload.
 */
package app.billing

import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.pelnemex.common.Thread.ThreadManager
import com.pelnemex.common.logger.Logger

/** Acknowledges or finishes [purchase] on a connected client. */
class PurchaseUploadAction(private val purchase: Purchase) : (BillingClient) -> Unit {
    override fun invoke(client: BillingClient) {
        // The upgrade details are read once and handed to whichever listener the chosen branch
        // builds.
        val details = GooglePayManager.upgradeDetails
        Log.d("GooglePayManager", "上报前onPurchasesUpdated details:$details")
        if (GooglePayManager.isUpgrading) {
            Logger.i("GooglePayManager", "Acknowledge purchase...")
            val acParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            client.acknowledgePurchase(
                acParams,
                AcknowledgeRetryListener(5, client, details, purchase)
            )
        } else {
            // Built before the upload task because ConfirmAndUploadListener passes the uploaded
            // result on to it.
            val finishAction = ConsumeOnUploadCallback(client, purchase)
            ThreadManager.getSinglePool("GooglePayManager")
                .execute(ConfirmAndUploadListener(details, purchase, finishAction))
        }
    }
}
