package com.melvovan.drararix.module.vip.ui

import app.user2.ConfigLiveData
import app.user.UserManager
import app.vip.ui.FreeTrailAdapter
import app.analytics.EventTracker
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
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

/**
 * Path that ArouterNavigator uses to open this screen.
 */
@Route(path = "/vip/FreeTrialActivity")
class FreeTrialActivity : BasePurchaseActivity<VipActivityFreeTrailBinding>(VipActivityFreeTrailBinding::inflate),
    View.OnClickListener {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Set after super.initView, so trackVipPage has already run with the intent's value. 1700
        // only affects later uses, such as the success log.
        sourcePage = 1700

        binding.recycler.adapter = FreeTrailAdapter()

        binding.setClickListener(this)

        EventTracker.trackEvent("expose_GuidePage")
    }

    override fun onViewReady() {
        ServiceLocator.getService(LoginService::class.java)?.launchAccountLogin(this)

        ConfigLiveData.getInstance().observe(this, ActivityCallback(this@FreeTrialActivity, 0))
    }

    override fun onPaySuccess(transactionId: String?) {
        EventTracker.trackEvent("click_GuidePage_PaySuccess")

        // Navigate to MainActivity.
        ArouterNavigator.navigate(this, "/main/MainActivity", null)
        finish()
    }

    @SuppressLint("SetTextI18n")
    override fun showProducts(productList: MutableList<GoodsData>) {
        // An empty list leaves selectedGoods null, so startPayment returns without paying.
        if (productList.isEmpty()) {
            return
        }

        // Only the first product is shown and bought.
        val product = productList[0]
        selectedGoods = product
        binding.descTv.text =
            "${product.priceText}${product.shortName} ${product.priceDetail}"

        val giftPlanDesc = product.giftPlanDesc
        val blankHeight: Int
        if (giftPlanDesc.isNullOrEmpty()) {
            // Converts dp to px with rounding: at density 3.0, 28 * 3 + 0.5 = 84.5, which becomes
            // 84 px.
            blankHeight = (Resources.getSystem().displayMetrics.density * 28.0f + 0.5f).toInt()
            binding.giftDescTv.visibility = View.GONE
        } else {
            // The gap is taller when the gift line is shown: at density 2.0, 40 * 2 + 0.5 gives 80
            // px.
            blankHeight = (Resources.getSystem().displayMetrics.density * 40.0f + 0.5f).toInt()
            binding.giftDescTv.text = giftPlanDesc
            binding.giftDescTv.visibility = View.VISIBLE
        }
        binding.blankView.updateLayoutParams<ViewGroup.LayoutParams> {
            height = blankHeight
        }

        val productDesc = product.productDesc
        if (productDesc.isNullOrEmpty()) {
            binding.promotionTagLayout.visibility = View.GONE
        } else {
            binding.productDescTv.text = productDesc
            binding.promotionTagLayout.visibility = View.VISIBLE
        }
    }

    override fun onProductsError(t: Throwable) {
    }

    /**
     * Only getExtend2() of the goods is used. Null goods or a null list gives an empty list.
     */
    override fun extractGoodsList(productBean: ProductBean): List<GoodsData> {
        val productList = mutableListOf<GoodsData>()
        val goods = productBean.goods
        goods?.extend2?.let {
            productList.addAll(it)
        }
        return productList
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded, whatever its requestCode.
        ServiceLocator.getService(LoginService::class.java)
            ?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.purchaseBtn -> {
                EventTracker.trackEvent("click_GuidePage_FreeTrail")

                // A logged-out user goes straight to the login service, so pendingLogin is not set
                // on this path.
                if (!UserManager.instance.isLoggedIn()) {
                    ServiceLocator.getService(LoginService::class.java)?.onAppForeground(this)
                } else {
                    startPurchase()
                }
            }

            R.id.closeIv -> {
                // Closing also goes to the main screen, the same as a successful payment.
                ArouterNavigator.navigate(this, "/main/MainActivity", null)
                finish()
            }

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
