package com.pelnemex.common.oss.data

import com.google.gson.annotations.SerializedName

/**
 * # Class 单次文件上传返回结果统一封装
 */
data class OssResultData(
    @SerializedName("data")
    val data: ResultData,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int
)
