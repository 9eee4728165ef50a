/*
 * Handles a completed payment: it tracks the event, toasts success, refreshes VIP info, and then
 * passes the trade id to the screen's success handler.
 */
package app.vip

import app.analytics.EventTracker
import imageutil.ToastUtils
import app.vip.VipManager
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.vip.ui.BasePurchaseActivity
import com.melvovan.drararix.module.vip.ui.StudentBeanCouponActivity

class PaySuccessTask(
    private val activity: BasePurchaseActivity<*>,
    private val tradeId: String?
) : Runnable {

    override fun run() {
        EventTracker.trackPaySuccess(
            activity.sourcePage,
            activity.templateName
        )

        ToastUtils.showToastWithBackground(
            activity.applicationContext,
            activity.getString(R.string.key_pay_success)
        )

        // A student coupon screen keeps its loading dialog open at this point; every other
        // purchase screen dismisses it.
        if (activity !is StudentBeanCouponActivity) {
            activity.dismissLoadingDialog()
        }
        VipManager.instance.requestVipInfo()

        activity.onPaySuccess(tradeId)
    }
}
