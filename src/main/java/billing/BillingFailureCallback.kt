/*
 * Reports a failed billing connection to an optional purchase callback, building the message from
 * the BillingResult given at construction.
 */
package billing

import app.render.BillingErrorUtil
import com.android.billingclient.api.BillingResult
import purchase.PurchaseCallback
import purchase.PurchaseHelper

public class BillingFailureCallback(
    callback: PurchaseCallback?,
    val billingResult: BillingResult
) :
    Function1<Any?, Any?> {
    val callback: PurchaseHelper.Callback? = callback

    public override fun invoke(p0: Any?): Any? {
        return invoke((p0 as BillingResult))
    }

    public operator fun invoke(p0: BillingResult) {
        // The BillingResult passed to invoke is ignored, a null callback means nothing happens,
        // and the first onFail argument is always empty.
        callback?.onFail(
            "",
            BillingErrorUtil.describe(billingResult, "connect google play server failed! from buy success")
        )
    }
}
