package app.ui.actions

/**
 * Runs after the coupon code was confirmed: hides the loading dialog and closes the screen.
 */
class CouponConfirmSuccessHandler(
    val activity: com.melvovan.drararix.module.vip.ui.StudentBeanCouponActivity,
) : suspend (kotlin.Boolean) -> kotlin.Unit {

    override suspend fun invoke(confirmed: kotlin.Boolean) {
        com.pelnemex.common.logger.Logger.i("Coupon code confirmed successfully")
        // The dialog is dismissed before finishing, while its window is still attached.
        activity.dismissLoadingDialog()
        app.providers.ActivityNavigator.finishWithAnim(activity)
    }
}
