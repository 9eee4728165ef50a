/*
 * Pairs a coupon string with an integer status; equals, hashCode and copy come from the data
 * class.
 */
package com.melvovan.drararix.module.vip.data

data class CouponCheckState(
    val coupon: String,
    val status: Int
)
