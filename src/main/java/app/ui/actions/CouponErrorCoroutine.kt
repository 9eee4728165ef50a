package app.ui.actions

import androidx.concurrent.futures.b_2
import com.melvovan.drararix.module.vip.ui.StudentBeanCouponActivity

class CouponErrorCoroutine(
    private val error: Throwable,
    private val activity: StudentBeanCouponActivity
) {
    fun run() {
        // The error is logged with a prefix before the dialog closes.
        b_2.b(error, StringBuilder("Error checking coupon code: "))
        activity.dismissLoadingDialog()
    }
}
