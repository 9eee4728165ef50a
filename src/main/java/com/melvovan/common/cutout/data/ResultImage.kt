package com.melvovan.common.cutout.data

import com.google.gson.annotations.SerializedName

/** One image of an AI task result. */
data class ResultImage(
    @SerializedName("id") val id: String = "",
    @SerializedName("url") val url: String? = null
)
