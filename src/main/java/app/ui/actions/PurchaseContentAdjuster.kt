/*
 * Pulls the content layout up by the amount the product rows overflow the recycler. It compares
 * the item count times the reported item height with the recycler's measured height. Nothing
 * changes when the rows fit.
 */
package app.ui.actions

/**
 * Moves the purchase content up when the product list is taller than its recycler.
 */
class PurchaseContentAdjuster(
    val activity: com.melvovan.drararix.module.vip.ui.AiPointPurchaseActivity,
) : kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Any?> {

    override fun invoke(value: kotlin.Any?): kotlin.Any? {
        // The argument must be a boxed Int item height in pixels; anything else throws
        // ClassCastException here.
        val itemHeight = value as kotlin.Int
        val recyclerHeight = activity.getBinding().productRecycler.measuredHeight
        val totalItemsHeight = activity.productAdapter.goodsList.size * itemHeight
        if (totalItemsHeight > recyclerHeight) {
            val params = activity.getBinding().contentLayout.layoutParams as android.view.ViewGroup.MarginLayoutParams
            // The difference is negative here, so the margin shrinks. Example: 5 items of 120 give
            // 600 against a 500 recycler, so topMargin drops by 100.
            params.topMargin = params.topMargin + (recyclerHeight - totalItemsHeight)
            activity.getBinding().contentLayout.layoutParams = params
        }
        return kotlin.Unit
    }
}
