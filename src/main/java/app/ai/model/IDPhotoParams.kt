/*
 * Gson request body for an ID photo job; sourceResourceId may be null, and lang is serialized
 * under the key "language".
 */
package app.ai.model

import com.google.gson.annotations.SerializedName

data class IDPhotoParams(
    @SerializedName("source_resource_id") val sourceResourceId: String?,
    @SerializedName("product_id") val productId: String,
    @SerializedName("language") val lang: String,
    @SerializedName("size") val size: String,
)
