package com.zhy.http.okhttp.model

import ab.c_2

/**
 * Response envelope holding a status code, an optional message and a payload of type T.
 */
data class ApiResponse<T>(
        @c_2("status")
        val status: Int,
        @c_2("message")
        val message: String?,
        @c_2("data")
        val data: T
)
