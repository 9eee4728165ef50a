/*
 * Closes the pay loading dialog, then, only while the dialog's view is still available, reads the
 * Google Pay result JSON: code 3 opens the account fix dialog, every other case shows the pay
 * failed toast.
 */
package app.bootstrap

import app.account.fragment.VipFixGoogleAccountDialog
import imageutil.ToastUtils
import org.json.JSONObject
import payment.PayChannel

/** PayFailureRunnable for a purchase dialog: Google Pay code 3 opens the Google account fix dialog, others toast. */
class DialogPayFailureRunnable(private val dialog: BasePurchaseDialog<*>, private val payType: PayChannel, private val result: String?) :
    Runnable {
    override fun run() {
        dialog.dismissPayDialog()
        if (!dialog.isViewAvailable()) {
            return
        }
        if (payType == PayChannel.GOOGLEPAY && !result.isNullOrEmpty()) {
            // Malformed JSON counts as code 0 and optInt also gives 0 for a missing code, so both
            // fall through to the toast.
            val code = try {
                JSONObject(result).optInt("code")
            } catch (ex: Exception) {
                ex.printStackTrace()
                0
            }
            if (code == 3) {
                // With no activity nothing is shown, and the toast is still skipped.
                dialog.activity?.supportFragmentManager?.let { VipFixGoogleAccountDialog().show(it, "") }
                return
            }
        }
        ToastUtils.showToastWithBackground(dialog.context, dialog.getString(com.melvovan.drararix.lib.base.R.string.key_pay_failed))
    }
}
