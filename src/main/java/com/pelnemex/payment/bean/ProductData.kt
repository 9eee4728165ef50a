/*
 * Serializable product response: a Products value plus language, region and integer platform
 * codes, each nullable and defaulted.
 */
package com.pelnemex.payment.bean

import java.io.Serializable

data class ProductData(val language: String? = "",
                       val platforms: List<Int>? = null,
                       val products: Products? = null,
                       val region: String? = "") : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
