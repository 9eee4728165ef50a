/*
 * Posts the coupon code and transaction id to the coupon-confirm endpoint, parses the reply as a
 * Boolean and emits it into the flow. The host, headers and final parameter map come from the
 * activity's coupon state.
 */
package app.ui.actions

import app.http.HttpClient
import coupon.CouponDefaultState
import payment.api.CastResponseHandler
import kotlinx.coroutines.flow.FlowCollector
import network.ResponseParser

/**
 * Sends the coupon code to the server and emits the parsed result.
 */
suspend fun FlowCollector<kotlin.Boolean>.confirmCouponCode(
    activity: com.melvovan.drararix.module.vip.ui.StudentBeanCouponActivity,
    couponCode: kotlin.String,
    transactionId: kotlin.String?,
) {
    val api = activity.defaultCouponStatus as CouponDefaultState
    val coupon = couponCode
    val transId = transactionId
    // A null transaction id is sent as an empty value, so both keys are always present.
    val params = linkedMapOf<kotlin.String, kotlin.String>("coupon" to coupon, "transaction_id" to (transId ?: ""))
    val url = api.getHostUrl() + "/v2/transactions/coupon-confirm"
    val response = HttpClient.post().url(url).headers(api.getHeader()).params(api.combineParams(params)).build().execute()
    val parser = CastResponseHandler(api, 0)
    val result = ResponseParser.parse(response, kotlin.Boolean::class.javaObjectType, parser) as kotlin.Boolean
    emit(result)
}
