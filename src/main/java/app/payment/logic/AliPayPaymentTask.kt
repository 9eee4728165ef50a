/*
 * Runs one Alipay payment: it creates a server transaction from the order JSON, fetches the Alipay
 * payment info for that transaction, hands it to the Alipay SDK, and maps the SDK's result status
 * to PaymentManager.listener callbacks. The session token is set before any server call. The
 * activity's finishing state is checked both before starting and again before the SDK is opened.
 */
package app.payment.logic

import android.text.TextUtils
import app.billing2.BillingErrorJson
import app.payment.PaymentTracker
import app.request.OrderParams
import com.alipay.sdk.app.PayTask
import com.pelnemex.common.logger.Logger
import com.pelnemex.common.util.ToastUtil
import com.pelnemex.payment.R
import com.pelnemex.payment.bean.AliPayBean
import com.pelnemex.payment.bean.AliPayResult
import kotlin.jvm.internal.Ref
import payment.PayChannel
import payment.PaymentManager
import payment.google.PaymentSession

class AliPayPaymentTask(
    val paymentContext: PaymentContext,
    val orderJson: String,
    val orderToken: String
) : Runnable {

    override fun run() {
        val activity = paymentContext.activity
        if (activity.isFinishing) {
            return
        }

        PaymentManager.listener?.onStart()

        val jsonObject = OrderParams.buildGoodsOrder(orderJson)
        PaymentSession.setSessionToken(orderToken)
        // A missing transaction id, or any exception from either request, yields null. The check
        // below turns null into a toast and onPayStartFail.
        val aliPayBean: AliPayBean? = try {
            val orderBean = PaymentSession.userConfig.createTransaction(jsonObject)
            val transactionId = orderBean.transaction?.transaction_id
            if (transactionId.isNullOrEmpty()) {
                null
            } else {
                val paymentInfo = PaymentSession.payConfig.requestAlipayPayment(transactionId)
                AliPayBean(paymentInfo, transactionId)
            }
        } catch (e: Exception) {
            Logger.e(e, "OrderLogic getAliOrderInfo exception: ")
            null
        }

        if (aliPayBean == null || aliPayBean.transaction_id.isNullOrEmpty()) {
            Logger.d(TAG, "startPayProcess alipayBean is null !")
            ToastUtil.showSafe(paymentContext.appContext, R.string.get_pay_info_fail)
            PaymentManager.listener?.onPayStartFail(PayChannel.ALIPAY)
            return
        }

        // The activity may have started finishing while the requests above ran, and PayTask needs
        // a live activity.
        if (activity.isFinishing) {
            Logger.d(TAG, "startPayProcess activity is null !")
            return
        }
        val payTask = PayTask(activity)
        // payV2 returns only after the Alipay flow ends, so this task is meant to run off the main
        // thread.
        val payResult = payTask.payV2(aliPayBean.dataInfo, true)
        Logger.d(TAG, "startPayProcess result: $payResult")

        val transactionId = aliPayBean.transaction_id
        val listener = PaymentManager.listener
        // Without a listener the SDK result is dropped, and no order query starts, even on status
        // 9000.
        if (listener == null) {
            return
        }
        val alipayResult = AliPayResult(payResult)
        when {
            TextUtils.equals(alipayResult.resultStatus, "9000") -> {
                // 支付成功，开始轮询订单.
                PaymentTracker.markSuccess()
                // No success callback is made here; reporting is left to
                // TransactionCheckLogic.queryOrder.
                TransactionCheckLogic.queryOrder(
                    transactionId, PayChannel.ALIPAY, listener, Ref.BooleanRef(), null
                )
            }

            TextUtils.equals(alipayResult.resultStatus, "6001") -> {
                listener.onPayCancel(PayChannel.ALIPAY)
            }

            else -> {
                // A status that does not parse as an Int stays 0, so resultStatus "abc" is sent as
                // code "0".
                var status = 0
                try {
                    status = alipayResult.resultStatus.toInt()
                } catch (ignored: Exception) {
                }
                val result = alipayResult.result
                listener.onPayFailed(
                    PayChannel.ALIPAY,
                    BillingErrorJson.buildErrorJson("sdk paying error.", status.toString(), result)
                )
            }
        }
    }

    companion object {
        private const val TAG = "AliPayLogic"
    }
}
