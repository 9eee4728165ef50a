package viewmodel

import androidx.lifecycle.ViewModel
import app.billing.ProductManager
import app.vip.VipManager
import com.pelnemex.payment.bean.GoodsData

/** VIP state of the purchase screens: asked on open and again after a purchase. */
class VipViewModel : ViewModel() {
    var isRetentionShown = false

    /** True until the products have arrived. */
    val isLoading get() = ProductManager.productLiveData.value == null

    fun loadVipInfo() = VipManager.getInstance().requestVipInfo()

    fun reportPurchase(goods: GoodsData?) = loadVipInfo()
}
