package app.ui.actions

import com.melvovan.drararix.module.vip.ui.StudentBeanCouponActivity

class PurchaseFinishCoroutine(private val activity: StudentBeanCouponActivity) {
    /**
     * Only shows the dialog; the coupon result and error handlers dismiss it.
     */
    fun run() {
        activity.showLoadingDialog()
    }
}
