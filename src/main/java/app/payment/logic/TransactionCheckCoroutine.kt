/*
 * Polls the order for a transaction until its status is 1, then emits that OrderBean once and
 * returns. Its shape matches a flow builder block. The caller shares the cancel flag and can set
 * it to stop polling.
 */
package app.payment.logic

import com.pelnemex.payment.bean.OrderBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import network.WXNetworkException
import payment.google.PaymentSession

/**
 * 订单查询协程
 * @param transactionId 订单ID
 * @param cancel 是否取消
 */
internal class TransactionCheckCoroutine(
    private val transactionId: String,
    private val cancel: Ref.BooleanRef,
) : suspend (FlowCollector<OrderBean>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<OrderBean>) {
        // 最多查询50次，每次间隔3秒
        val maxCount = 50
        val intervalMs = 3000L
        var count = 1
        var lastError: String? = null

        while (true) {
            try {
                // A null order or a status other than 1 falls through to the cancel check and the
                // wait.
                PaymentSession.appConfig.getOrder(transactionId)?.run {
                    if (transaction?.status == 1) {
                        collector.emit(this)
                        return
                    }
                }
                // Cancellation is checked only after a poll that did not succeed, before sleeping.
                if (cancel.element) {
                    return
                }
                delay(intervalMs)
            } catch (e: Exception) {
                // Only WXNetworkException updates lastError; other exceptions are swallowed and
                // the earlier message is kept.
                if (e is WXNetworkException) {
                    lastError = "transaction check error.${e.code}${e.errorMsg}"
                }
            }

            // 判断是否超时
            if (count == maxCount) {
                // When the 50th attempt fails, the error is thrown. Without a network error, the
                // message reads "transaction check error.-1Transaction check timeout!".
                throw Exception(
                    if (lastError.isNullOrEmpty()) {
                        "transaction check error.${-1}Transaction check timeout!"
                    } else {
                        lastError
                    }
                )
            }
            count++
        }
    }

}
