package com.pelnemex.payment.bean

/** The map PayTask.payV2 answers: resultStatus ("9000" paid, "6001" cancelled, another code a failure) and result. */
class AliPayResult(raw: Map<String, String>) {
    val resultStatus: String = raw["resultStatus"].orEmpty()
    val result: String? = raw["result"]
}
