/*
 * Acts as the goods callback that VipFragment hands to its VipGoodsAdapter, so it is invoked with
 * a GoodsData. It first stores the goods on the fragment. If the fragment is attached, it updates
 * the points, promotion and item-description views from that goods. It then passes the goods to
 * the host NewVipActivity and sets its purchase button text. The fragment's fragmentType decides
 * whether the goods become the activity's primary or secondary goods.
 */
package vip.purchase

import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.payment.bean.GoodsData
import com.melvovan.drararix.lib.base.R as BaseR
import app.view.anim.ViewUtils

class GoodsUpdateHandler(
    private val fragment: VipFragment
) : (GoodsData) -> Unit {
    override fun invoke(data: GoodsData) {
        // This is stored even when the fragment is detached, so the next refreshContent still
        // passes it to submitGoods.
        fragment.goodsData = data

        if (fragment.isAdded) {
            val lifetime = data.periodType == "lifetime"

            // binding is only dereferenced inside the isAdded check.
            fragment.binding!!.run {
                ViewUtils.setVisible(pointsDescTv, lifetime)
                if (lifetime) {
                    // Posting to the root view queues PointsDescRefreshTask to run later on the
                    // view's message queue rather than inline during this call.
                    root.post(PointsDescRefreshTask(fragment))
                }

                val desc = data.giftPlanDesc
                // A promotion shows only when isSales is 1 and a gift description exists. For
                // example, isSales 1 with a null description hides both promotion views.
                val showPromotion = data.isSales == 1 && !desc.isNullOrEmpty()

                ViewUtils.setVisible(promotionIv, showPromotion)
                ViewUtils.setVisible(promotionDescTv, showPromotion)
                if (showPromotion) {
                    promotionDescTv.text = data.giftPlanDesc
                }

                // Margins are converted from dp to px
                val params = itemDescTv.layoutParams as ConstraintLayout.LayoutParams
                // Converting dp to px adds 0.5 so the cast rounds to the nearest pixel. At density
                // 2.0 this gives 12 * 2 + 0.5 = 24.5, which becomes 24 px.
                params.topMargin = if (showPromotion) (Resources.getSystem().displayMetrics.density * 12 + 0.5f).toInt() else 0
                if (showPromotion) {
                    // With a promotion, the item text is anchored to descLayout's right edge.
                    // Otherwise it ends 8 dp left of pointsDescTv.
                    params.rightToRight = descLayout.id
                    params.rightMargin = (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
                } else {
                    params.rightToLeft = pointsDescTv.id
                    params.rightMargin = (Resources.getSystem().displayMetrics.density * 8 + 0.5f).toInt()
                }

                // Lifetime goods never take this branch, even when they are subscriptions.
                if (data.isSubscription() && !lifetime) {
                    ViewUtils.setVisible(itemDescTv, true)
                    // The price is priceText followed by shortName, so "9.99" and "X" give
                    // "9.99X".
                    val price = data.priceText + data.shortName

                    val rawText = when {
                        !desc.isNullOrEmpty() -> {
                            // The gift text is only combined with the price when the goods are not
                            // bought and not on sale. Otherwise the desc3 format is used with the
                            // price alone.
                            if (data.hasBuy == 0 && data.isSales == 0) {
                                String.format(fragment.getString(BaseR.string.key_product_item_desc), data.giftPlanDesc, price)
                            } else {
                                String.format(fragment.getString(BaseR.string.key_product_item_desc3), price)
                            }
                        }
                        else -> when (data.periodType) {
                            "yearly" -> String.format(fragment.getString(BaseR.string.key_product_item_desc3), price)
                            "monthly" -> String.format(fragment.getString(BaseR.string.key_product_item_desc1), price)
                            "daily" -> String.format(fragment.getString(BaseR.string.key_product_item_desc2), price)
                            else -> price
                        }
                    }

                    // The colour span covers only the first occurrence of price within rawText.
                    val spannable = SpannableString(rawText)
                    val color = ForegroundColorSpan(ContextCompat.getColor(itemDescTv.context, BaseR.color.color5555FF))
                    spannable.setSpan(
                        color,
                        rawText.indexOf(price),
                        rawText.indexOf(price) + price.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    itemDescTv.text = spannable
                } else if (!desc.isNullOrEmpty()) {
                    ViewUtils.setVisible(itemDescTv, true)
                    itemDescTv.text = data.giftPlanDesc
                } else {
                    ViewUtils.setVisible(itemDescTv, false)
                }
            }
        }

        // This block runs even if the fragment is detached. A null vipActivity skips it.
        fragment.vipActivity?.let { activity ->
            when (fragment.fragmentType) {
                0 -> {
                    activity.primaryGoods = data
                    // "Start free trial" appears only for yearly goods that are not experience
                    // goods, not already bought, not on a mainland distribution and have a gift
                    // description. Every other case shows "purchase now".
                    activity.binding.purchaseBtn.text = if (
                        data.periodType != "yearly" ||
                        data.isExperience == 1 ||
                        data.hasBuy == 1 ||
                        AppConfig.distribution().isMainland() ||
                        data.giftPlanDesc.isNullOrEmpty()
                    ) activity.getString(BaseR.string.key_purchase_now) else activity.getString(BaseR.string.key_start_free_trial)
                }
                else -> {
                    // Every fragmentType other than 0 stores the goods as secondary and always
                    // shows "purchase now".
                    activity.secondaryGoods = data
                    activity.binding.purchaseBtn.text = activity.getString(BaseR.string.key_purchase_now)
                }
            }
        }
    }
}
