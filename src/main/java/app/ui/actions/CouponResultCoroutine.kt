/*
 * Acts on the result of a coupon check: status 1 starts the purchase on the activity, while any
 * other status shows an invalid-coupon toast, logs it and dismisses the loading dialog.
 */
package app.ui.actions

import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.module.vip.R
import com.melvovan.drararix.module.vip.data.CouponCheckState
import com.melvovan.drararix.module.vip.ui.StudentBeanCouponActivity
import imageutil.ToastUtils

class CouponResultCoroutine(
    private val couponState: CouponCheckState,
    private val activity: StudentBeanCouponActivity
) {
    fun run() {
        // Status 1 accepts the coupon and continues with the purchase
        if (couponState.status == 1) {
            activity.startPurchase()
        } else {
            ToastUtils.showToastWithBackground(
                activity.applicationContext,
                activity.getString(R.string.key_invalid_coupon_code)
            )
            Logger.i("Invalid coupon code")
            // Only this branch dismisses the dialog; on status 1 it stays open while the purchase
            // starts.
            activity.dismissLoadingDialog()
        }
    }
}
