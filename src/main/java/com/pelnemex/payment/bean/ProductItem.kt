/*
 * Describes one purchasable product: prices and their text forms, descriptions, quantity-range
 * prices and a list of ProductId entries. Every lookup below only reads product_ids, scans it in
 * list order and returns at the first match, so entry order decides the winner when several share
 * a provider type. A null or empty product_ids makes each lookup return null or false.
 */
package com.pelnemex.payment.bean

import java.io.Serializable

// Provider types: 1 = CN, 2 = PayPal, 3 = Google
data class ProductItem(val currency: String? = "",
                       val currency_unit: String? = "",
                       val display_name: String? = "",
                       val gift_plan_desc: String? = "",
                       val is_range_price: Int = 0,
                       val max_online_num: Int = 0,
                       val order_num: Int = 0,
                       val original_price: String? = "",
                       val original_price_text: String? = "",
                       val price: String? = "",
                       val price_detail_desc: String? = "",
                       val price_text: String? = "",
                       val product_desc: String? = "",
                       val period_type: String? = "",
                       val product_ids: List<ProductId>? = null,
                       val quantity_range_price: List<QuantityRangePrice>? = emptyList(),
                       val short_name: String? = "") : Serializable {
    /**
     * Takes the first entry's product_id whatever its provider type, so the result depends purely
     * on list order.
     */
    fun getFirstId(): String? {
        if (product_ids != null &&
            product_ids.isNotEmpty()
        ) {
            if (product_ids.isNotEmpty()) {
                return product_ids[0].product_id
            }
        }
        return null
    }

    /**
     * Returns true at the first entry with is_subscribe == 1 on the requested side: provider_type
     * 1 when isCn is true, any other type otherwise; e.g. a sole entry (is_subscribe 1,
     * provider_type 3) gives false for isCn=true and true for isCn=false.
     */
    fun isSubscription(isCn: Boolean): Boolean {
        if (product_ids != null &&
            product_ids.isNotEmpty()
        ) {
            for (productId in product_ids) {
                if (isCn) {
                    if (productId.is_subscribe == 1 &&
                        productId.provider_type == 1
                    ) {
                        return true
                    }
                } else {
                    if (productId.is_subscribe == 1 &&
                        productId.provider_type != 1
                    ) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Stops at the first entry with provider_type 2 even if its product_id is null, so a later
     * entry of that type is never reached; googleSku and cnProductId repeat this scan for types 3
     * and 1.
     */
    val payPalSku: String?
        get() {
            if (product_ids != null &&
                product_ids.isNotEmpty()
            ) {
                for (productId in product_ids) {
                    if (productId.provider_type == 2) {
                        return productId.product_id
                    }
                }
            }
            return null
        }

    val googleSku: String?
        get() {
            if (product_ids != null &&
                product_ids.isNotEmpty()
            ) {
                for (productId in product_ids) {
                    if (productId.provider_type == 3) {
                        return productId.product_id
                    }
                }
            }
            return null
        }

    val cnProductId: String?
        get() {
            if (product_ids != null &&
                product_ids.isNotEmpty()
            ) {
                for (productId in product_ids) {
                    if (productId.provider_type == 1) {
                        return productId.product_id
                    }
                }
            }
            return null
        }

    companion object {
        /**
         * Fixed version id, so Java serialization does not derive one from the class shape.
         */
        private const val serialVersionUID = 1L
    }
}
