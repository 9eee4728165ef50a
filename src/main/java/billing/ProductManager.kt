/*
 * Keeps the current ProductBean and its four goods lists, loading them on IO and publishing them
 * through LiveData. A load runs once when the object is first used and again on each
 * loadProductsAsync call. processProducts either applies the bean directly or, in async mode,
 * sends it through FrameCallback.clientDoAction with a ProductCallback that applies it or posts an
 * error. isAsync and showErrors are shared by all loads.
 */
package billing

import androidx.lifecycle.MutableLiveData
import app.AppContext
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

object ProductManager {

    val productLiveData = MutableLiveData<ProductBean>()

    val errorLiveData = MutableLiveData<Throwable>()

    var currentProduct: ProductBean? = null

    val personalGoods = arrayListOf<GoodsData>()
    val commercialGoods = arrayListOf<GoodsData>()
    val extend1Goods = arrayListOf<GoodsData>()
    val extend2Goods = arrayListOf<GoodsData>()


    /**
     * This is a main-thread scope, so the onEach handlers below run on the main thread while the
     * loaders run on IO.
     */
    val scope = MainScope() + CoroutineName("ProductManager")


    var isAsync = false

    var showErrors = false

    /**
     * Returns false when no product has been loaded yet.
     */
    fun hasPurchased() = currentProduct?.buyStatus == 1

    fun loadProductsAsync(from: String, showError: Boolean = false) {
        // Both flags take showError and are read only when a bean arrives, so a load still in
        // flight follows the latest values.
        isAsync = showError
        showErrors = showError
        processProducts(
            "asyncProducts",
            AsyncProductLoader(from, showError)
        )
    }

    init {
        processProducts(
            "initProducts",
            ProductLoader(AppContext.context, 0)
        )
    }

    // Loads the products off the main thread; in async mode they go through the billing client before being applied.
    fun processProducts(
        from: String,
        source: () -> ProductBean?
    ) {
        val errorFlow = flow {
            val bean = source.invoke()
            // A null bean emits nothing, so nothing is applied and no error is posted.
            bean?.let { emit(it) }
        }.flowOn(Dispatchers.IO)
            .catch { error ->
                Logger.e(tag, "$from get products error: ${error.message}")
                // A loader error ends the flow; it is always logged but posted only when
                // showErrors is set.
                if (showErrors) {
                    errorLiveData.postValue(error)
                }
            }

        errorFlow.onEach { bean ->
            if (isAsync) {
                FrameCallback.clientDoAction(
                    ProductAction(bean, 0),
                    ProductCallback(bean, 0)
                )
            } else {
                applyProducts(from, bean)
            }
        }.launchIn(scope)
    }

    private const val tag = "ProductManager"

    fun applyProducts(from: String, pb: ProductBean) {
        currentProduct = pb
        // A null goods block leaves all four lists as they were, and a null sublist leaves only
        // its own list unchanged; each non-null sublist replaces its list's contents.
        pb.goods?.apply {
            this.personal?.let {
                with(personalGoods) {
                    clear()
                    addAll(it)
                }
            }
            this.commercial?.let {
                with(commercialGoods) {
                    clear()
                    addAll(it)
                }
            }
            this.extend1?.let {
                with(extend1Goods) {
                    clear()
                    addAll(it)
                }
            }
            this.extend2?.let {
                with(extend2Goods) {
                    clear()
                    addAll(it)
                }
            }
        }
        productLiveData.postValue(pb)
        Logger.d(tag, "$from load products: $pb")
    }
}
