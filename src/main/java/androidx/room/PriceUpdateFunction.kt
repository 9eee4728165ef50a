/*
 * Single-argument callback with three roles chosen by its tag: type 0 forwards to
 * RoomConnectionManager.a, type 1 renders the chosen product's price on the overseas VIP screen,
 * and any other type stores new VIP info in VipManager and refreshes free-trial state. The price
 * branch uses the free-trial wording only for trial goods the user has not yet purchased.
 * Otherwise it splits subscription text from one-time purchase text.
 */
package androidx.room

import androidx.appcompat.graphics.drawable.a_2
import androidx.sqlite.db.SupportSQLiteDatabase
import com.pelnemex.payment.bean.GoodsData
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.vip.databinding.VipOverseaActivityBinding
import com.melvovan.drararix.module.vip.ui.OverseaVipActivity
import app.model2.VipInfo
import payment.google.ProductManager
import app.user.FreeTrialManager
import app.bitmap3.AppUtils
import app.vip.VipManager

class PriceUpdateFunction(
    val target: Any,
    val type: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> RoomConnectionManager.a(target as RoomConnectionManager, p1 as SupportSQLiteDatabase)
            1 -> {
                val activity = target as OverseaVipActivity
                val goodsData = p1 as GoodsData
                // A destroyed activity is left untouched, and selectedGoods is not updated either.
                if (activity.isDestroyed) return Unit
                activity.selectedGoods = goodsData

                // Update UI with price data
                if (goodsData.isExperience && !ProductManager.isPurchased()) {
                    (activity.binding as VipOverseaActivityBinding).purchaseBtn.text = activity.getString(R.string.key_3days_free_trial)
                    // Period types other than the four listed give an empty suffix, so the
                    // description shows the bare price; a yearly product priced "9.99" feeds
                    // "9.99" plus the per-year string into the format.
                    val unit = when (goodsData.periodType) {
                        "daily" -> activity.getString(R.string.key_per_week)
                        "monthly" -> activity.getString(R.string.key_per_month)
                        "quarterly" -> activity.getString(R.string.key_per_quarter)
                        "yearly" -> activity.getString(R.string.key_per_year)
                        else -> ""
                    }
                    (activity.binding as VipOverseaActivityBinding).goodsDescTv.text =
                        String.format(activity.getString(R.string.key_free_trial_desc1), goodsData.priceText + unit)
                    AppUtils.applyBoldHashtag((activity.binding as VipOverseaActivityBinding).goodsDescTv)
                } else {
                    (activity.binding as VipOverseaActivityBinding).purchaseBtn.text = activity.getString(R.string.key_purchase_vip)
                    // Subscriptions pass the price and short name joined with no separator, while
                    // one-time goods pass the price alone.
                    if (goodsData.isSubscription) {
                        a_2.b(
                            arrayOf<Any?>(goodsData.priceText + goodsData.shortName),
                            1,
                            activity.getString(R.string.key_continue_purchase_desc),
                            (activity.binding as VipOverseaActivityBinding).goodsDescTv
                        )
                    } else {
                        a_2.b(
                            arrayOf<Any?>(java.lang.String.valueOf(goodsData.priceText)),
                            1,
                            activity.getString(R.string.key_one_time_purchase_desc),
                            (activity.binding as VipOverseaActivityBinding).goodsDescTv
                        )
                    }
                }
                Unit
            }
            else -> {
                val manager = target as VipManager
                // The info is assigned before notifyListeners, so listeners read the new value; a
                // null p1 clears it.
                manager.vipInfo = p1 as VipInfo?
                manager.notifyListeners()
                FreeTrialManager.getInstance().requestFreeTrialPoint()
                Unit
            }
        }
    }
}
