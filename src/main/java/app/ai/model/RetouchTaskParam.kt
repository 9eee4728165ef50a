/*
 * Retouch request body; maskId is written as mask_resource_id, and only productId may be null.
 */
package app.ai.model

import com.google.gson.annotations.SerializedName

data class RetouchTaskParam(
    @SerializedName("source_resource_id")
    private val sourceResourceId: String,
    @SerializedName("mask_resource_id")
    private val maskId: String,
    @SerializedName("product_id")
    private val productId: String?
)
