/*
 * Serializable holder of four optional product lists, each defaulting to null; serialVersionUID
 * fixes the serialized form's version.
 */
package com.pelnemex.payment.bean

import java.io.Serializable

data class Products(
    val commercial: List<ProductItem>? = null,
    val extend_1: List<ProductItem>? = null,
    val extend_2: List<ProductItem>? = null,
    val personal: List<ProductItem>? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
