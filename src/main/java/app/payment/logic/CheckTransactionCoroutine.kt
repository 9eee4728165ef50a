package app.payment.logic

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.jvm.internal.Ref
import payment.PayChannel
import payment.PaymentEventListener

// Loads the order of the transaction on the IO dispatcher and reports success or failure to the listeners.
suspend internal fun checkTransaction(
    transactionId: String,
    counter: Ref.BooleanRef,
    channel: PayChannel,
    listener: PaymentEventListener,
    listener2: ((Boolean) -> Unit)?
) {
    // flowOn runs the order check (TransactionCheckCoroutine) on IO, while collect and catch run on the caller's dispatcher.
    flow(TransactionCheckCoroutine(transactionId, counter))
        .flowOn(Dispatchers.IO)
        .catch {
            listener.onPayFailed(channel, it.message)
            listener2?.invoke(false)
        }.collect {
            listener.onPaySuccess(channel, transactionId)
            listener2?.invoke(true)
        }
}
