package app.billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

/** Uploads one purchase off the main thread, then hands the uploaded JSON to [callback] (as payment.google.PurchaseTask). */
class ConfirmAndUploadListener(
    private val details: ProductDetails?,
    private val purchase: Purchase,
    private val callback: GooglePayManager.PaymentUploadCallback?
) : Runnable {
    override fun run() {
        GooglePayManager.uploadPaymentInfo(details, purchase, 5, callback)
    }
}
