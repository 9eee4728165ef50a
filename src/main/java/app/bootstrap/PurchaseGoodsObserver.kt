package app.bootstrap

import androidx.lifecycle.Observer
import com.pelnemex.payment.bean.ProductBean

/** MainSwitchObserver's kind 1: shows a purchase dialog's goods built from a ProductBean. */
class PurchaseGoodsObserver(private val target: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val dialog = target as BasePurchaseDialog<*>
        val product = value as ProductBean
        val goodsList = dialog.buildGoodsList(product)
        dialog.showGoods(goodsList)
    }
}
