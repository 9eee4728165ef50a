/*
 * Reports a failed payment after dismissing the loading dialog. For Google Pay, a response whose
 * JSON code is 3 opens the account-fix dialog instead of the toast; any other channel or code, and
 * an empty or missing response, fall through to the pay-failed toast.
 */
package app.vip

import payment.PayChannel
import imageutil.ToastUtils
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.vip.ui.BasePurchaseActivity
import app.account.fragment.VipFixGoogleAccountDialog
import org.json.JSONObject

class GooglePayFailureTask(
    private val activity: BasePurchaseActivity<*>,
    private val payChannel: PayChannel,
    private val googlePayResponse: String?
) : Runnable {

    override fun run() {
        activity.dismissLoadingDialog()
        if (payChannel == PayChannel.GOOGLEPAY) {
            var isGoogleFixState = false
            googlePayResponse?.takeIf { it.isNotEmpty() }?.let {
                // A parse error maps to -1, so a malformed response still ends in the toast.
                val code = try {
                    JSONObject(it).optInt("code")
                } catch (e: Exception) {
                    e.printStackTrace()
                    -1
                }
                if (code == 3) isGoogleFixState = true
            }
            if (isGoogleFixState) {
                VipFixGoogleAccountDialog().show(activity.supportFragmentManager, "")
                return
            }
        }
        ToastUtils.showToastWithBackground(
            activity.applicationContext,
            activity.getString(R.string.key_pay_failed)
        )
    }
}
