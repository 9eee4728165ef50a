package com.pelnemex.payment.bean

/** An Alipay payment: the order string the gateway signed for the transaction (POST /v2/providers/alipay/app). */
class AliPayBean(val dataInfo: String, val transaction_id: String)
