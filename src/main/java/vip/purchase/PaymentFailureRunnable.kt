/*
 * Runs after a payment fails. It dismisses the purchase dialog, then either opens the Google
 * account fix dialog or shows a pay-failed toast. Nothing after the dismissal runs once the
 * fragment's binding is inactive.
 */
package vip.purchase

import app.account.fragment.VipFixGoogleAccountDialog
import app.bitmap3.ToastHelper
import com.melvovan.drararix.lib.base.R
import org.json.JSONObject
import payment.PayChannel

internal class PaymentFailureRunnable(
    private val fragment: BasePurchaseDialogFragment<*>,
    private val payChannel: PayChannel?,
    private val result: String?,
) : Runnable {

    override fun run() {
        val purchaseDialog = fragment.dialogFragment
        // The dismissal happens before the binding check, so a stale dialog is closed even when
        // the rest is skipped.
        if (purchaseDialog != null && purchaseDialog.isAdded) {
            purchaseDialog.dismissAllowingStateLoss()
        }
        if (!fragment.isBindingActive()) return

        if (payChannel == PayChannel.GOOGLEPAY && !result.isNullOrEmpty()) {
            // Only a Google Pay result whose JSON "code" is 3 takes this path. A missing code
            // reads as 0, and malformed JSON falls back to the toast.
            val isAccountError = try {
                JSONObject(result).optInt("code") == 3
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            if (isAccountError) {
                // With no activity attached the method still returns here, so neither the dialog
                // nor the toast appears.
                fragment.activity?.supportFragmentManager?.let { manager ->
                    VipFixGoogleAccountDialog().show(manager, "")
                }
                return
            }
        }
        ToastHelper.showSimpleToast(
            fragment.context,
            fragment.getString(R.string.key_pay_failed)
        )
    }
}
