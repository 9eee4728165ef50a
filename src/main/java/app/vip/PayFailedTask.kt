/*
 * Shows the pay-failed toast on the given purchase screen and then dismisses its loading dialog.
 */
package app.vip

import imageutil.ToastUtils
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.vip.ui.BasePurchaseActivity

class PayFailedTask(private val activity: BasePurchaseActivity<*>) : Runnable {

    override fun run() {
        ToastUtils.showToastWithBackground(
            activity.applicationContext,
            activity.getString(R.string.key_pay_failed)
        )
        activity.dismissLoadingDialog()
    }
}
