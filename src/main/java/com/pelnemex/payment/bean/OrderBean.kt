package com.pelnemex.payment.bean

/** Answer of GET /v2/transactions/{id}: the transaction with its status (1 = paid). */
data class OrderBean(val transaction: Transaction? = null)
