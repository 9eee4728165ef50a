package app.vip.product

import app.model2.PromotionData

/** The goods id a promotion sells (its product_id), which the purchase screens look up among their goods. */
object ProductTextFormatter {
    fun getProductText(promotion: PromotionData): String? = promotion.productId
}
