/*
 * Handles a failed payment on a purchase activity after closing its loading dialog. When the
 * channel is Google Pay and the response is JSON whose code field is 3, it shows the Google
 * account fix dialog; in every other case, including a null or empty response or unparsable JSON,
 * it shows a pay-failed toast.
 */
package app.ui.actions

import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.vip.ui.BasePurchaseActivity
import app.account.fragment.VipFixGoogleAccountDialog
import org.json.JSONObject
import pay.PayChannel
import app.bitmap3.ToastHelper

class GooglePayErrorRunnable(
    private val activity: BasePurchaseActivity<*>,
    private val payMethod: PayChannel?,
    private val response: String?,
) : Runnable {
    override fun run() {
        activity.dismissLoadingDialog()
        var flag: Boolean
        if (payMethod != PayChannel.GOOGLEPAY || response.isNullOrEmpty()) {
            flag = false
        } else {
            flag = false
            // return@run leaves only this block, so control still reaches the choice between
            // dialog and toast.
            kotlin.run {
                try {
                    val obj = JSONObject(response)
                    // Code 3 from Google Pay: offer the account fix dialog
                    if (obj.optInt("code") == 3) {
                        flag = true
                        return@run
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        if (flag) {
            VipFixGoogleAccountDialog().show(activity.supportFragmentManager, "")
        } else {
            ToastHelper.showSimpleToast(
                activity.applicationContext,
                activity.getString(R.string.key_pay_failed)
            )
        }
    }
}
