package app.ui.actions

import app.vip.CouponPasteRunnable
import com.melvovan.drararix.module.cutout.ui.retouch.ImageRetouchActivity
import com.melvovan.drararix.module.vip.ui.StudentBeanCouponActivity

/**
 * Posted UI actions. [kind] selects the body:
 * - 0: pastes the clipboard text into the coupon code field
 * - 1: gives the retouch menu sheet the height of the function layout
 * - any other value: invokes the wrapped function
 */
class DeferredActivityAction(
    val target: Any,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> CouponPasteRunnable(target as StudentBeanCouponActivity).run()
            1 -> {
                val activity = target as ImageRetouchActivity
                // Reads functionLayout's measured height, so this must run after that view is laid
                // out. Before that it is 0.
                activity.getBinding().menuSheetLayout.layoutParams.height = activity.getBinding().functionLayout.height
                activity.getBinding().menuSheetLayout.requestLayout()
            }
            else -> (target as Function0<*>).invoke()
        }
    }
}
