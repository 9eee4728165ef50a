package viewmodel

import androidx.lifecycle.ViewModel
import app.vip.VipManager
import com.pelnemex.payment.bean.GoodsData

/** VIP state of the purchase screens: asked on open and again after a purchase. */
class VipViewModel : ViewModel() {
    var isRetentionShown = false

    fun loadVipInfo() = VipManager.getInstance().requestVipInfo()

    fun reportPurchase(goods: GoodsData?) = loadVipInfo()
}
