/*
 * Records the chosen goods on the purchase screen and shows its gift description only to users who
 * have not purchased. In every other case the text view is made invisible, so it keeps its space
 * in the layout.
 */
package app.ui.actions

/**
 * Stores the selected goods and shows its gift description when there is one.
 */
class GiftDescriptionUpdater(
    val activity: com.melvovan.drararix.module.vip.ui.AiPointPurchaseActivity,
) : (com.pelnemex.payment.bean.GoodsData, kotlin.Boolean) -> kotlin.Unit {

    override fun invoke(data: com.pelnemex.payment.bean.GoodsData, preselect: kotlin.Boolean) {
        activity.selectedGoods = data
        val giftDesc = data.giftPlanDesc
        // A null or empty description hides the view without checking purchases.
        if (giftDesc == null || giftDesc.length == 0) {
            activity.getBinding().giftDescTv.visibility = android.view.View.INVISIBLE
        } else {
            // Users who already purchased never see the gift text, even when the goods carries
            // one.
            val isPurchased = app.billing.ProductManager.hasPurchased()
            if (!isPurchased) {
                activity.getBinding().giftDescTv.visibility = android.view.View.VISIBLE
                activity.getBinding().giftDescTv.text = giftDesc
            } else {
                activity.getBinding().giftDescTv.visibility = android.view.View.INVISIBLE
            }
        }
    }
}
