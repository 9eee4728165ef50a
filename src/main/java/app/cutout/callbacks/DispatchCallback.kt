/*
 * Sends a one-argument callback to one of four handlers chosen by caseId and casts target and
 * argument to the types that handler expects. Case 0 forwards an Int progress value to
 * CutoutProgressCallback, and case 1 fills the VIP screen's purchase button and description for
 * the selected goods. Case 2 handles a failed save by hiding the loading view, showing a
 * network-error toast and dismissing the fragment. Any other id calls
 * PurchaseHostHelper.onUserLoggedIn when a user is logged in.
 */
package app.cutout.callbacks

import cutout.save.BaseSaveFragment
import com.pelnemex.payment.bean.GoodsData
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.vip.ui.OverseaVipActivity
import imageutil.showToastWithBackground
import imageutil.visible
import login.LoginInfo
import app.billing.ProductManager
import textformat.FormatTextHelper
import app.user.UserManager

internal class DispatchCallback(
    private val target: Any,
    private val caseId: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                CutoutProgressCallback(target as CutoutActivity).invoke(p1 as Int)
            }
            1 -> {
                val activity = target as OverseaVipActivity
                val goodsData = p1 as GoodsData
                // A selection can arrive after the screen is closed, and it is then ignored before
                // selectedGoods or any view is touched.
                if (activity.isDestroyed) return
                activity.selectedGoods = goodsData
                // The free-trial texts are used only for experience goods while ProductManager
                // reports no purchase. All other goods get the plain purchase text.
                if (goodsData.isExperience() && !ProductManager.hasPurchased()) {
                    activity.binding.purchaseBtn.text = activity.getString(R.string.key_3days_free_trial)
                    val periodText = when (goodsData.periodType) {
                        "daily" -> activity.getString(R.string.key_per_week)
                        "monthly" -> activity.getString(R.string.key_per_month)
                        "quarterly" -> activity.getString(R.string.key_per_quarter)
                        "yearly" -> activity.getString(R.string.key_per_year)
                        else -> ""
                    }
                    // Example: priceText "$29.99" with a yearly period gets the per-year string
                    // appended. A period type that matches none of the four cases adds nothing, so
                    // only the price remains.
                    val nextPrice = goodsData.priceText + periodText
                    val template = activity.getString(R.string.key_free_trial_desc1)
                    activity.binding.goodsDescTv.text = String.format(template, nextPrice)
                    activity.binding.goodsDescTv.visible()
                } else {
                    activity.binding.purchaseBtn.text = activity.getString(R.string.key_purchase_vip)
                    // Subscription goods show the price followed by shortName, and one-time goods
                    // show only the price.
                    if (goodsData.isSubscription) {
                        FormatTextHelper.setFormattedText(
                            arrayOf<Any?>(goodsData.priceText + goodsData.shortName),
                            1,
                            activity.getString(R.string.key_continue_purchase_desc),
                            activity.binding.goodsDescTv
                        )
                    } else {
                        FormatTextHelper.setFormattedText(
                            arrayOf<Any?>(goodsData.priceText.toString()),
                            1,
                            activity.getString(R.string.key_one_time_purchase_desc),
                            activity.binding.goodsDescTv
                        )
                    }
                }
            }
            2 -> {
                val fragment = target as BaseSaveFragment
                val error = p1 as String?
                if (!fragment.isAdded) return
                fragment.hideLoadingView(true)
                // The toast needs a context, so it is skipped when no activity is attached, but
                // the dialog is still dismissed.
                fragment.activity?.applicationContext?.let {
                    showToastWithBackground(it, fragment.getString(R.string.key_network_error_try_later))
                }
                // dismissAllowingStateLoss does not throw if the host's state has already been
                // saved.
                fragment.dismissAllowingStateLoss()
            }
            else -> {
                val fragment = target as PurchaseHost
                val userInfo = p1 as LoginInfo?
                if (UserManager.getInstance().isLoggedIn()) {
                    // This runs only while UserManager reports a logged-in user. Otherwise the
                    // callback does nothing.
                    PurchaseHostHelper.onUserLoggedIn(fragment)
                }
            }
        }
    }
}
