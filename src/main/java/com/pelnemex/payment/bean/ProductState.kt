package com.pelnemex.payment.bean

import com.google.gson.annotations.SerializedName

/**
 * 商品状态
 */
data class ProductState(
    @SerializedName("is_buy")
    val isBuy: Boolean
)
