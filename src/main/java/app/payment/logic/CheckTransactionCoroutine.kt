package app.payment.logic

import com.pelnemex.payment.bean.OrderBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import pay.PayCenter

// Loads the order of the transaction on the IO dispatcher and reports success or failure to the listeners.
suspend internal fun checkTransaction(
    transactionId: String,
    counter: kotlin.jvm.internal.x_2,
    listener: PayCenter.PayListener,
    listener2: ((Boolean) -> Unit)?
) {
    // flowOn runs requestOrder on IO, while collect and catch run on the caller's dispatcher.
    flow<OrderBean> {
        emit(TransactionCheckLogic.requestOrder(transactionId, counter))
    }
        .flowOn(Dispatchers.IO)
        .catch {
            listener.onFail(transactionId, it.message)
            listener2?.invoke(false)
        }.collect {
            listener.onSuccess(transactionId)
            listener2?.invoke(true)
        }
}
