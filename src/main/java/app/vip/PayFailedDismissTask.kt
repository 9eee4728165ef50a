/*
 * Runs as a Runnable against NewVipActivity, reading loadingDialog when it runs rather than when
 * it is built.
 */
package app.vip

import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.vip.ui.NewVipActivity
import imageutil.ToastUtils

/** Shows the payment failure toast, then closes the loading dialog. */
class PayFailedDismissTask(private val activity: NewVipActivity) : Runnable {
    override fun run() {
        ToastUtils.showToastWithBackground(activity.applicationContext, activity.getString(R.string.key_pay_failed))
        // Only an attached dialog is dismissed, and dismissAllowingStateLoss works even after the
        // activity saved its state.
        if (activity.loadingDialog != null && activity.loadingDialog!!.isAdded) {
            activity.loadingDialog!!.dismissAllowingStateLoss()
        }
    }
}
