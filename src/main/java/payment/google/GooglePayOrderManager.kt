/*
 * Keeps one process-wide order manager that loads saved pending orders from a cache file when it
 * is built. It verifies purchases through the payment client and then hands follow-up work to the
 * main thread. uploadPayment builds a purchase JSON and returns early unless the account and
 * product checks pass; a failed or throwing verification is retried recursively until maxTime runs
 * out. consumePurchase passes its result to OrderConsumeListener, which drops the matching entry
 * from pendingOrders and rewrites the same cache file.
 */
package payment.google

import android.annotation.SuppressLint
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.pelnemex.common.HandlerUtil
import com.pelnemex.common.logger.Logger
import com.pelnemex.common.storage.SerializeUtil
import com.pelnemex.payment.bean.UploadOrderData
import app.billing2.PurchaseJsonUtil

internal class GooglePayOrderManager(val appContext: Context): PurchasesUpdatedListener {

    /**
     * Shared with OrderConsumeListener, which removes entries by purchase token and saves the
     * whole list back to google_pay_order.cache.
     */
    val pendingOrders = arrayListOf<UploadOrderData>()

    private var lastOrderId = ""

    init {
        // A null or empty read leaves the list empty; the read happens once per instance.
        SerializeUtil.readList<UploadOrderData>(appContext, "google_pay_order.cache")?.let {
            if (it.isNotEmpty()) {
                pendingOrders.addAll(it)
            }
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: GooglePayOrderManager? = null

        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists, and
         * the second check inside synchronized stops two threads from building two managers. The
         * first caller's context is kept for the life of the process, and later arguments are
         * ignored.
         */
        fun getInstance(applicationContext: Context): GooglePayOrderManager =
            instance ?: synchronized(this) {
                instance ?: GooglePayOrderManager(applicationContext).also { instance = it }
            }
    }

    /**
     * retriesLeft counts further attempts after this one: OrderConsumeListener calls back here
     * with retriesLeft - 1 on a non-OK response, so 2 allows up to three consume calls.
     */
    fun consumePurchase(
        client: BillingClient,
        purchase: Purchase,
        retriesLeft: Int
    ) {
        Logger.i("GooglePayOrderManager", "Start consume purchase: $purchase")
        val consumeParams = ConsumeParams
            .newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        client.consumeAsync(
            consumeParams,
            OrderConsumeListener(
                this,
                purchase,
                retriesLeft,
                client
            )
        )
    }

    /**
     * The lock is reentrant, so it is held across the verification call and every recursive retry,
     * blocking other uploads until the whole chain ends.
     */
    @Synchronized
    internal fun uploadPayment(
        maxTime: Int,
        client: BillingClient,
        productDetails: ProductDetails,
        purchase: Purchase,
    ) {
        Logger.i("GooglePayOrderManager", "Upload payment info..., maxTime: $maxTime")

        val inputPayReq = PurchaseJsonUtil.buildPurchaseJson(
            productDetails, purchase, null
        )

        // If either check fails, the method returns at once with no retry, unlike a verification
        // that returns false or throws.
        if (!PurchaseJsonUtil.matchesAccount(lastOrderId, inputPayReq)) return

        if (!PurchaseJsonUtil.matchesProduct(productDetails, purchase)) return

        try {
            val isSuccess = PaymentSession.payConfig.verifyGooglePlayTransaction(inputPayReq)

            if (isSuccess) {
                Logger.i("GooglePayOrderManager", "Upload payment info success.")
                // On success, ContinueClickListener, built with this manager, client and purchase,
                // is posted to the main thread, and the early return skips any retry.
                HandlerUtil.getMainHandler().post(
                    ContinueClickListener(
                        this, client, purchase
                    )
                )
                return
            }

        } catch (e: Exception) {
            Logger.e(e, "Upload payment exception.")
        }
        // A false result and a caught exception both reach this line; maxTime 2 gives three
        // verification attempts in total (2, 1, 0), with no delay between them.
        if (maxTime > 0) uploadPayment(maxTime - 1, client, productDetails, purchase)
        else Logger.i("GooglePayOrderManager", "Upload order failed.")
    }

    /**
     * Only logs the result; purchase updates that arrive here are not processed by this class.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Logger.e("GooglePayOrderManager", "onPurchasesUpdated: $billingResult")
    }
}
