/*
 * Applies a result to one of three activities, chosen by actionId: it refreshes the generator's
 * generate text, lays out the VIP screen for a selected product, or shows a finished retouch
 * result. The VIP branch fills the promotion line, the subscription description and the purchase
 * button from GoodsData and from the purchase state in ProductManager. The retouch branch resets
 * processing flags, shows the cached bitmap and swaps the current list entry for one that points
 * at the cache file.
 */
package taltalix

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.bitmap2.CacheInfo
import com.pelnemex.payment.bean.GoodsData
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity
import com.melvovan.drararix.module.cutout.ui.retouch.ImageRetouchActivity
import com.melvovan.drararix.module.vip.ui.VipActivity
import payment.google.ProductManager

/**
 * General UI action handler
 */
class UiActionHandler(
    val activity: BaseActivity,
    val actionId: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (actionId) {
            0 -> {
                val source = activity as TaltaLixGeneratorActivity
                source.refreshGenerateText()
                return Unit
            }
            1 -> {
                val source = activity as VipActivity
                val priceData = value as GoodsData
                // A price callback that arrives after the screen is destroyed is ignored.
                if (source.isDestroyed) {
                    return Unit
                }
                source.selectedGoods = priceData
                // accessValue records whether a gift line is shown: it is 1 only when a gift
                // description is displayed and 0 otherwise, and it later decides the description's
                // top constraint.
                var accessValue = ACCESS_VALUE
                // For a trial product that is already purchased, the promotion line is hidden
                // whatever the gift description holds.
                if (priceData.isExperience_2 && ProductManager.isPurchased()) {
                    source.binding.goodsPromotionTv.visibility = View.INVISIBLE
                } else {
                    val giftDesc = priceData.giftPlanDesc
                    if (!giftDesc.isNullOrEmpty()) {
                        source.binding.goodsPromotionTv.visibility = View.VISIBLE
                        source.binding.goodsPromotionTv.text = priceData.giftPlanDesc
                        accessValue = 1
                    } else {
                        source.binding.goodsPromotionTv.visibility = View.INVISIBLE
                        accessValue = ACCESS_VALUE
                    }
                }

                if (priceData.isSubscription) {
                    source.binding.goodsDescTv.visibility = View.VISIBLE
                    val period = when (priceData.periodType) {
                        "daily" -> source.getString(R.string.key_per_week)
                        "monthly" -> source.getString(R.string.key_per_month)
                        "quarterly" -> source.getString(R.string.key_per_quarter)
                        "yearly" -> source.getString(R.string.key_per_year)
                        else -> ""
                    }

                    // The format gets the price detail, or an empty string when that is null, and
                    // the price text joined directly to the short name.
                    source.binding.goodsDescTv.text = String.format(
                        source.getString(R.string.key_goods_desc1),
                        priceData.priceDetail ?: "",
                        priceData.priceText + priceData.shortName
                    )

                    (source.binding.goodsDescTv.layoutParams as ConstraintLayout.LayoutParams).topToTop =
                        if (accessValue != 0) {
                            // UNSET drops the top constraint when a gift line is shown
                            // (accessValue 1); with no gift line the description is pinned to the
                            // parent's top.
                            ConstraintLayout.LayoutParams.UNSET
                        } else {
                            ConstraintLayout.LayoutParams.PARENT_ID
                        }
                } else {
                    source.binding.goodsDescTv.visibility = View.INVISIBLE
                }

                // The free trial text appears only for a trial product not yet purchased; every
                // other case shows the VIP purchase text.
                source.binding.purchaseBtn.text = if (priceData.isExperience_2 && !ProductManager.isPurchased()) {
                    source.getString(R.string.key_free_trial)
                } else {
                    source.getString(R.string.key_purchase_vip)
                }
                return Unit
            }
            else -> {
                val source = activity as ImageRetouchActivity
                val cacheInfo = value as CacheInfo
                // Flags are reset and the button is refreshed before the new bitmap is shown, so
                // the screen leaves its loading state with unsaved changes marked.
                source.aiProcessing = false
                source.binding.fixImageView.setLoading(false)
                source.hasUnsavedChanges = true
                source.pointsDeducted = false
                source.updateProcessButton()
                source.binding.fixImageView.setBitmap(cacheInfo.cacheBitmap)
                // The current entry is replaced in a new mutable copy that is assigned back to
                // imageList; a null list or an index out of range leaves it untouched.
                source.imageList?.let { imageList ->
                    val item = imageList.getOrNull(source.currentIndex)
                    if (item != null) {
                        val updatedItem = item.copy(
                            cachePath = cacheInfo.cachePath,
                            hasAdjustments = false
                        )
                        source.imageList?.let { list ->
                            val mutableList = list.toMutableList()
                            mutableList[source.currentIndex] = updatedItem
                            source.imageList = mutableList
                        }
                    }
                }
                return Unit
            }
        }
    }

    companion object {
        private const val ACCESS_VALUE = 0
    }
}
