/*
 * Loads product data off the main thread, optionally refreshes its prices through Google Play, and
 * caches it in shared state that the rest of the app reads. Every load goes through
 * processProducts, which runs a supplier on the IO dispatcher and then either caches the result
 * directly or, when asyncMode is set, hands it to GooglePayManager with a failure handler that
 * posts an error or caches unpriced data. Cached data lands in currentProduct, the five goods
 * lists and productLiveData. Loading starts once when the object is first accessed.
 */
package payment.google

import androidx.lifecycle.MutableLiveData
import app.core.AppGlobals
import com.android.billingclient.api.BillingClient
import com.pelnemex.common.logger.Logger
import com.pelnemex.common.storage.SerializeUtil
import com.pelnemex.payment.bean.GoodsData
import com.pelnemex.payment.bean.ProductBean
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus

object ProductManager {
    /**
     * These flags are global and are read by every load still in progress, not only by the one
     * started with them; loadProductsAsync always sets both to the same value.
     */
    var asyncMode = false
    var reportErrors = false
    var currentProduct: ProductBean? = null
    /**
     * MainScope collects on the main dispatcher, so the catch and onEach steps of each load run
     * there while only the supplier runs on IO.
     */
    val scope = MainScope() + CoroutineName("ProductManager")
    /**
     * Each list is replaced per category in cacheProducts and keeps its old contents when new data
     * has no list for that category; an empty list still clears it.
     */
    val personalGoods = ArrayList<GoodsData>()
    val commercialGoods = ArrayList<GoodsData>()
    val extend1Goods = ArrayList<GoodsData>()
    val extend2Goods = ArrayList<GoodsData>()
    val extend3Goods = ArrayList<GoodsData>()

    /**
     * Runs before productLiveData and errorLiveData below are assigned, because object members
     * initialise in declaration order, so nothing executed synchronously here may touch them.
     */
    init {
        processProducts("initProducts", ModeCallable(AppGlobals.context, 0))
    }

    val productLiveData = MutableLiveData<ProductBean>()
    val errorLiveData = MutableLiveData<Throwable>()

    @JvmStatic
    fun loadProductsAsync(tag: String, isAsync: Boolean = false) {
        // Both flags follow isAsync, so the default call caches products without a Play price
        // query and keeps errors out of errorLiveData.
        asyncMode = isAsync
        reportErrors = isAsync
        processProducts("asyncProducts", ProductFetcher(tag, isAsync))
    }

    @JvmStatic
    fun isPurchased(): Boolean {
        val productBean = currentProduct
        // No cached product counts as not purchased; only a buyStatus of exactly 1 counts as
        // purchased.
        return productBean != null && productBean.buyStatus == 1
    }

    @JvmStatic
    fun cacheProducts(tag: String, productBean: ProductBean) {
        currentProduct = productBean
        val goods = productBean.goods
        if (goods != null) {
            val personal = goods.personal
            if (personal != null) {
                val arrayList = personalGoods
                arrayList.clear()
                arrayList.addAll(personal)
            }
            val commercial = goods.commercial
            if (commercial != null) {
                val arrayList2 = commercialGoods
                arrayList2.clear()
                arrayList2.addAll(commercial)
            }
            val extend1 = goods.extend1
            if (extend1 != null) {
                val arrayList3 = extend1Goods
                arrayList3.clear()
                arrayList3.addAll(extend1)
            }
            val extend2 = goods.extend2
            if (extend2 != null) {
                val arrayList4 = extend2Goods
                arrayList4.clear()
                arrayList4.addAll(extend2)
            }
            val extend3 = goods.extend3
            if (extend3 != null) {
                val arrayList5 = extend3Goods
                arrayList5.clear()
                arrayList5.addAll(extend3)
            }
        }
        // Posted even when goods is null, so observers still receive the bean; postValue delivers
        // on the main thread and keeps only the latest value if several are posted before
        // delivery.
        productLiveData.postValue(productBean)
        Logger.d("ProductManager", tag + " load products: " + productBean)
    }

    @JvmStatic
    fun processProducts(tag: String, block: () -> ProductBean?) {
        flow {
            val bean = block.invoke()
            // A null from the supplier ends the flow with nothing emitted, so nothing is cached
            // and no error is reported.
            if (bean != null) {
                emit(bean)
            }
        }.flowOn(Dispatchers.IO)
            .catch { e ->
                Logger.e("ProductManager", tag + " get products error: " + e.message)
                // catch only sees exceptions from the supplier upstream; an exception thrown in
                // onEach below is not handled by it.
                if (reportErrors) {
                    errorLiveData.postValue(e)
                }
            }
            .onEach { productBean ->
                if (asyncMode) {
                    // prices are refreshed from Google Play before the products are cached
                    GooglePayManager.withBillingClient(PriceQueryAction(productBean, 0), PurchaseResultHandler(productBean, 0))
                } else {
                    cacheProducts(tag, productBean)
                }
            }
            .launchIn(scope)
    }

    /**
     * A cold flow: the price queries and the cache write run only when it is collected, one
     * category after another, and the same product object is emitted once at the end.
     */
    fun queryProductGooglePrice(product: ProductBean, client: BillingClient): Flow<ProductBean> = flow {
        val personal = product.goods?.personal
        if (personal != null) {
            GoogleProductHelper.updateProductPrice(client, personal, "personal")
        }
        val commercial = product.goods?.commercial
        if (commercial != null) {
            GoogleProductHelper.updateProductPrice(client, commercial, "commercial")
        }
        val extend1 = product.goods?.extend1
        if (extend1 != null) {
            GoogleProductHelper.updateProductPrice(client, extend1, "extend1")
        }
        val extend2 = product.goods?.extend2
        if (extend2 != null) {
            GoogleProductHelper.updateProductPrice(client, extend2, "extend2")
        }
        val extend3 = product.goods?.extend3
        if (extend3 != null) {
            GoogleProductHelper.updateProductPrice(client, extend3, "extend3")
        }
        // The log records the return value of saving the product to the product.cache file under
        // the app context.
        Logger.d(
            "ProductManager",
            "queryProductGooglePrice cache products result: "
                + SerializeUtil.saveObject(AppGlobals.context, product, "product.cache")
        )
        emit(product)
    }
}
