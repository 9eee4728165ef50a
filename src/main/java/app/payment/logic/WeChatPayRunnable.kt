/*
 * Starts a WeChat payment for one order. It creates a transaction from the order JSON, then
 * requests WeChat payment parameters for that transaction id. It then sends a PayReq through the
 * WeChat SDK. Any failure to get usable parameters shows a toast and reports onPayStartFail for
 * the WX channel.
 */
package app.payment.logic

import payment.PayChannel
import payment.PaymentManager
import app.request.OrderParams
import com.pelnemex.common.logger.Logger
import com.pelnemex.common.util.ToastUtil
import com.pelnemex.payment.R
import com.pelnemex.payment.bean.WechatPayBean
import com.pelnemex.payment.ui.activity.WXPayEntryBaseActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import payment.google.PaymentSession

internal class WeChatPayRunnable(
    private val context: PayContext,
    private val payJson: String,
    private val orderNo: String,
    private val appId: String,
) : Runnable {

    override fun run() {
        var activity = context.activity
        if (activity.isFinishing) return
        PaymentManager.listener?.onStart()
        val wechatOrderInfo = OrderParams.buildGoodsOrder(payJson)
        // The session token is set to orderNo before the transaction is created.
        PaymentSession.setSessionToken(orderNo)
        val wechatPayBean: WechatPayBean? = try {
            // An empty transaction id skips the payment request and takes the failure path.
            val transaction = PaymentSession.userConfig.createTransaction(wechatOrderInfo).transaction
            val transactionId = transaction?.transaction_id
            if (transactionId.isNullOrEmpty()) {
                null
            } else {
                PaymentSession.payConfig.requestWechatPayment(
                    transactionId,
                    appId
                )?.apply {
                    // The id is copied onto the bean because the success check below requires
                    // transaction_id.
                    this.transaction_id = transactionId
                }
            }
        } catch (e: Exception) {
            // Exceptions are logged and treated like missing payment information.
            Logger.e(e, "OrderLogic getWeChatOrderInfo exception: ")
            null
        }

        if (wechatPayBean == null || wechatPayBean.transaction_id.isNullOrEmpty()) {
            Logger.d("WeChatPayLogic", "startPayProcess wechatPayBean is null !")
            ToastUtil.showSafe(context.appContext, R.string.get_pay_info_fail)
            PaymentManager.listener?.onPayStartFail(PayChannel.WX)
        } else {
            // The activity is checked again because it may have begun finishing during the steps
            // above.
            if (activity.isFinishing) {
                Logger.d("WeChatPayLogic", "startPayProcess activity is null !")
                return
            }
            val api = WXAPIFactory.createWXAPI(activity, null)
            api.registerApp(wechatPayBean.app_id)
            val request = PayReq()
            request.appId = wechatPayBean.app_id
            request.partnerId = wechatPayBean.partner_id
            request.prepayId = wechatPayBean.prepay_id
            request.nonceStr = wechatPayBean.nonce_str
            request.timeStamp = wechatPayBean.timestamp
            request.packageValue = wechatPayBean.getPackage()
            request.sign = wechatPayBean.sign
            val res = api.sendReq(request)
            Logger.d("WeChatPayLogic", "jumpWeChat res $res")
            // Only a request the SDK accepted records the transaction id in
            // WXPayEntryBaseActivity.orderId.
            if (res) {
                WXPayEntryBaseActivity.orderId = wechatPayBean.transaction_id!!
            }
        }
    }
}
