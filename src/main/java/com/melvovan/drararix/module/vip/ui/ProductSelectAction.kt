/*
 * Updates the VIP screen when a product is picked. It stores the product on the activity, then
 * sets the pay button label, the description line, padding and bottom margin from the product
 * type, region and the user's VIP state. A null product is still stored but leaves every view
 * unchanged. Lifetime VIPs get a hidden description and 16dp padding. Other users get a "then
 * price" line with 8dp padding for subscriptions, or a hidden line with 16dp padding otherwise.
 */
package com.melvovan.drararix.module.vip.ui

import android.content.res.Resources
import android.widget.LinearLayout
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.payment.bean.ProductItem
import com.melvovan.drararix.lib.base.R
import app.view.anim.ViewUtils
import app.vip.VipManager

class ProductSelectAction(private val activity: VipActivity) : (ProductItem?) -> Unit {
    override fun invoke(productItem: ProductItem?) {
        activity.selectedProduct = productItem
        productItem?.let {
            // Computed once and reused for the description line, the bottom margin and the binding
            // flag, so all three stay consistent.
            val isSubscription = it.isSubscription(AppConfig.distribution().isMainland())
            if (VipManager.get().isLifetimeVip()) {
                //买了永久
                activity.binding.payTv.text = if (AppConfig.distribution().isMainland()) {
                    activity.getString(R.string.key_purchase_now)
                } else {
                    activity.getString(R.string.key_renew_now)
                }

                ViewUtils.setVisible(activity.binding.payDescTv, false)
                // Converts dp to pixels: at density 2.0 this is 16*2+0.5 = 32.5, truncated to 32,
                // so the +0.5 rounds to the nearest pixel.
                val margin =
                    (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
                activity.binding.payLayout.setPadding(margin, margin, margin, margin)
            } else {
                // Mainland always shows the purchase label; elsewhere existTrial() == 1 shows the
                // renew label, and any other value, or no vipInfo, shows the product's gift plan
                // description.
                activity.binding.payTv.text =
                    if (AppConfig.distribution().isMainland()) {
                        activity.getString(R.string.key_purchase_now)
                    } else if (VipManager.get().vipInfo?.existTrial() == 1) {
                        activity.getString(R.string.key_renew_now)
                    } else {
                        it.gift_plan_desc
                    }


                if (isSubscription) {
                    ViewUtils.setVisible(activity.binding.payDescTv, true)
                    // Currency unit, price and short name are joined with no separator, e.g. "$",
                    // "9.99" and "/mo" give "$9.99/mo".
                    activity.binding.payDescTv.text =
                        String.format(
                            activity.getString(
                                R.string.key_then,
                                "${it.currency_unit}${it.price}${it.short_name}"
                            )
                        )

                    val margin =
                        (Resources.getSystem().displayMetrics.density * 8 + 0.5f).toInt()
                    activity.binding.payLayout.setPadding(margin, margin, margin, margin)
                } else {
                    ViewUtils.setVisible(activity.binding.payDescTv, false)
                    val margin =
                        (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
                    activity.binding.payLayout.setPadding(margin, margin, margin, margin)
                }
            }

            val params = activity.binding.payLayout.layoutParams as LinearLayout.LayoutParams
            // Depends only on isSubscription, so a lifetime VIP viewing a subscription also gets a
            // zero margin.
            params.bottomMargin = if (isSubscription) {
                0
            } else {
                (Resources.getSystem().displayMetrics.density * 12 + 0.5f).toInt()
            }

            // Set after the views above, so the binding's subscription flag matches the product
            // just shown.
            activity.binding.isSubscription = isSubscription
        }
    }
}
