/*
 * Gson-mapped response envelope: an integer status, an optional message and a payload of type T.
 */
package com.zhy.http.okhttp.model

import com.google.gson.annotations.SerializedName

data class ApiResponse<T>(
        @SerializedName("status")
        val status: Int,
        @SerializedName("message")
        val message: String?,
        @SerializedName("data")
        val data: T
)
