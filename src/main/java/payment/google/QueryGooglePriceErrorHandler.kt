/*
 * Handles a failed Google price query. With reportErrors on, it posts the error to errorLiveData;
 * otherwise it caches the product as it is. The error is logged either way.
 */
package payment.google

import com.pelnemex.payment.bean.ProductBean

internal class QueryGooglePriceErrorHandler(private val productBean: ProductBean) {
    fun handle(e: Throwable) {
        if (reportErrors) {
            errorLiveData.postValue(e)
        } else {
            cacheProducts("queryProductGooglePrice error.", productBean)
        }
        LogUtil.logError("ProductManager", StringBuilder("queryProductGooglePrice error: "), e)
    }
}
