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
            0 -> {
                val activity = activity as com.melvovan.drararix.module.vip.ui.AiPointPurchaseActivity
                // value is read as one item's height, and all items are taken to be that tall.
                val itemHeight = value as kotlin.Int
                val recyclerHeight = activity.getBinding().productRecycler.measuredHeight
                val totalItemsHeight = activity.getProductAdapter().value.goodsList.size * itemHeight
                // Example: 4 goods × 150 px = 600 against a 500 px recycler, so the top margin
                // drops by 100.
                if (totalItemsHeight > recyclerHeight) {
                    val params = activity.getBinding().contentLayout.layoutParams as android.view.ViewGroup.MarginLayoutParams
                    // The difference is negative here, so the content moves up by the overflow.
                    params.topMargin = params.topMargin + (recyclerHeight - totalItemsHeight)
                    // The params are assigned back so the view lays itself out again.
                    activity.getBinding().contentLayout.layoutParams = params
                }
                return kotlin.Unit
            }
            else -> return com.dratalor.accountui.ui.activity.AccountRegisterActivity.onCaptchaSent(
                activity as com.dratalor.accountui.ui.activity.AccountRegisterActivity,
                value as kotlin.Boolean
            )
        }
    }
}
