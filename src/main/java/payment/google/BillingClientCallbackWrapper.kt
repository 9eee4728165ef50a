/*
 * Wraps a BillingClient callback as a named function type, so connection retries can pass the same
 * ready action on.
 */
package payment.google

import com.android.billingclient.api.BillingClient

internal class BillingClientCallbackWrapper(private val callback: (BillingClient) -> Unit) :
    (BillingClient) -> Unit {
    override fun invoke(billingClient: BillingClient) {
        callback.invoke(billingClient)
    }
}
