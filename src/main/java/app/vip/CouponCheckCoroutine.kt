/*
 * Posts a coupon code to the coupon-check endpoint of the activity's coupon API and emits the
 * parsed CouponCheckState into the flow being built.
 */
package app.vip

import com.melvovan.drararix.module.vip.data.CouponCheckState
import com.melvovan.drararix.module.vip.ui.StudentBeanCouponActivity
import coupon.CouponResponseParser
import http.RequestBuilder
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult

suspend fun FlowCollector<CouponCheckState?>.couponCheckCoroutine(
    activity: StudentBeanCouponActivity,
    coupon: String
) {
    val couponApi = activity.lazyValue.value
    // The coupon is the only request-specific parameter; combineParams merges it with the API's
    // common parameters.
    val params = mutableMapOf(("coupon" to coupon))
    val url = "${couponApi.hostUrl}/v2/transactions/coupon-check"
    val builder = RequestBuilder()
    builder.url = url
    builder.tag = null
    builder.headers = couponApi.header
    builder.params = couponApi.combineParams(params)
    val response = builder.build().execute()
    val checkResult = ApiResult.parseResponse(
        response, CouponCheckState::class.java, CouponResponseParser(couponApi)
    )
    // The element type of the flow is nullable, so this emit also accepts a null check result.
    emit(checkResult)
}
