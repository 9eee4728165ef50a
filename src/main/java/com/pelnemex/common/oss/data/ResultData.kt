/*
 * Holds one upload result mapped by Gson from snake_case JSON keys, plus a raw JsonObject and an
 * optional error. getInstance builds an empty result with every field null or zero.
 */
package com.pelnemex.common.oss.data

import com.google.gson.annotations.SerializedName

import com.google.gson.JsonObject

data class ResultData(
    @SerializedName("filename")
    val filename: String?,
    @SerializedName("resource_id")
    val resourceId: String?,
    @SerializedName("size")
    val size: Long,
    @SerializedName("type")
    val type: Int,
    @SerializedName("url")
    val url: String?,
    // json 对象
    var dataJson: JsonObject?,
    //错误的数据
    var error: ErrorData? = null,
) {
    companion object {
        fun getInstance(): ResultData {
            return ResultData(null, null, 0, 0, null, null)
        }
    }
    fun getElement(key:String):String{
        // Returns an empty string when dataJson is null or lacks the key.
        return dataJson?.get(key)?.asString?:""
    }
}
