/*
 * Fetches the goods list for the app's product id and current version name from the payment host,
 * optionally in one language, and saves it under product.cache so getCachedProducts can read it on
 * a later start.
 */
package app.billing

import android.content.Context
import appcontext.AppContextHolder
import com.pelnemex.common.DeviceUtil
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.storage.SerializeUtil
import com.pelnemex.payment.bean.ProductBean
import payment.api.HeaderApiClient

/** The goods list from the payment host, kept in product.cache for the next start. */
object ProductCache {
    private val api = HeaderApiClient()

    /**
     * Gives null when the stored object is missing or is not a ProductBean.
     */
    fun getCachedProducts(context: Context): ProductBean? = SerializeUtil.readObject(context, "product.cache") as? ProductBean

    /**
     * An empty language is left out of the query; with skipCache true nothing is saved and the
     * earlier cache stays as it was.
     */
    fun getProducts(language: String, skipCache: Boolean): ProductBean? {
        val params = mutableMapOf("version" to DeviceUtil.getVersionName(AppContextHolder.context))
        if (language.isNotEmpty()) params["language"] = language
        val bean = api.httpGetData<ProductBean>("/v2/products/${AppConfig.meta().proId}/goods", params)
        if (!skipCache) SerializeUtil.saveObject(AppContextHolder.context, bean, "product.cache")
        return bean
    }
}
