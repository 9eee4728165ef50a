package app.payment

/** Called as a Google Play payment is reported successful; it keeps no state. */
object PaymentTracker {
    fun markSuccess() {}
}
