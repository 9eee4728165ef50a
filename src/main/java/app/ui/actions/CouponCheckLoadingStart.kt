/*
 * Shows the loading dialog on the student coupon activity when run.
 */
package app.ui.actions

import com.melvovan.drararix.module.vip.ui.StudentBeanCouponActivity

class CouponCheckLoadingStart(private val activity: StudentBeanCouponActivity) {
    fun run() {
        activity.showLoadingDialog()
    }
}
