/*
 * Runnable that ends a failed payment on a BasePurchaseFragment. It closes the loading spinner,
 * then shows either GooglePayErrorDialog for one specific Google Pay error code or a generic
 * pay-failed toast.
 */
package app.bootstrap

import editor.GooglePayErrorDialog
import imageutil.ToastUtils
import org.json.JSONObject
import payment.PayChannel

class PayFailureRunnable(private val fragment: BasePurchaseFragment<*>, private val payType: PayChannel, private val result: String?) :
    Runnable {
    override fun run() {
        // Dismissal comes before the availability check, so the spinner closes even when the
        // fragment can no longer show anything.
        if (fragment.loadingDialog != null && fragment.loadingDialog!!.isAdded) {
            fragment.loadingDialog!!.dismissAllowingStateLoss()
        }

        if (!fragment.isFragmentAvailable()) {
            return
        }

        if (payType == PayChannel.GOOGLEPAY && !result.isNullOrEmpty()) {
            val code = try {
                // optInt gives 0 when code is absent, and malformed JSON also falls back to 0. For
                // example, {"code":3} shows the dialog and returns, while {"code":1} or plain text
                // reaches the toast.
                JSONObject(result).optInt("code")
            } catch (ex: Exception) {
                ex.printStackTrace()
                0
            }
            if (code == 3) {
                fragment.activity?.supportFragmentManager?.let { fragmentManager ->
                    val dialog = GooglePayErrorDialog()
                    dialog.show(fragmentManager, "")
                }
                return
            }
        }

        ToastUtils.show(
            fragment.context,
            fragment.getString(com.melvovan.drararix.lib.base.R.string.key_pay_failed)
        )
    }
}
