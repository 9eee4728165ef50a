/*
 * Function switched by type. Type 0 binds the selected goods to the VIP screen: it stores the
 * selection, shows or hides the promotion and price description, anchors the description according
 * to whether a promotion is shown, and picks the purchase button label, doing nothing once the
 * activity is destroyed. Other types pass a state to the account center's third-party unbind
 * handler and return that handler's result; type 0 returns Unit.
 */
package app.vip

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.billing.ProductManager
import com.pelnemex.payment.bean.GoodsData
import com.dratalor.accountui.ui.activity.AccountCenterActivity
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.vip.databinding.VipActivityBinding
import com.melvovan.drararix.module.vip.ui.VipActivity
import com.zhy.http.okhttp.model.State

class VipGoodsBinder(private val type: Int, private val activity: AppCompatActivity) : (Any?) -> Any? {

    override fun invoke(t: Any?): Any? {
        when (type) {
            0 -> with(activity as VipActivity) {
                val goods = t as GoodsData
                if (!isDestroyed) {
                    val binding = binding as VipActivityBinding
                    selectedGoods = goods
                    var hasPromotionText = false
                    // An experience product hides its promotion whenever ProductManager reports a
                    // purchase, even if it has gift text.
                    if (goods.isExperienceProduct() && ProductManager.hasPurchased()) {
                        // INVISIBLE rather than GONE keeps the view's space in the layout.
                        binding.goodsPromotionTv.visibility = View.INVISIBLE
                    } else {
                        if (!goods.giftPlanDesc.isNullOrEmpty()) {
                            hasPromotionText = true
                            binding.goodsPromotionTv.visibility = View.VISIBLE
                            binding.goodsPromotionTv.text = goods.giftPlanDesc
                        } else binding.goodsPromotionTv.visibility = View.INVISIBLE
                    }
                    if (goods.isSubscription()) {
                        binding.goodsDescTv.visibility = View.VISIBLE
                        val subscriptionType = when (goods.periodType) {
                            "daily" -> getString(R.string.key_per_week)
                            "monthly" -> getString(R.string.key_per_month)
                            "quarterly" -> getString(R.string.key_per_quarter)
                            "yearly" -> getString(R.string.key_per_year)
                            else -> ""
                        }
                        // The format is filled with the price detail (empty when null) and the
                        // price text joined to the short name; for example, price text "9.99" and
                        // short name "/mo" give "9.99/mo".
                        binding.goodsDescTv.text = String.format(
                            getString(R.string.key_goods_desc1),
                            goods.priceDetail.orEmpty(),
                            goods.priceText + goods.shortName
                        )
                        val layoutParams =
                            binding.goodsDescTv.layoutParams as ConstraintLayout.LayoutParams
                        // Without a promotion line, the description's top is pinned to the parent;
                        // with one, that constraint is cleared.
                        layoutParams.topToTop =
                            if (hasPromotionText) ConstraintLayout.LayoutParams.UNSET else ConstraintLayout.LayoutParams.PARENT_ID
                    } else {
                        binding.goodsDescTv.visibility = View.INVISIBLE
                    }
                    // An experience product after a purchase reads purchase VIP, an experience
                    // product otherwise reads free trial, and any other product reads purchase
                    // VIP.
                    binding.purchaseBtn.text =
                        if (goods.isExperienceProduct() && ProductManager.hasPurchased()) getString(
                            R.string.key_purchase_vip
                        ) else if (goods.isExperienceProduct()) getString(
                            R.string.key_free_trial
                        ) else getString(R.string.key_purchase_vip)
                }
            }
            else -> return AccountCenterActivity.handleThirdUnbindState(activity as AccountCenterActivity, t as State)
        }
        return Unit
    }
}
