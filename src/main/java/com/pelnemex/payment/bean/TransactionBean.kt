package com.pelnemex.payment.bean

/** Answer of POST /v2/transactions: the transaction created for the goods. */
data class TransactionBean(val transaction: Transaction? = null)
