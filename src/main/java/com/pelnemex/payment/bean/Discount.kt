package com.pelnemex.payment.bean

/**
 * 优惠券
 */
data class Discount (
    val coupon: String? = "",
    val amount: Int = 0,
    val type: Int = 0,
    val status: Int = 0
)
