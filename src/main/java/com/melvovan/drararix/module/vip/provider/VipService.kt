/*
 * An ARouter provider registered at /vip/vipService that other modules reach through IVipService.
 * It answers VIP status from the extend2Goods list ProductManager currently holds. It refreshes
 * products with the same arguments as the module's start-up, and it shows a VipPromotionDialog or
 * opens the VIP page. showPromotionDialog adapts its two-argument callback onto
 * requestVipPurchase's no-argument close callback.
 */
package com.melvovan.drararix.module.vip.provider

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.billing.ProductManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.util.ArouterNavigator
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.export.vip.router.provider.IVipService
import editor.VipPromotionDialog

@Route(path = "/vip/vipService")
class VipService : IVipService {
    override fun init(context: Context?) {
    }

    override fun isVipActive(): Boolean {
        // Returns false for any mainland distribution without looking at goods; otherwise it
        // checks only the goods ProductManager holds at call time.
        return !AppConfig.distribution().isMainland && ProductManager.extend2Goods.any { it.goodsId == "" }
    }

    override fun syncVipState() {
        // Resolve the language passed to the product query
        var language = LocalEnvUtil.getLanguage()
        if (language == "") {
            language = if (LocalEnvUtil.getCountry() == "") {
                ""
            } else {
                ""
            }
        }
        // Uses the same arguments as VipApplicationLike.onCreate, so a sync repeats the start-up
        // query.
        ProductManager.fetchProducts(4, language, !AppConfig.distribution().isMainland)
    }

    override fun requestVipPurchase(
        activity: AppCompatActivity,
        promotionType: Int,
        callback: (() -> Unit)?
    ): VipPromotionDialog {
        val dialog = VipPromotionDialog()
        // The promotion type is carried in the fragment arguments under key_vip_promotion_type, so
        // it is restored with the fragment.
        dialog.arguments = bundleOf("key_vip_promotion_type" to promotionType)
        dialog.show(activity.supportFragmentManager, "")
        // Assigned after show(). A null callback is accepted, and the dialog is returned so the
        // caller keeps a handle on it.
        dialog.closeClickListener = callback
        return dialog
    }

    override fun openVipPage(context: Context) {
        ARouter.getInstance().build(ArouterNavigator.vipRoute()).navigation(context)
    }

    override fun showPromotionDialog(activity: AppCompatActivity, type: Int, callback: (String?, Int) -> Unit) {
        // On close the callback always gets a null string together with the type that was
        // requested.
        requestVipPurchase(activity, type) { callback(null, type) }
    }
}
