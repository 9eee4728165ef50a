package app.ui.actions

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles a failed coupon confirmation: reports the error and hides the loading dialog.
 */
class ConfirmCouponErrorHandler(
    val activity: com.melvovan.drararix.module.vip.ui.StudentBeanCouponActivity,
) : suspend (FlowCollector<kotlin.Boolean>, kotlin.Throwable) -> kotlin.Unit {

    override suspend fun invoke(collector: FlowCollector<kotlin.Boolean>, error: kotlin.Throwable) {
        com.pelnemex.common.logger.Logger.e(error, "Error confirming coupon code: ")
        // The loading dialog is dismissed on failure as on success, so it does not stay visible.
        activity.dismissLoadingDialog()
    }
}
