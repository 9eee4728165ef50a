/*
 * Runs queryGooglePrice for the loaded product on the IO dispatcher inside a flow launched in
 * ProductManager.scope; success and failure both end in ProductManager.cacheProducts, with a
 * different log message, caching either each emitted bean or the original product.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.pelnemex.common.logger.Logger
import com.pelnemex.payment.bean.ProductBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** Prices the loaded goods from Google Play on a connected client, then caches them (failure caches them unpriced). */
class QueryGooglePriceAction(private val product: ProductBean) : (BillingClient) -> Unit {
    override fun invoke(client: BillingClient) {
        // The builder emits only what queryGooglePrice emits, so if it emits nothing, onEach never
        // caches.
        flow { queryGooglePrice(product, client) }
            .flowOn(Dispatchers.IO)
            .catch {
                // Placed after flowOn, catch sees failures from the IO part and caches the
                // unpriced product so the goods list still fills.
                Logger.e("ProductManager", "queryProductGooglePrice error: ${it.message}")
                ProductManager.cacheProducts("queryProductGooglePrice error.", product)
            }
            .onEach { ProductManager.cacheProducts("queryProductGooglePrice success.", it) }
            .launchIn(ProductManager.scope)
    }
}
