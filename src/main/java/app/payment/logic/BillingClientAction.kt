/*
 * Adapts a generic one-argument callback to one of two handlers chosen by kind. It casts owner and
 * argument to the types that handler expects.
 */
package app.payment.logic

import app.cutout.coroutine.CutoutViewModel
import com.android.billingclient.api.BillingClient
import com.pelnemex.common.logger.Logger

// kind 0: Google Play is connected; any other kind: caching the background bitmap failed.
class BillingClientAction(
    val owner: Any?,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            // A wrong owner or argument type for the kind throws ClassCastException.
            0 -> GooglePayStartAction(owner as GooglePayLogic).invoke(p1 as BillingClient)
            else -> {
                val viewModel = owner as CutoutViewModel
                val message = p1 as String
                Logger.e(viewModel.className, "cacheBgBitmap error: $message")
            }
        }

    }
}
