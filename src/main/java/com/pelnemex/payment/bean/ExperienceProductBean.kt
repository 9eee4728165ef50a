/*
 * Response wrapper holding an optional status payload, message and integer status, all defaulted.
 */
package com.pelnemex.payment.bean

data class ExperienceProductBean(val data: ExperienceProductStatus? = null,
                                 val message: String? = "",
                                 val status: Int = 0)
