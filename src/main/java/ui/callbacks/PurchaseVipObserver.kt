package ui.callbacks

import androidx.lifecycle.Observer
import app.providers.ActivityNavigator
import app.vip.VipManager
import com.melvovan.drararix.module.vip.ui.BasePurchaseActivity

/** Reacts to VIP info changes on the purchase screen. */
class PurchaseVipObserver(private val activity: BasePurchaseActivity<*>) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val fromPage = activity.sourcePage
        // From pages 100, 101, 102 and 5000, VIP changes are ignored here.
        if (fromPage != 100 && fromPage != 101 && fromPage != 102 && fromPage != 5000) {
            if (VipManager.getInstance().isVip(0)) {
                val page = activity.sourcePage
                // Pages 700 and 1000 close only when closeOnVipSuccess is set. Every other page
                // closes as soon as the user is VIP.
                if (page != 700 && page != 1000) {
                    ActivityNavigator.finishWithAnim(activity)
                } else if (activity.closeOnVipSuccess) {
                    ActivityNavigator.finishWithAnim(activity)
                }
            } else if (activity.pendingLogin) {
                // The flag is cleared before starting, so a repeated update does not start
                // the purchase twice.
                activity.pendingLogin = false
                activity.startPurchase()
            }
        }
    }
}
