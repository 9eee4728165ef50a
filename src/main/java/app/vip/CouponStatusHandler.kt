/*
 * Acts on a coupon check result: status 1 continues to purchase, while any other status shows an
 * invalid-code toast, logs it and hides the loading indicator so the screen is not left blocked.
 */
package app.vip

import imageutil.ToastUtils
import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.module.vip.R
import com.melvovan.drararix.module.vip.data.CouponCheckState
import com.melvovan.drararix.module.vip.ui.StudentBeanCouponActivity

class CouponStatusHandler(
    private val state: CouponCheckState,
    private val activity: StudentBeanCouponActivity
) {
    fun handle() {
        if (state.status == 1) {
            activity.doPurchase()
        } else {
            ToastUtils.showToastWithBackground(
                activity.applicationContext,
                activity.getString(R.string.key_invalid_coupon_code)
            )
            Logger.i("Invalid coupon code")
            activity.hideLoading()
        }
    }
}
