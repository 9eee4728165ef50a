package payment

/** Holds the listener of the screen that started the running payment. */
object PaymentManager {
    var listener: PaymentEventListener? = null
}
