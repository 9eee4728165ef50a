/*
 * Turns each emitted ProductBean into goods with parseGoods and passes them to showGoods.
 */
package vip.purchase

import androidx.lifecycle.Observer
import com.pelnemex.payment.bean.ProductBean

class ProductObserver2(private val payFragment: BasePayFragment<*>) : Observer<ProductBean> {

    override fun onChanged(data: ProductBean) {
        val goods = payFragment.parseGoods(data)
        payFragment.showGoods(goods)
    }
}
