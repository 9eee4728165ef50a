/*
 * Prepares and shows the free-trial offer: goodsOf pulls the goods list out of a product bean, and
 * show writes one of those goods onto the offer page's binding, sizing the blank area by whether a
 * gift line is present.
 */
package com.melvovan.drararix.module.vip.ui

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.pelnemex.payment.bean.GoodsData
import com.pelnemex.payment.bean.ProductBean
import com.melvovan.drararix.module.vip.databinding.VipActivityFreeTrailBinding

/** The free-trial offer that FreeTrialActivity and the guide's FreeTrialFragment show. */
object FreeTrialOffer {

    /**
     * Returns a new list holding the entries of goods.extend2, empty when goods or extend2 is
     * null, so the caller may change it without touching the bean.
     */
    fun goodsOf(productBean: ProductBean): MutableList<GoodsData> {
        val productList = mutableListOf<GoodsData>()
        val goods = productBean.goods
        goods?.extend2?.let {
            productList.addAll(it)
        }
        return productList
    }

    /** Shows the price, gift plan and promotion tag of the product on the offer page. */
    @SuppressLint("SetTextI18n")
    fun show(binding: VipActivityFreeTrailBinding, product: GoodsData) {
        // Price text and short name run together, then a space and the detail; a null part appears
        // as the word null in the string template.
        binding.descTv.text =
            "${product.priceText}${product.shortName} ${product.priceDetail}"

        val giftPlanDesc = product.giftPlanDesc
        val blankHeight: Int
        if (giftPlanDesc.isNullOrEmpty()) {
            // Converts dp to px with rounding, using the system density: at density 2, 28 dp gives
            // 56.5, which truncates to 56 px.
            blankHeight = (Resources.getSystem().displayMetrics.density * 28.0f + 0.5f).toInt()
            binding.giftDescTv.visibility = View.GONE
        } else {
            // A gift line needs a taller blank: 40 dp, or 80 px at density 2.
            blankHeight = (Resources.getSystem().displayMetrics.density * 40.0f + 0.5f).toInt()
            binding.giftDescTv.text = giftPlanDesc
            binding.giftDescTv.visibility = View.VISIBLE
        }
        // Set in both branches, so a binding shown again does not keep the previous height.
        binding.blankView.updateLayoutParams<ViewGroup.LayoutParams> {
            height = blankHeight
        }

        val productDesc = product.productDesc
        // A null or empty description hides the whole tag layout; the text is set only when it is
        // shown.
        if (productDesc.isNullOrEmpty()) {
            binding.promotionTagLayout.visibility = View.GONE
        } else {
            binding.productDescTv.text = productDesc
            binding.promotionTagLayout.visibility = View.VISIBLE
        }
    }
}
