/*
 * Observer that turns each emitted ProductBean into a goods list through the fragment's
 * createGoodsList and passes that list to updateGoods.
 */
package app.bootstrap

import androidx.lifecycle.Observer
import com.pelnemex.payment.bean.ProductBean

class ProductObserver(private val fragment: BasePurchaseFragment<*>) :
    Observer<ProductBean> {
    override fun onChanged(product: ProductBean) {
        fragment.updateGoods(fragment.createGoodsList(product))
    }
}
