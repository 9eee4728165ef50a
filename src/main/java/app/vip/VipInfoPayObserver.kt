/*
 * Reacts to each VIP info change on the purchase screen. A user who is now VIP on type 0 leaves
 * the screen when it was opened from a non-zero source. Otherwise, a purchase that was waiting for
 * login is resumed with the goods of the current purchase type.
 */
package app.vip

import androidx.lifecycle.Observer
import app.model2.VipInfo
import app.providers.ActivityNavigator
import com.melvovan.drararix.module.vip.databinding.VipNewActivityBinding
import com.melvovan.drararix.module.vip.ui.NewVipActivity
import com.pelnemex.payment.bean.GoodsData

/** NewVipActivity's VIP-info observer. */
class VipInfoPayObserver(private val activity: NewVipActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val vipState = value as VipInfo?
        if (VipManager.getInstance().isVip(0) && activity.startFrom != 0) {
            ActivityNavigator.finishActivity(activity)
        } else if (activity.waitingForLogin) {
            // The flag is cleared before paying, so a later VIP info change will not start a
            // second purchase.
            activity.waitingForLogin = false
            // For purchaseType 0, the visible page decides: page 0 uses primaryGoods and any
            // other page uses secondaryGoods. Any other type uses selectedGoods.
            val goods: GoodsData? = if (activity.purchaseType == 0) {
                if ((activity.binding as VipNewActivityBinding).viewPager.currentItem == 0) {
                    activity.primaryGoods
                } else {
                    activity.secondaryGoods
                }
            } else {
                activity.selectedGoods
            }
            // No payment starts for missing goods, for experience goods (isExperience 1), or for
            // an activity that is already destroyed.
            if (goods != null && goods.isExperience != 1 && !activity.isDestroyed) {
                activity.startPay(activity.purchaseType)
            }
        }
    }
}
