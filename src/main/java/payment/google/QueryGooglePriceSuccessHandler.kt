/*
 * Caches the product once its Google price query succeeds.
 */
package payment.google

import com.pelnemex.payment.bean.ProductBean

internal class QueryGooglePriceSuccessHandler(private val item: ProductBean) {
    fun handle() {
        cacheProducts("queryProductGooglePrice success.", item)
    }
}
