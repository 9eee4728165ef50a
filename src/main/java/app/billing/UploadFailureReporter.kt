/*
 * Finishes a failed purchase upload once the public IP lookup calls back. It reports the failure
 * to the payment listener as JSON built from the error, order, user and device fields. Then, if a
 * user id is set, it queues an OrderCacheSaver with the order's data on the ThreadManager pool.
 */
package app.billing

import android.os.Build
import android.text.TextUtils
import payment.PayChannel
import payment.PaymentEventListener
import payment.google.GooglePayOrderManager
import payment.google.OrderCacheSaver
import com.android.billingclient.api.Purchase
import com.pelnemex.common.DeviceUtil
import com.pelnemex.common.Thread.ThreadManager
import com.pelnemex.common.logger.Logger
import com.pelnemex.common.network.NetWorkUtil
import com.pelnemex.payment.bean.UploadOrderData
import com.google.gson.Gson

class UploadFailureReporter(
        private val responseCode: Int,
        private val errorMessage: String?,
        private val purchase: Purchase,
        private val payload: String,
        callback: PaymentEventListener
) : NetWorkUtil.IpGetListener {
    private val callback: PaymentEventListener = callback

    override fun onIpGet(userIp: String?) {
        // userIp is stored as given, even when null.
        val map = mutableMapOf<String, String?>("__userIp__" to userIp)
        map["__httpErrorCode__"] = responseCode.toString()
        map["__httpErrorMsg__"] = errorMessage
        map["__orderid__"] = purchase.orderId
        map["__userid__"] = GooglePayManager.userId
        map["__version__"] = DeviceUtil.getVersionName(GooglePayManager.appContext)
        map["__deviceModel__"] = Build.MODEL
        map["error"] = "transaction upload error."
        // The same code and message appear twice, under the double-underscore keys and under code
        // and message.
        map["code"] = responseCode.toString()
        map["message"] = errorMessage

        val jsonObject = Gson().toJson(map)
        Logger.d("GooglePayManager onPaymentUploadFail jsonObject: $payload, errorJson: $jsonObject")
        callback.onPayFailed(PayChannel.GOOGLEPAY, jsonObject)

        // TextUtils.isEmpty treats null and empty alike, so with no user id the failure is
        // reported but nothing is cached.
        if (!TextUtils.isEmpty(GooglePayManager.userId)) {
            val data = UploadOrderData(
                    GooglePayManager.appId, GooglePayManager.userId, purchase.purchaseToken, purchase.orderId, payload
            )
            val orderManager = GooglePayOrderManager.getInstance(GooglePayManager.appContext)
            ThreadManager.getSinglePool().execute(OrderCacheSaver(orderManager, data))
        }
    }
}
