package payment

/** Events of the running payment, sent to PaymentManager.listener. */
interface PaymentEventListener {
    fun onStart()
    fun onPayStartFail(payType: PayChannel)
    fun onPayCancel(payType: PayChannel)
    fun onPayFailed(payType: PayChannel, error: String?)
    fun onPaySuccess(payType: PayChannel, transactionId: String?)
}
