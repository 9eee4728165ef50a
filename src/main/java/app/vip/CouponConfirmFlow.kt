/*
 * Confirms a coupon code against the transactions coupon-confirm endpoint and emits the parsed
 * Boolean to the given collector. Host URL, headers and common parameters come from the activity's
 * CouponDefaultState, which must already be loaded.
 */
package app.vip

import api.ApiResult
import com.melvovan.drararix.module.vip.ui.StudentBeanCouponActivity
import coupon.CouponDefaultState
import coupon.CouponErrorHandler
import kotlinx.coroutines.flow.FlowCollector
import request.RequestBuilder

internal class CouponConfirmFlow(
    private val activity: StudentBeanCouponActivity,
    private val couponCode: String,
    private val transactionId: String?,
) {

    suspend fun collect(collector: FlowCollector<Boolean>) {
        // The cast throws ClassCastException if the state is anything other than
        // CouponDefaultState.
        val args = activity.lazyValue.value as CouponDefaultState

        val params = linkedMapOf(
            "coupon" to couponCode,
            "transaction_id" to transactionId.orEmpty(),
        )

        val request = RequestBuilder()
        request.url = args.hostUrl + "/v2/transactions/coupon-confirm"
        request.tag = null
        request.headers = args.header
        request.params = args.combineParams(params)

        // The !! throws if parsing yields null, so nothing is emitted in that case.
        val result: Boolean = ApiResult.parse(
            request.build().execute(),
            Boolean::class.javaObjectType,
            CouponErrorHandler(args)
        )!!

        collector.emit(result)
    }
}
