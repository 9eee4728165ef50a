/*
 * Holds the latest product catalogue and its per-category goods lists, and publishes them through
 * LiveData. processProducts runs a supplier on Dispatchers.IO and collects the result on the main
 * scope. There it either caches the data, or, when isFetchingAsync is set, first asks
 * GooglePayManager to fill in Google Play prices. The first access to the object starts loading
 * the cached products.
 */
package app.billing

import androidx.lifecycle.MutableLiveData
import com.pelnemex.common.logger.Logger
import com.pelnemex.payment.bean.GoodsData
import com.pelnemex.payment.bean.ProductBean
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus
import appcontext.AppContextHolder

object ProductManager {
    val scope = MainScope() + CoroutineName("ProductManager")

    var currentProduct: ProductBean? = null

    val personalGoods = arrayListOf<GoodsData>()

    val commercialGoods = arrayListOf<GoodsData>()

    val extend1Goods = arrayListOf<GoodsData>()

    val extend2Goods = arrayListOf<GoodsData>()

    val extend3Goods = arrayListOf<GoodsData>()

    init {
        val context = AppContextHolder.context
        processProducts("initProducts") {
            ProductCache.getCachedProducts(context)
        }
    }

    var isFetchingAsync = false

    var reportErrors = false

    fun fetchProducts(type: Int, productsName: String, reportError: Boolean = false) {
        // Both flags are copied from reportError, so only an error-reporting fetch goes to the
        // price query, and a plain fetch is cached directly. The flags are read as each result
        // arrives, so the latest call decides how any pending result is handled.
        isFetchingAsync = reportError
        reportErrors = reportError
        processProducts("asyncProducts") {
            ProductCache.getProducts(productsName, reportError)
        }
    }

    fun processProducts(source: String, products: () -> ProductBean?) {
        flow {
            // A null result emits nothing, so neither caching nor the price query runs. An
            // exception thrown by the supplier goes to catch instead.
            products.invoke()?.let {
                emit(it)
            }
        }
            .flowOn(Dispatchers.IO)
            .catch {
                Logger.e("ProductManager", "$source get products error: ${it.message}")
                // Errors are always logged, but they are posted only when reportErrors is set.
                if (reportErrors) {
                    errorLiveData.postValue(it)
                }
            }
            .onEach { data ->
                if (isFetchingAsync) {
                    GooglePayManager.withReadyClient(
                        QueryGooglePriceAction(data),
                        ProductsConnectFailAction(data)
                    )
                } else {
                    cacheProducts(source, data)
                }
            }
            .launchIn(scope)
    }

    fun cacheProducts(source: String, data: ProductBean) {
        ProductManager.currentProduct = data

        // A category missing from the new data keeps its previous list. A present category is
        // replaced in full, so an empty list clears it.
        data.goods?.let { goods ->
            goods.personal?.let { list ->
                personalGoods.clear()
                personalGoods.addAll(list)
            }

            goods.commercial?.let { list ->
                commercialGoods.clear()
                commercialGoods.addAll(list)
            }

            goods.extend1?.let { list ->
                extend1Goods.clear()
                extend1Goods.addAll(list)
            }

            goods.extend2?.let { list ->
                extend2Goods.clear()
                extend2Goods.addAll(list)
            }

            goods.extend3?.let { list ->
                extend3Goods.clear()
                extend3Goods.addAll(list)
            }
        }

        productLiveData.postValue(data)

        Logger.d("ProductManager", "$source load products: $data")
    }

    fun hasPurchased(): Boolean {
        // Returns false when no catalogue is loaded or when buyStatus differs from 1.
        return currentProduct?.buyStatus == 1
    }

    val productLiveData = MutableLiveData<ProductBean>()
    val errorLiveData = MutableLiveData<Throwable>()
}
