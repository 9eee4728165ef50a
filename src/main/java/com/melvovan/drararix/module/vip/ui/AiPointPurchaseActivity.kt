/*
 * A purchase screen for credit goods built on BasePurchaseActivity. extractGoodsList narrows a
 * ProductBean to its commercial goods, and showProducts puts them in a GoodsAdapter list with one
 * item selected. initView sizes the header image to the screen width, places the content over its
 * lower edge, sets up a blurred view of the root and logs an exposure event chosen by sourcePage.
 * Clicks close the screen, start a purchase with a sourcePage click event, open the policy or
 * terms pages, or show restore-purchase toasts. setupEdgeToEdge reads whether to close after
 * success, and onPaySuccess checks that flag.
 */
package com.melvovan.drararix.module.vip.ui

import app.vip.ui.GoodsAdapter as ProductAdapter
import app.analytics.EventTracker
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.graphics.Insets
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelnemex.payment.bean.GoodsData
import com.pelnemex.payment.bean.ProductBean
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.module.vip.R
import com.melvovan.drararix.module.vip.databinding.VipActivityAiPointPurchaseBinding
import app.file.ScreenUtils
import app.ui.actions.GiftDescriptionUpdater
import app.ui.actions.PurchaseContentAdjuster
import app.bitmap3.AppUtils
import imageutil.ToastUtils
import app.providers.ActivityNavigator
import app.ui.actions.RecoveredToastRunnable
import app.ui.actions.WebViewLauncher
import eightbitlab.com.blurview.RenderScriptBlur

@Route(path = "/vip/AiPointPurchaseActivity")
class AiPointPurchaseActivity : BasePurchaseActivity<VipActivityAiPointPurchaseBinding>(VipActivityAiPointPurchaseBinding::inflate),
    View.OnClickListener {
    companion object {
        const val DEFAULT_PROMOTION = 0
    }
    /**
     * Created on first use; the content adjuster and the gift-description updater both receive
     * this activity.
     */
    val productAdapter by lazy { ProductAdapter(PurchaseContentAdjuster(this), GiftDescriptionUpdater(this)) }
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.setClickListener(this)

        val imageHeight = 654
        // Integer math that multiplies before dividing, so precision is kept. A 1080-pixel-wide
        // screen gives 654 * 1080 / 750 = 941 pixels of image height.
        val realHeight = imageHeight * ScreenUtils.getScreenWidth() / 750
        binding.bgIv.apply {
            layoutParams = layoutParams.apply {
                this.height = realHeight
            }
        }

        binding.contentLayout.apply {
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The content overlaps the image's bottom by 30 dp, rounded. At density 3.0 that
                // is (90 + 0.5).toInt() = 90, so a 941-pixel image gives a top margin of 851.
                topMargin = realHeight - (Resources.getSystem().displayMetrics.density * 30 + 0.5f).toInt()
            }
        }

        binding.productRecycler.adapter = productAdapter as ProductAdapter



        val windowBackground = window.decorView.background
        // Blurs what the root view draws behind blurView. The window background is drawn first in
        // each captured frame, so areas the root does not paint are not left empty.
        binding.blurView.setupWith(binding.rootView).apply {
            setBlurAlgorithm(RenderScriptBlur(this@AiPointPurchaseActivity))
            setFrameClearDrawable(windowBackground)
            setBlurRadius(16f)
        }

        // Codes without a case here, such as 14 or 1001, log no exposure event even though they
        // have a purchase-click event.
        when (sourcePage) {
            15 -> {
                EventTracker.trackEvent("expose_CreditPage_AIEnhance")
            }

            16 -> {
                EventTracker.trackEvent("expose_CreditPage_RaldeRa")
            }

            18 -> {
                EventTracker.trackEvent("expose_CreditPage_AIPortrait")
            }

            701 -> {
                EventTracker.trackEvent("expose_CreditPage_TaltaLix")
            }
        }
    }

    override fun setupEdgeToEdge() {
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // LAYOUT_FULLSCREEN lets the content extend under the transparent status bar;
            // onWindowInsetsApplied pads only the bottom.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.BLACK
        }
        // Defaults to false when the launching intent lacks the extra.
        closeOnVipSuccess = intent.getBooleanExtra("key_vip_success_close", false)
    }

    override fun extractGoodsList(productBean: ProductBean): List<GoodsData> {
        val goodsList = mutableListOf<GoodsData>()

        // A null goods or commercial list leaves the result empty, and other goods groups in the
        // bean are ignored.
        productBean.goods?.commercial?.apply {
            goodsList.addAll(this)
        }

        return goodsList
    }

    override fun onPaySuccess(orderNo: String?) {
        if (closeOnVipSuccess) {
            // Closes only when the launching intent asked for it; otherwise the screen stays open
            // and orderNo is not used.
            ActivityNavigator.navigate(this)
        }
    }

    override fun showProducts(productList: MutableList<GoodsData>) {
        val adapter = productAdapter as ProductAdapter
        // Local copy of selectedGoods, taken before the adapter's list is replaced.
        val selectedGoods = selectedGoods
        adapter.goodsList.clear()
        adapter.goodsList.addAll(productList)
        // Keep the previous selection if it is still offered, else use the preselected item or the first one
        adapter.selectedPosition = if (selectedGoods == null || !productList.contains(selectedGoods)) {
            // For selected flags [0, 1, 0] the index is 1. With no item flagged, indexOfFirst
            // gives -1 and position 0 is used.
            val index = productList.indexOfFirst { it.selected == 1 }
            if (index >= 0 && index < productList.size) index else 0
        } else {
            productList.indexOf(selectedGoods)
        }
        adapter.notifyDataSetChanged()
        // Reads productList at the chosen position, so productList must hold at least one item.
        adapter.selectionListener.invoke(productList[adapter.selectedPosition], false)
    }

    /**
     * Load errors are ignored, so the list keeps whatever it showed before.
     */
    override fun onProductsError(throwable: Throwable) { }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.closeIv -> {
                ActivityNavigator.navigate(this)
            }

            R.id.purchaseBtn -> {
                val tracker = EventTracker
                // Only the listed sourcePage codes send a click event; any other code still goes
                // on to startPurchase().
                val eventName = when (sourcePage) {
                    14 -> "click_CreditPage_AIArt_BuyNow"
                    15 -> "click_CreditPage_AIEnhance_BuyNow"
                    16 -> "click_CreditPage_RaldeRa_BuyNow"
                    18 -> "click_CreditPage_AIPortrait_BuyNow"
                    701, 1001 -> "click_CreditPage_TaltaLix_BuyNow"
                    else -> null
                }
                if (eventName != null) {
                    tracker.trackEvent(eventName)
                }
                startPurchase()
            }

            R.id.privacyPolicyTv -> {
                AppUtils.openPrivacyOrTerms(this, true, WebViewLauncher(this))
            }

            R.id.termsTv -> {
                openWebPage(
                    getString(BaseR.string.key_vip_protocol),
                    AppUtils.getPaymentTermsUrl((false))
                )
            }

            R.id.recoveryPurchaseTv -> {
                ToastUtils.showToastWithBackground(
                    applicationContext,
                    getString(BaseR.string.key_in_recovery)
                )
                // RecoveredToastRunnable runs 2000 ms after the first toast, posted on the root
                // view's message queue.
                binding.root.postDelayed(RecoveredToastRunnable(this), 2000)
            }
        }
    }

    override fun onWindowInsetsApplied(insets: Insets) {
        with(binding.root) {
            // Only the bottom padding follows the inset; the left, top and right paddings keep
            // their current values.
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                insets.bottom
            )
        }
    }
}
