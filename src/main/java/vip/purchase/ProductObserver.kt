/*
 * Turns each emitted product bean into a goods list and shows it in the purchase dialog fragment.
 */
package vip.purchase

import androidx.lifecycle.Observer
import com.pelnemex.payment.bean.ProductBean

internal class ProductObserver(
    private val fragment: BasePurchaseDialogFragment<*>,
) : Observer<ProductBean> {

    override fun onChanged(it: ProductBean) {
        fragment.showGoodsList(fragment.buildGoodsList(it))
    }
}
