package app.payment.logic

import app.payment.listener.PayListener
import app.payment.ui.ResultCallback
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
     * MainScope has a SupervisorJob on the main dispatcher, so a failing check doesn't cancel
     * other checks. This object never cancels the scope.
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
        listener: PayListener,
        canceled: Ref.BooleanRef,
        resultCallback: ResultCallback?
    ) {
        // Each call starts its own independent check; canceled is handed on as cancel.
        scope.launch {
            checkTransaction(
                transactionId = transactionId,
                cancel = canceled,
                callback = listener,
                resultCallback = resultCallback,
            )
        }
    }

}
