/*
 * A BillingResult handler whose invoke discards the result and has no effect.
 */
package payment.google

import com.android.billingclient.api.BillingResult

internal class BillingResultIgnorer : (BillingResult) -> Unit {
    override fun invoke(result: BillingResult) {

    }
}
