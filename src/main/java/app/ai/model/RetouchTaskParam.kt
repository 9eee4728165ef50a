package app.ai.model

import ab.c_2

/**
 * maskId is named mask_resource_id in its annotation. Only productId may be null.
 */
data class RetouchTaskParam(
    @c_2("source_resource_id")
    private val sourceResourceId: String,
    @c_2("mask_resource_id")
    private val maskId: String,
    @c_2("product_id")
    private val productId: String?
)
