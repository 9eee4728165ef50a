/*
 * On back press, an enabled PayPal activity has its cancel flag set and the shared pay callback,
 * if present, told of cancellation; the activity then finishes unless already finishing.
 */
package app.payment.ui

import androidx.activity.OnBackPressedCallback
import app.payment.core.LinkSpan
import com.pelnemex.payment.ui.activity.PayPalH5Activity

class PayPalBackPressCallback(val activity: PayPalH5Activity) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (activity.isEnabled) {
            activity.cancelFlag.cancelled = true
            val payCallback = LinkSpan.ImageClickListener.INSTANCE.payCallback
            payCallback?.onCancel()
        }
        if (!activity.isFinishing) {
            activity.finish()
        }
    }
}
