/*
 * Checks a coupon code with the server and emits the parsed result into a flow collector. The
 * activity's default coupon status supplies the host, headers and shared parameters; the coupon is
 * posted to the coupon-check path, the response is parsed into a CouponCheckState, and that one
 * state is emitted.
 */
package app.ui.actions

import coupon.CouponDefaultState
import payment.api.CastResponseHandler
import com.melvovan.drararix.module.vip.data.CouponCheckState
import com.melvovan.drararix.module.vip.ui.StudentBeanCouponActivity
import app.http.HttpClient
import kotlinx.coroutines.flow.FlowCollector
import network.ResponseParser

class CouponCheckCoroutine(
    private val activity: StudentBeanCouponActivity,
    private val couponCode: String
) {
    suspend operator fun invoke(collector: FlowCollector<CouponCheckState>) {
        // Throws ClassCastException if the activity's defaultCouponStatus is not a
        // CouponDefaultState.
        val api = activity.defaultCouponStatus as CouponDefaultState
        val params = mutableMapOf("coupon" to couponCode)
        val requestUrl = api.getHostUrl() + "/v2/transactions/coupon-check"
        val httpResponse = HttpClient.post()
            .url(requestUrl)
            .headers(api.getHeader())
            .params(api.combineParams(params))
            .build()
            .execute()
        val state = ResponseParser.parse(
            httpResponse,
            CouponCheckState::class.java,
            CastResponseHandler(api, 0)
        ) as CouponCheckState
        collector.emit(state)
    }
}
