/*
 * A billing-result callback that ignores its argument and returns Unit.
 */
package app.billing

import com.android.billingclient.api.BillingResult

class NoOpResultCallback : Function1<BillingResult, Any?> {
    override fun invoke(result: BillingResult): Any? {
        return Unit
    }
}
