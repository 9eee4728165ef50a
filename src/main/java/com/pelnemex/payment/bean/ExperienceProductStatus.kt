/*
 * Two required integer fields, with no defaults, unlike the other beans.
 */
package com.pelnemex.payment.bean

data class ExperienceProductStatus(val status: Int,
                                   val is_buy: Int)
