/*
 * Fills in Google Play prices for each goods category of a product catalogue using the given
 * BillingClient. It then saves the updated catalogue under "product.cache" and emits it into the
 * enclosing flow.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.pelnemex.common.logger.Logger
import com.pelnemex.common.storage.SerializeUtil
import com.pelnemex.payment.bean.ProductBean
import kotlinx.coroutines.flow.FlowCollector
import appcontext.AppContextHolder
import payment.google.GoogleProductHelper

/**
 * Categories are updated in the order personal, commercial, extend1, extend2, extend3, and each is
 * tagged with its own name. Null categories are skipped.
 */
suspend fun FlowCollector<ProductBean>.queryGooglePrice(
    product: ProductBean,
    billingClient: BillingClient
) {
    // 按商品分组批量查询价格
    product.goods?.personal?.let {
        GoogleProductHelper.updateProductPrice(
            billingClient,
            it,
            "personal"
        )
    }
    product.goods?.commercial?.let {
        GoogleProductHelper.updateProductPrice(
            billingClient,
            it,
            "commercial"
        )
    }
    product.goods?.extend1?.let {
        GoogleProductHelper.updateProductPrice(
            billingClient,
            it,
            "extend1"
        )
    }
    product.goods?.extend2?.let {
        GoogleProductHelper.updateProductPrice(
            billingClient,
            it,
            "extend2"
        )
    }
    product.goods?.extend3?.let {
        GoogleProductHelper.updateProductPrice(
            billingClient,
            it,
            "extend3"
        )
    }
    val cacheSaved = SerializeUtil.saveObject(
        AppContextHolder.context,
        product,
        "product.cache"
    )

    Logger.d("ProductManager", "queryProductGooglePrice cache products result: $cacheSaved")
    // The product is emitted whether or not the save succeeded; the save result is only logged.
    emit(product)
}
