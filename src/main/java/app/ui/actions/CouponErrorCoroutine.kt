/*
 * Logs a failed coupon check with its throwable, then closes the activity's loading dialog so the
 * screen can be used again.
 */
package app.ui.actions

import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.module.vip.ui.StudentBeanCouponActivity

class CouponErrorCoroutine(
    private val error: Throwable,
    private val activity: StudentBeanCouponActivity
) {
    fun run() {
        Logger.e(error, "Error checking coupon code: ")
        activity.dismissLoadingDialog()
    }
}
