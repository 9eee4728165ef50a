/*
 * Singleton that owns the shared BillingClient and receives purchase updates from Google Play.
 * withBillingClient runs an action on a ready client; otherwise it drops the cached client and
 * reconnects with three retries through connectBillingClient and ConnectionStateListenerImpl.
 * onPurchasesUpdated sends each successful purchase to a PurchaseAckHandler. uploadPaymentInfo
 * checks a purchase, uploads it through PaymentSession.payConfig and retries; when the retries are
 * used up, it reports the failure with the public IP. appContext must be set before any client is
 * built.
 */
package payment.google

import android.content.Context
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.pelnemex.common.logger.Logger
import com.pelnemex.common.network.NetWorkUtil
import app.core.BillingErrorReporter
import network.WXNetworkException
import payment.api.PayChannel
import payment.api.PaymentManager
import payment.api.PaymentStore
import payment.util.PaymentInfoBuilder

/**
 * 谷歌支付管理器。
 *
 */
internal object GooglePayManager : PurchasesUpdatedListener {
    /**
     * This must be set before getBillingClient or a failure report runs, since a lateinit property
     * throws if read first.
     */
    lateinit var appContext: Context
    /**
     * This is the cached client. getBillingClient fills it when it is null; withBillingClient, or
     * a startConnection that throws, resets it to null.
     */
    var billingClient: BillingClient? = null
    var userId: String? = null
    var deviceId: String? = null
    var appId: String? = null
    var pendingProductDetails: com.android.billingclient.api.ProductDetails? = null
    /**
     * When true with a non-null upgradePurchase, an OK update reports upgradePurchase's order id
     * instead of handling the list. While true, uploadPaymentInfo also reports success right after
     * upload.
     */
    var isUpgrading: Boolean = false
    var upgradePurchase: Purchase? = null
    /**
     * This is set to true on every OK update. It is set to false only by the specific server error
     * below.
     */
    var nextPayCanUpgrade: Boolean = true // 一个购买成功的证据就是下次可以升降级了。
    /**
     * Passed to PaymentInfoBuilder.build as extra fields of the upload JSON.
     */
    var uploadExtras: Map<String, String>? = null //自定义上报字段。

    /**
     * 校验订单并上报支付数据，成功后回调，失败时重试。
     */
    fun uploadPaymentInfo(
        productDetails: com.android.billingclient.api.ProductDetails, purchase: Purchase,
        retryTimes0: Int = 2, callback: UploadCallback? = null
    ) {
        Log.d("GooglePayManager", "上报 uploadPaymentInfo details:" + productDetails)
        val uploadJson = PaymentInfoBuilder.build(productDetails, purchase, uploadExtras)
        // If the data is invalid, the method skips the upload and returns without a retry,
        // callback or failure report.
        if (PaymentInfoBuilder.isValid(appId, uploadJson)) {
            // A purchase that fails this check also returns without any callback.
            if (!PaymentInfoBuilder.checkPurchase(productDetails, purchase)) { //校验订单
                return
            }

            val request = PaymentManager.current.request
            var code = 0
            var errorMsg: String? = null
            try {
                val uploadConfig = PaymentSession.payConfig
                val flag = uploadConfig.upload(uploadJson)
                // A false result from upload is handled like an exception: it falls through to the
                // retry below.
                if (flag) {
                    Logger.i(
                        "GooglePayManager",
                        "Upload payment info success."
                    ) // 消耗（一次性可购买商品）/确认（订阅类商品）订单
                    if (request != null) {
                        // During an upgrade, success is reported as soon as the upload works.
                        // Otherwise the callback, if any, decides what follows.
                        if (isUpgrading) {
                            PaymentStore.clear()
                            request.onPaySuccess(purchase.orderId)
                        }
                    }
                    callback?.onUploaded(uploadJson)
                    return
                }
            } catch (e: Exception) {
                // Only a WXNetworkException fills code and errorMsg. Other exceptions leave them
                // at 0 and null in the failure report.
                if (e is WXNetworkException) {
                    code = e.status
                    errorMsg = e.errorMsg
                }
                Logger.e(e, "Upload payment exception.")
            }
            // Retries recurse on the same thread and rebuild the JSON each time. With the default
            // of 2 there are three upload attempts in all.
            if (retryTimes0 > 0) {
                val nextRetrytTime = retryTimes0 - 1
                uploadPaymentInfo(productDetails, purchase, nextRetrytTime, callback)
            } else {
                // When the retries are used up and a request exists, UploadFailureIpListener
                // reports the failure once the public IP arrives, and it also caches the order.
                if (request != null) {
                    // 保存目前用到的ip和errorJson
                    NetWorkUtil.getPublicIpAddress(
                        appContext,
                        UploadFailureIpListener(code, errorMsg, purchase, uploadJson, request)
                    )
                }
            }
        }


    }

    /**
     * Runs action at once on a ready client. Otherwise it discards the cached client, ending its
     * connection if it reports ready, and connects a new one with three retries. action runs when
     * setup succeeds, or onError runs once the retries fail.
     */
    fun withBillingClient(
        action: (BillingClient) -> Unit,
        onError: (BillingResult) -> Unit
    ) {
        val billingClient = getBillingClient()
        if (billingClient.isReady) {
            action.invoke(billingClient)
        } else {
            //利用之前的操作断开连接
            this.billingClient?.let {
                if (it.isReady) {
                    it.endConnection()
                    this.billingClient = null
                } else {
                    this.billingClient = null
                }
            }


            // 重新连接
            connectBillingClient(3, BillingClientCallbackWrapper(action), onError)
        }
    }

    /**
     * Starts a connection on the cached client or a new one. The listener calls back into this
     * method for retries. If startConnection throws, the client is dropped and neither callback
     * runs.
     */
    fun connectBillingClient(
        retryCount: Int,
        onReady: BillingClientCallbackWrapper,
        onFailure: (BillingResult) -> Unit
    ) {
        val billingClient = getBillingClient()
        try {
            billingClient.startConnection(
                ConnectionStateListenerImpl(
                    retryCount, onReady, onFailure, billingClient
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            this.billingClient = null
        }
    }

    /**
     * Lazily builds the client with this object as the purchase listener and with pending one-time
     * purchases enabled. The client is cached, so later calls share the same instance.
     */
    fun getBillingClient(): BillingClient {
        return billingClient ?: BillingClient.newBuilder(appContext).setListener(this@GooglePayManager)
            // 开启一次性商品和挂起交易，这样一次性商品和挂起交易就能立即开始使用。
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build().also { billingClient = it }
    }

    /**
     * 购买回调
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult, purchaseList: List<Purchase>?
    ) {
        Logger.e("GooglePayManager", "购买回调, purchaseList: ${purchaseList}，" + " billingResult: ${billingResult}")
        val request = PaymentManager.current.request

        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Logger.e("GooglePayManager", "购买成功，message: ${billingResult.debugMessage}")
                this.nextPayCanUpgrade = true
                purchaseList?.forEach { purchase ->
                    Log.d("GooglePayManager", "onPurchasesUpdated purchase:" + purchase.originalJson)
                }
                // 如果是升降级，直接回调成功
                if (isUpgrading && upgradePurchase != null) {
                    // The upgrade branch reports upgradePurchase's order id and ignores
                    // purchaseList.
                    val upgradePurchase = upgradePurchase!!
                    Logger.e("GooglePayManager", "升降级成功。purchaseToke: ${upgradePurchase.purchaseToken}")
                    PaymentStore.clear()
                    request?.onPaySuccess(upgradePurchase.orderId)
                } else if (!purchaseList.isNullOrEmpty()) {
                    Logger.i("GooglePayManager", "Purchase list size: ${purchaseList.size}")
                    // Each purchase gets its own withBillingClient call, so each one may start its
                    // own reconnect. ConnectFailureHandler receives the original OK result.
                    purchaseList.forEach { purchase ->
                        withBillingClient(
                            PurchaseAckHandler(purchase), ConnectFailureHandler(request, billingResult)
                        )
                    }
                } else {
                    // An OK result with no purchases is still reported as a success, with an empty
                    // order id.
                    Logger.e("GooglePayManager", "Purchase list is empty.")
                    PaymentStore.clear()
                    request?.onPaySuccess("")
                }
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> { // 因用户操作而取消交易时返回。
                Logger.e("GooglePayManager", "用户取消购买")
                request?.listener?.onPayCancel(PayChannel.GOOGLEPAY)
            }
            else -> {
                // 升降级时服务器报错，下次支付不再走升降级
                if (billingResult.responseCode == BillingClient.BillingResponseCode.ERROR
                    && billingResult.debugMessage == "Server error, please try again."
                    && upgradePurchase != null
                ) {
                    // Only an ERROR with exactly this debug message, while upgradePurchase is set,
                    // turns off upgrades for the next payment. The failure is reported below
                    // either way.
                    nextPayCanUpgrade = false
                }
                val errorJson = BillingErrorReporter.billingErrorJson(billingResult, "sdk paying error.")
                Logger.e("GooglePayManager", "Purchase update failed. $errorJson nextPayCanUpgrade：${nextPayCanUpgrade}")
                if (request != null) {
                    request.onPayFailure("", errorJson)
                }
            }
        }
    }

    /**
     * Receives the uploaded JSON after a successful upload in uploadPaymentInfo.
     */
    interface UploadCallback {
        fun onUploaded(s: String)
    }

}
