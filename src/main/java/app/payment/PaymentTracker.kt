package app.payment

/** Called as a Google Play payment is reported successful; the tree shows no state that it keeps or clears. */
object PaymentTracker {
    fun markSuccess() {}
}
