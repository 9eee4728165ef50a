/*
 * Starts an order check as a coroutine on a main-thread scope. It hands checkTransaction the id,
 * channel, listener, shared cancel flag and optional result callback.
 */
package app.payment.logic

import payment.PayChannel
import payment.PaymentEventListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/**
 * 订单查询逻辑
 */
object TransactionCheckLogic {

    /**
     * MainScope combines Dispatchers.Main with a SupervisorJob, so one failing check does not
     * cancel the others.
     */
    private val scope = MainScope() + CoroutineName("TransactionCheckLogic")

    /**
     * 查询订单
     * @param transactionId 订单ID
     * @param listener 支付回调
     * @param canceled 是否取消
     * @param resultCallback 结果回调
     */
    fun queryOrder(
        transactionId: String,
        channel: PayChannel,
        listener: PaymentEventListener,
        canceled: Ref.BooleanRef,
        resultCallback: ((Boolean) -> Unit)?
    ) {
        // Returns at once; the check continues asynchronously.
        scope.launch {
            checkTransaction(
                transactionId = transactionId,
                counter = canceled,
                channel = channel,
                listener = listener,
                listener2 = resultCallback,
            )
        }
    }

}
