/*
 * After a purchase succeeds on NewVipActivity, dismisses its dialogs, tracks the payment, shows a
 * toast, requests VIP info again, and may notify the first page of an experience purchase.
 */
package app.vip

import app.analytics.EventTracker
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.module.vip.ui.NewVipActivity
import imageutil.ToastUtils
import vip.purchase.VipFragment

/** NewVipActivity's purchase success. */
class VipResultRunnable(private val activity: NewVipActivity, private val action: Int) : Runnable {
    override fun run() {
        // Each dialog is dismissed only when attached, and dismissAllowingStateLoss works even
        // after the state is saved.
        if (activity.vipDialog?.isAdded == true) {
            activity.vipDialog?.dismissAllowingStateLoss()
        }
        EventTracker.trackPaySuccess(activity.startFrom, activity.templateName)
        ToastUtils.showToastWithBackground(activity.applicationContext, activity.getString(BaseR.string.key_pay_success))
        if (activity.loadingDialog?.isAdded == true) {
            activity.loadingDialog?.dismissAllowingStateLoss()
        }
        VipManager.instance.requestVipInfo()
        if (activity.binding.viewPager.currentItem == 0) {
            // The experience hook runs only when page 0 is showing, primaryGoods has isExperience
            // 1 and the fragment tagged "f0" is a VipFragment; in any other case it is skipped.
            val fragment = activity.supportFragmentManager.findFragmentByTag("f0")
            if (activity.primaryGoods?.isExperience == 1 && fragment is VipFragment) {
                fragment.onExperiencePurchased()
            }
        }
    }
}
