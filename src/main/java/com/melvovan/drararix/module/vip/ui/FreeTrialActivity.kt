/*
 * Shows a free-trial guide screen reachable at "/vip/FreeTrialActivity" on top of the base
 * purchase flow. After the base initView it fixes the source page, binds a list adapter and routes
 * every click to onClick. Only the first returned product is offered and becomes the goods to buy.
 * The purchase button asks LoginService to handle a signed-out user and otherwise calls
 * startPurchase; payment success and the close button both navigate to the main screen and finish.
 */
package com.melvovan.drararix.module.vip.ui

import app.user2.ConfigLiveData
import app.user.UserManager
import app.vip.ui.FreeTrailAdapter
import app.analytics.EventTracker
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelnemex.payment.bean.GoodsData
import com.pelnemex.payment.bean.ProductBean
import com.melvovan.drararix.module.login.export.provider.LoginService
import com.melvovan.drararix.module.vip.R
import com.melvovan.drararix.module.vip.databinding.VipActivityFreeTrailBinding
import app.bitmap3.AppUtils
import imageutil.ToastUtils
import app.util.ArouterNavigator
import router.ServiceLocator
import app.ui.actions.ActivityCallback
import app.ui.repair.RepairGuideRunnable

@Route(path = "/vip/FreeTrialActivity")
class FreeTrialActivity : BasePurchaseActivity<VipActivityFreeTrailBinding>(VipActivityFreeTrailBinding::inflate),
    View.OnClickListener {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Set after super.initView, so the page tracking done there used the intent value and only
        // later reads see 1700.
        sourcePage = 1700

        binding.recycler.adapter = FreeTrailAdapter()

        binding.setClickListener(this)

        EventTracker.trackEvent("expose_GuidePage")
    }

    override fun onViewReady() {
        // Starts account login as soon as the view is ready, and the config observer is attached
        // after that.
        ServiceLocator.getService(LoginService::class.java)?.launchAccountLogin(this)

        ConfigLiveData.getInstance().observe(this, ActivityCallback(this@FreeTrialActivity, 0))
    }

    override fun onPaySuccess(transactionId: String?) {
        EventTracker.trackEvent("click_GuidePage_PaySuccess")

        // Navigate to MainActivity.
        ArouterNavigator.navigate(this, "/main/MainActivity", null)
        finish()
    }

    override fun showProducts(productList: MutableList<GoodsData>) {
        // An empty list leaves selectedGoods null, so startPayment returns without paying.
        if (productList.isEmpty()) {
            return
        }

        // Only the first product is shown and selected; any further products are ignored.
        val product = productList[0]
        selectedGoods = product
        FreeTrialOffer.show(binding, product)
    }

    override fun onProductsError(t: Throwable) {
    }

    /**
     * Goods extraction is delegated to FreeTrialOffer, which also renders the product in
     * showProducts.
     */
    override fun extractGoodsList(productBean: ProductBean): List<GoodsData> = FreeTrialOffer.goodsOf(productBean)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result codes are forwarded so that LoginService can complete a login started from this
        // screen.
        ServiceLocator.getService(LoginService::class.java)
            ?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.purchaseBtn -> {
                EventTracker.trackEvent("click_GuidePage_FreeTrail")

                // A signed-out user goes to LoginService.onAppForeground here, so startPurchase's
                // own login branch is never reached from this button.
                if (!UserManager.instance.isLoggedIn()) {
                    ServiceLocator.getService(LoginService::class.java)?.onAppForeground(this)
                } else {
                    startPurchase()
                }
            }

            R.id.closeIv -> {
                ArouterNavigator.navigate(this, "/main/MainActivity", null)
                finish()
            }

            // Both terms links share one title; the boolean passed to getPaymentTermsUrl is the
            // only difference between them.
            R.id.privacyPolicyTv -> {
                openWebPage(
                    getString(com.melvovan.drararix.lib.base.R.string.key_vip_protocol),
                    AppUtils.getPaymentTermsUrl(false)
                )
            }

            R.id.vipProtocolTv -> {
                openWebPage(
                    getString(com.melvovan.drararix.lib.base.R.string.key_vip_protocol),
                    AppUtils.getPaymentTermsUrl(true)
                )
            }

            R.id.recoveryPurchaseTv -> {
                // The toast is shown before the delayed guide is posted, so it appears first.
                ToastUtils.showToastWithBackground(
                    applicationContext,
                    getString(com.melvovan.drararix.lib.base.R.string.key_in_recovery)
                )
                // RepairGuideRunnable runs 2 seconds after the toast, on the main thread.
                binding.root.postDelayed(RepairGuideRunnable(this, 1), 2000L)
            }
        }
    }
}
