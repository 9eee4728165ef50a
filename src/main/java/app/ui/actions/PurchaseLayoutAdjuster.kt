package app.ui.actions

/**
 * [kind] 0 moves the purchase content up when the product list is taller than its recycler;
 * any other value hands the result to the register screen.
 */
class PurchaseLayoutAdjuster(
    val activity: androidx.appcompat.app.AppCompatActivity,
    val kind: Int,
) : kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Any?> {

    override fun invoke(value: kotlin.Any?): kotlin.Any? {
        when (kind) {
            0 -> return PurchaseContentAdjuster(activity as com.melvovan.drararix.module.vip.ui.AiPointPurchaseActivity).invoke(value)
            else -> return com.dratalor.accountui.ui.activity.AccountRegisterActivity.onCaptchaSent(
                activity as com.dratalor.accountui.ui.activity.AccountRegisterActivity,
                value as kotlin.Boolean
            )
        }
    }
}
