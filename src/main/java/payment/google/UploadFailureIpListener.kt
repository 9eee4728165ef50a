/*
 * Runs once the public IP has been fetched after an upload has used up its retries. It builds a
 * JSON error report with the IP, HTTP status and message, order id, user id, app version and
 * device model, and passes it to the payment listener's onPayFailure. When a user id is known, it
 * also queues saving the order and its upload JSON to the order cache.
 */
package payment.google

import android.os.Build
import android.text.TextUtils
import com.android.billingclient.api.Purchase
import com.pelnemex.common.DeviceUtil
import com.pelnemex.common.Thread.ThreadManager
import com.pelnemex.common.logger.Logger
import com.pelnemex.common.network.NetWorkUtil
import com.pelnemex.payment.bean.UploadOrderData
import com.google.gson.Gson
import payment.api.PaymentManager

/**
 * 获取公网IP后回调上报失败信息，并缓存订单。
 *
 */
internal class UploadFailureIpListener(
    private val errorCode: Int,
    private val errorMessage: String?,
    private val purchase: Purchase,
    private val uploadJson: String,
    private val uploadCallback: PaymentManager.PayListener
) : NetWorkUtil.IpGetListener {
    override fun onIpGet(userIp: String?) {
        // The error code appears twice, as __httpErrorCode__ and as code, both as strings. The
        // message also appears twice.
        val errorMap = mapOf<String, Any?>(
            "__userIp__" to userIp,
            "__httpErrorCode__" to "$errorCode",
            "__httpErrorMsg__" to errorMessage,
            "__orderid__" to purchase.orderId,
            "__userid__" to GooglePayManager.userId,
            "__version__" to DeviceUtil.getVersionName(GooglePayManager.appContext),
            "__deviceModel__" to Build.MODEL,
            "error" to "transaction upload error.",
            "code" to "$errorCode",
            "message" to errorMessage,
        )
        val errorJson = Gson().toJson(errorMap)
        Logger.d("GooglePayManager onPaymentUploadFail jsonObject: ${uploadJson}, errorJson: $errorJson")
        // The failure is reported before any caching, so the listener hears of it even when no
        // user id is set.
        uploadCallback.onPayFailure("", errorJson)

        // Without a user id the order is not cached.
        if (!TextUtils.isEmpty(GooglePayManager.userId)) {
            val uploadDataBean = UploadOrderData(
                GooglePayManager.appId,
                GooglePayManager.userId,
                purchase.purchaseToken,
                purchase.orderId,
                uploadJson
            ) //uploadJson保存
            val orderManager = GooglePayOrderManager.create(GooglePayManager.appContext)
            // Saving runs on the single-thread pool, so this callback returns without waiting for
            // the cache write.
            ThreadManager.getSinglePool().execute(OrderCacheSaver(orderManager, uploadDataBean))
        }
    }
}
