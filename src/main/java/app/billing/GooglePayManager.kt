/*
 * Holds one process-wide billing client and the payment context, and receives every purchase
 * result as that client's purchase listener. Callers go through withReadyClient, which runs their
 * action at once or rebuilds the connection through connectWithRetry and BillingStateListener. A
 * successful update sends each purchase through withReadyClient to PurchaseUploadAction, while
 * uploadPaymentInfo verifies purchase JSON, retries, and hands exhausted failures to
 * UploadFailureReporter. Results reach the app through PaymentManager.listener.
 */
package app.billing

import android.content.Context
import android.util.Log
import app.billing2.BillingErrorJson
import app.billing2.PurchaseJsonUtil
import app.payment.PaymentTracker
import network.WXNetworkException
import payment.PayChannel
import payment.PaymentManager
import payment.google.PaymentSession
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.pelnemex.common.logger.Logger
import com.pelnemex.common.network.NetWorkUtil

object GooglePayManager : PurchasesUpdatedListener {
    /**
     * Must be set before any client is built or a failure is reported; reading it earlier throws.
     */
    lateinit var appContext: Context
    var appId: String? = null
    /**
     * Sent in failure reports; when null or empty, failed uploads are reported but not cached.
     */
    var userId: String? = null
    var payChannel: String? = null
    var productId: String? = null
    var identityToken: String? = null
    var isSubscription = false

    /**
     * While true with upgradePurchase set, a successful update reports upgradePurchase's order id
     * instead of uploading the returned purchases, and a verified upload reports success
     * immediately.
     */
    var isUpgrading: Boolean = false
    /**
     * Reset to true on every successful update and cleared only by the server-error case.
     */
    var nextPayCanUpgrade: Boolean = true

    var billingClient: BillingClient? = null
    var upgradePurchase: Purchase? = null
    var upgradeDetails: ProductDetails? = null
    var extraParams: Map<String, String?>? = null

    interface PaymentUploadCallback {
        fun onPaymentUploaded(json: String)
    }

    /**
     * A ready client runs block synchronously on the caller's thread; otherwise the cached client
     * is dropped and reconnected with 3 retries, so block runs later or onError gets the last
     * setup result.
     */
    fun withReadyClient(block: (BillingClient) -> Any?, onError: (BillingResult) -> Any?) {
        val client = getOrCreateClient()
        if (client.isReady) {
            block.invoke(client)
        } else {
            if (billingClient?.isReady == true) {
                billingClient?.endConnection()
            }
            billingClient = null
            connectWithRetry(3, block, onError)
        }
    }

    /**
     * Reuses the cached client when present; a new one has this object as its purchase listener
     * and allows pending one-time purchases.
     */
    fun getOrCreateClient(): BillingClient {
        val client = billingClient ?: BillingClient.newBuilder(appContext)
            .setListener(this)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
            )
            .build()
        billingClient = client
        return client
    }

    fun connectWithRetry(
        retryCount: Int,
        clientAction: (BillingClient) -> Any?,
        onFailure: (BillingResult) -> Any?
    ) {
        val client = getOrCreateClient()
        try {
            client.startConnection(BillingStateListener(retryCount, clientAction, onFailure, client))
        } catch (e: Exception) {
            e.printStackTrace()
            // After a thrown startConnection the next call builds a fresh client; neither
            // clientAction nor onFailure is called.
            billingClient = null
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        Logger.e("GooglePayManager", "购买回调, purchaseList: $list， billingResult: $billingResult")
        val paymentCallback = PaymentManager.listener
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Logger.e("GooglePayManager", "购买成功，message: ${billingResult.debugMessage}")
                nextPayCanUpgrade = true
                list?.forEach {
                    Log.d("GooglePayManager", "onPurchasesUpdated purchase:${it.originalJson}")
                }
                when {
                    // The upgrade branch takes priority, reporting upgradePurchase's order id
                    // whatever purchases came back.
                    isUpgrading && upgradePurchase != null -> {
                        val purchase = upgradePurchase!!
                        Logger.e("GooglePayManager", "升降级成功。purchaseToke: ${purchase.purchaseToken}")
                        PaymentTracker.markSuccess()
                        paymentCallback?.onPaySuccess(PayChannel.GOOGLEPAY, upgradePurchase!!.orderId)
                    }
                    // A successful result with no purchases still counts as success, with an empty
                    // order id.
                    list.isNullOrEmpty() -> {
                        Logger.e("GooglePayManager", "Purchase list is empty.")
                        PaymentTracker.markSuccess()
                        paymentCallback?.onPaySuccess(PayChannel.GOOGLEPAY, "")
                    }
                    else -> {
                        Logger.i("GooglePayManager", "Purchase list size: ${list.size}")
                        for (purchase in list) {
                            // Each purchase is handled on its own; a connection failure for one
                            // goes to ConnectErrorCallback with the original purchase result.
                            withReadyClient(PurchaseUploadAction(purchase), ConnectErrorCallback(paymentCallback, billingResult))
                        }
                    }
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Logger.e("GooglePayManager", "用户取消购买")
                paymentCallback?.onPayCancel(PayChannel.GOOGLEPAY)
            }
            else -> {
                // A server error while an upgrade purchase is pending disables upgrading on the next payment.
                if (billingResult.responseCode == 6 &&
                    billingResult.debugMessage == "Server error, please try again." &&
                    upgradePurchase != null
                ) {
                    nextPayCanUpgrade = false
                }
                val errorJson = BillingErrorJson.toErrorJson(
                    billingResult,
                    "sdk paying error."
                )
                Logger.e("GooglePayManager", "Purchase update failed. $errorJson nextPayCanUpgrade：$nextPayCanUpgrade")
                paymentCallback?.onPayFailed(PayChannel.GOOGLEPAY, errorJson)
            }
        }
    }

    fun uploadPaymentInfo(
        details: ProductDetails?,
        purchase: Purchase,
        retryCount: Int,
        callback: PaymentUploadCallback?
    ) {
        Log.d("GooglePayManager", "上报 uploadPaymentInfo details:$details")
        val json = PurchaseJsonUtil.buildPurchaseJson(details, purchase, extraParams)
        // A mismatched account or product ends the upload silently, with no retry, no callback and
        // no failure report.
        if (!PurchaseJsonUtil.matchesAccount(appId, json) || !PurchaseJsonUtil.matchesProduct(details, purchase)) {
            return
        }
        val paymentCallback = PaymentManager.listener
        var errorCode = 0
        var errorMessage: String? = null
        try {
            // A false result falls through to the retry logic like an exception, leaving errorCode
            // at 0.
            if (PaymentSession.payConfig.verifyGooglePlayTransaction(json)) {
                Logger.i("GooglePayManager", "Upload payment info success.")
                if (paymentCallback != null && isUpgrading) {
                    PaymentTracker.markSuccess()
                    paymentCallback.onPaySuccess(PayChannel.GOOGLEPAY, purchase.orderId)
                }
                callback?.onPaymentUploaded(json)
                return
            }
        } catch (e: Exception) {
            // Only WXNetworkException carries a code and message; other exceptions leave 0 and
            // null in the report.
            if (e is WXNetworkException) {
                errorCode = e.errorCode
                errorMessage = e.errorMsg
            }
            Logger.e(e, "Upload payment exception.")
        }
        // Retries recurse on the same thread: called with 2, a failing upload is verified up to
        // three times, and only the last attempt's error is reported, if a listener exists.
        if (retryCount > 0) {
            uploadPaymentInfo(details, purchase, retryCount - 1, callback)
        } else if (paymentCallback != null) {
            NetWorkUtil.getPublicIpAddress(
                appContext,
                UploadFailureReporter(errorCode, errorMessage, purchase, json, paymentCallback)
            )
        }
    }
}
