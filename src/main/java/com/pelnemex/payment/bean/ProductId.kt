/*
 * One provider's id for a product; ProductItem tests provider_type and is_subscribe against fixed
 * integers, so values must match those codes.
 */
package com.pelnemex.payment.bean

import java.io.Serializable

data class ProductId(val is_subscribe: Int = 0,
                     val is_experience: Int = 0,
                     val product_id: String? = "",
                     val provider_type: Int = 0) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
