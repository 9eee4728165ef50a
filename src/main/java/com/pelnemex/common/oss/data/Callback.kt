/*
 * Holds the callback body, type and url that Gson reads from JSON.
 */
package com.pelnemex.common.oss.data

import com.google.gson.annotations.SerializedName

data class Callback(
    @SerializedName("body")
    val body: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("url")
    val url: String
)
