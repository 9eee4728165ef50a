/*
 * Handles a failed Google Play connection while products load: either posts a connect error or
 * falls back to caching the given products, chosen by ProductManager.reportErrors.
 */
package app.billing

import com.android.billingclient.api.BillingResult
import com.pelnemex.payment.bean.ProductBean
import java.net.ConnectException

/** Google Play connection failure while loading products. */
class ProductsConnectFailAction(private val bean: ProductBean) : (BillingResult) -> Unit {
    override fun invoke(result: BillingResult) {
        // The BillingResult describing the failure is not read in either case.
        if (ProductManager.reportErrors) {
            ProductManager.errorLiveData.postValue(ConnectException("Google service connect failed."))
        } else {
            ProductManager.cacheProducts("Collect google service failed.", bean)
        }
    }
}
