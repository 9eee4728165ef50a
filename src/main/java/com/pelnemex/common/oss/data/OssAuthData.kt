package com.pelnemex.common.oss.data

import com.google.gson.annotations.SerializedName

/**
 * Response envelope with a status code, a message and auth data, which may be null.
 */
data class OssAuthData(
    @SerializedName("data")
    val data: AuthData?,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int
)
