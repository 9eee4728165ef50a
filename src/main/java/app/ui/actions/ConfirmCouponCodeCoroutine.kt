package app.ui.actions

import coupon.CouponResponseParser
import kotlinx.coroutines.flow.FlowCollector
import network.ResponseParser
import request.RequestBuilder

/**
 * Sends the coupon code to the server and emits the parsed result.
 */
suspend fun FlowCollector<kotlin.Boolean>.confirmCouponCode(
    activity: com.melvovan.drararix.module.vip.ui.StudentBeanCouponActivity,
    couponCode: kotlin.String,
    transactionId: kotlin.String?,
) {
    val api = activity.getCouponLazy().value
    val coupon = couponCode
    val transId = transactionId
    // A null transaction id is sent as an empty string, so both keys are always present, coupon
    // first.
    val params = linkedMapOf<kotlin.String, kotlin.String>("coupon" to coupon, "transaction_id" to (transId ?: ""))
    val url = api.hostUrl + "/v2/transactions/coupon-confirm"
    val builder = RequestBuilder()
    builder.url = url
    // No body is set; the values travel as params.
    builder.body = null
    builder.header = api.header
    builder.params = api.combineParams(params)

    val response = builder.build().execute()
    val parser = CouponResponseParser(api)
    // The cast throws if the parser yields null or a non-Boolean.
    val result = ResponseParser.parse(response, kotlin.Boolean::class.javaObjectType, parser) as kotlin.Boolean
    // Emits exactly one value per confirmation.
    emit(result)
}
