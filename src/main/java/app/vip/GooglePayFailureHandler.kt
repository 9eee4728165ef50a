/*
 * Handles a failed payment on the VIP screen by closing the loading dialog and then choosing
 * feedback from the raw response. Only a Google Pay response whose JSON "code" is 3 opens the
 * Google account dialog; every other case shows the payment-failed toast.
 */
package app.vip

import imageutil.ToastUtils
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.vip.ui.NewVipActivity
import app.account.fragment.VipFixGoogleAccountDialog
import org.json.JSONObject
import payment.PayChannel

class GooglePayFailureHandler(
    private val activity: NewVipActivity,
    private val payChannel: PayChannel,
    private val response: String?
) : Runnable {
    override fun run() {
        // Close loading dialog
        if (activity.loadingDialog?.isAdded == true) {
            activity.loadingDialog?.dismissAllowingStateLoss()
        }

        // Check if response contains error code 3
        var isErrorCode3 = false
        // optInt returns 0 when "code" is missing, so only an explicit 3 sets the flag; other
        // channels and empty responses skip parsing.
        if (payChannel == PayChannel.GOOGLEPAY && !response.isNullOrEmpty()) {
            try {
                val jsonResponse = JSONObject(response)
                val code = jsonResponse.optInt("code")
                if (code == 3) {
                    isErrorCode3 = true
                }
            } catch (e: Exception) {
                // Malformed JSON is only logged and leaves the flag false, which leads to the
                // toast.
                e.printStackTrace()
            }
        }

        if (isErrorCode3) {
            val dialog = VipFixGoogleAccountDialog()
            dialog.show(activity.supportFragmentManager, "")
        } else {
            // Show error toast
            ToastUtils.showToastWithBackground(
                activity.applicationContext,
                activity.getString(
                    R.string.key_pay_failed
                )
            )
        }
    }
}
