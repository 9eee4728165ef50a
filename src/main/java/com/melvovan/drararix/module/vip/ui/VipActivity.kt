/*
 * Runs the VIP purchase screen. It fills a product list, builds an agreement line with two
 * tappable links, blurs the background and routes the close, purchase, recovery and agreement
 * taps. Overridden hooks such as initView, extractGoodsList, showProducts and onPaySuccess plug
 * product loading and payment results into BasePurchaseActivity. On mainland distribution the
 * purchase button needs the agreement checkbox, and the close button may show a retention dialog
 * first. The retentionDialog field is shared between the close path and onPaySuccess, and
 * showDialog feeds a dialog's choice back into the purchase flow.
 */
package com.melvovan.drararix.module.vip.ui

import android.content.res.Resources
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.forEach
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.payment.bean.GoodsData
import com.pelnemex.payment.bean.ProductBean
import com.melvovan.drararix.lib.base.R.color
import com.melvovan.drararix.lib.base.R.string
import com.melvovan.drararix.module.vip.R.id
import com.melvovan.drararix.module.vip.databinding.VipActivityBinding
import app.vip.ui.VipItemAdapter
import app.vip.VipGoodsBinder
import app.analytics.EventTracker
import app.billing.ProductManager
import blur.BlurAlgorithm
import editor.DialogListener
import editor.CloseListener
import app.account.fragment.VipPurchaseAgreementDialog as PaymentAgreementDialog
import app.account.fragment.RetentionPromotionDialog as RetentionDialog
import app.file.ScreenUtils
import app.bitmap3.AppUtils
import imageutil.PrivacySpan
import imageutil.TermsSpan
import imageutil.ToastUtils
import listeners.RecoveryRunnable
import payment.PaymentManager
import app.providers.ActivityNavigator
import app.providers.setVisibleOnMainThread
import viewmodel.VipViewModel
import app.vip.ProDescAutoSizeRunnable
import app.vip.VipManager

@Route(path = "/vip/VipActivity")
class VipActivity : BasePurchaseActivity<VipActivityBinding>(VipActivityBinding::inflate),
    View.OnClickListener, DialogListener, CloseListener {
    private val viewModel by viewModels<VipViewModel>()
    /**
     * Lazily built so the binder receives this activity once it exists; showProducts mutates its
     * goodsList and selectedPosition in place.
     */
    private val productAdapter by lazy { VipItemAdapter(VipGoodsBinder(0, this)) }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.clickListener = this
        binding.productRecycler.adapter = productAdapter

        val agreementTv = binding.agreementTv
        val agreementText = getString(string.key_agree_payment_terms)
        // Both spans route taps to onFlagChanged, which opens the payment-terms page for the given
        // flag.
        val onLinkClick: (Boolean) -> Unit = { isVipProtocol -> onFlagChanged(isVipProtocol) }
        // The two links in the text are enclosed in '#' markers
        val parts = agreementText.split("#")
        val displayText = agreementText.replace("#", "")
        // The string needs at least three '#' markers, or indexing parts throws. For "A #Terms#
        // and #Privacy#." the parts are "A ", "Terms", " and ", "Privacy", ".", giving terms 2..7
        // and privacy 12..19 in "A Terms and Privacy.".
        val termsStart = parts[0].length
        val termsEnd = parts[1].length + termsStart
        val privacyStart = parts[2].length + termsEnd
        val privacyEnd = parts[3].length + privacyStart
        val spannable = SpannableString(displayText)
        val linkColor = ContextCompat.getColor(this, color.colorPrimary)
        spannable.setSpan(
            TermsSpan(onLinkClick, linkColor, agreementTv),
            termsStart,
            termsEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            PrivacySpan(onLinkClick, linkColor, agreementTv),
            privacyStart,
            privacyEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        agreementTv.text = spannable
        agreementTv.movementMethod = LinkMovementMethod.getInstance()

        initAgreementDisplay()
        initDesc()
        // The decor background is captured before blur setup and used to clear each blurred frame.
        val background = window.decorView.background
        binding.blurView.setupWith(binding.rootView).apply {
            setBlurAlgorithm(BlurAlgorithm(this@VipActivity))
            setFrameClearDrawable(background)
            setBlurRadius(25f)
        }

        // commonParams is called before each tracked event, here with the sourcePage held by the
        // base class.
        EventTracker.commonParams()
        EventTracker.trackVipPage(sourcePage)
    }

    override fun setupEdgeToEdge() {
        super.setupEdgeToEdge()

        intent.extras?.let {
            it.getBoolean("key_first_launch", false)
            // Missing extras leave templateName and closeOnVipSuccess at their existing values.
            templateName = it.getString("key_template_name")
            closeOnVipSuccess = it.getBoolean("key_vip_success_close", false)
        }
    }

    override fun onFragmentAttached(fragment: Fragment) {
        // Makes this activity the callback host for the retention and agreement dialogs; any other
        // fragment is ignored.
        when (fragment) {
            is RetentionDialog -> {
                fragment.payHost = this
                fragment.closeHost = this
            }
            is PaymentAgreementDialog -> {
                fragment.agreementHost = this
            }
        }
    }

    /**
     * productBean is ignored; the list always comes from ProductManager.personalGoods.
     */
    override fun extractGoodsList(productBean: ProductBean): MutableList<GoodsData> {
        return ProductManager.personalGoods
    }

    override fun onPaySuccess(goodsId: String?) {
        // dismissAllowingStateLoss avoids throwing if a payment result arrives after the activity
        // state was saved.
        if (retentionDialog?.isAdded == true) {
            retentionDialog?.dismissAllowingStateLoss()
        }
        if (closeOnVipSuccess) {
            ActivityNavigator.finishActivity(this)
        }
    }

    override fun onFlagChanged(isOpenSwitch: Boolean) {
        val title = getString(string.key_vip_protocol)
        openWebPage(title, AppUtils.getPaymentTermsUrl(isOpenSwitch))
    }

    override fun showProducts(productList: MutableList<GoodsData>) {
        val adapter = productAdapter
        val dataList = adapter.goodsList
        // An empty list keeps the previous items and leaves the loading view showing.
        if (productList.isNotEmpty()) {
            dataList.clear()
            dataList.addAll(productList)
            // Preselect the goods flagged as selected, falling back to the first one
            val selectedIndex = dataList.indexOfFirst { it.selected == 1 }
            adapter.selectedPosition =
                if (selectedIndex >= 0 && selectedIndex < dataList.size) selectedIndex else 0
            adapter.notifyDataSetChanged()
            // The adapter listener is invoked with the preselected goods, as if it had been
            // tapped.
            adapter.listener(dataList[adapter.selectedPosition])
        }
        binding.loadingView.setVisibleOnMainThread(productList.isEmpty())
    }

    /**
     * Errors are swallowed, so the loading view stays visible after a failure.
     */
    override fun onProductsError(throwable: Throwable) = Unit

    override fun onClick(v: View?) {
        when (v?.id) {
            id.closeIv -> {
                // The retention dialog opens only if all of these hold: mainland distribution, not
                // yet shown by the view model, a promotion with promoteId 127 whose status is not
                // 0, an endTime of 0 or not yet passed, and a non-empty title. Otherwise the
                // screen closes.
                val list = VipManager.getInstance().goodsList
                val promotion = list?.find {
                    it.promoteId == 127
                }
                val salePrice = promotion?.endTime ?: 0L
                if (AppConfig.distribution().isMainland) {
                    if (!viewModel.isRetentionShown &&
                        (promotion?.status != 0)
                    ) {
                        // endTime is compared as seconds: 1_700_000_000 becomes 1_700_000_000_000
                        // ms against currentTimeMillis.
                        if (salePrice == 0L || (salePrice * 1000) >= System.currentTimeMillis()) {
                            if (promotion?.title
                                    .isNullOrEmpty().not()
                            ) {
                                retentionDialog = RetentionDialog()
                                retentionDialog?.show(supportFragmentManager, "")
                                EventTracker.commonParams()
                                EventTracker.trackEvent("expose_RetentionPopup")
                                return
                            }
                        }
                    }
                }
                ActivityNavigator.finishActivity(this)
            }

            id.privacyPolicyTv -> {
                onFlagChanged(false)
            }

            id.vipProtocolTv -> {
                onFlagChanged(true)
            }

            id.recoveryPurchaseTv -> {
                ToastUtils.showToastWithBackground(
                    applicationContext,
                    getString(string.key_in_recovery)
                )
                // The toast shows first, and RecoveryRunnable runs two seconds later on the root
                // view's handler.
                binding.root.postDelayed(RecoveryRunnable(this, 1), 2000)
            }

            id.purchaseBtn -> {
                if (AppConfig.distribution().isMainland && binding.agreeCb.isChecked.not()) {
                    // Passes the description height plus 16dp rounded to pixels; at density 3 that
                    // is 48, so a 200px layout gives 248.
                    val paddingHeight = binding.purchaseDescLayout.height +
                        (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
                    PaymentAgreementDialog().apply {
                        arguments = bundleOf("bottomHeight" to paddingHeight)
                        show(supportFragmentManager, "")
                    }
                    // The purchase does not start here; the agreement dialog handles it.
                    return
                } else {
                    startPurchase()
                }
            }

            id.purchaseAgreeLayout -> {
                // Tapping anywhere in the layout toggles the checkbox.
                binding.agreeCb.isChecked = binding.agreeCb.isChecked.not()
            }
        }
    }

    override fun onClose() {
        ActivityNavigator.finishActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared PaymentManager listener after the base teardown.
        PaymentManager.listener = null
    }

    override fun onWindowInsetsApplied(insets: Insets) {
        // Only the bottom inset is applied as padding.
        binding.root.updatePadding(bottom = insets.bottom)
    }

    override fun showDialog(fragment: DialogFragment, goodsId: String, googleSkuType: Int) {
        // Type 1 marks the agreement as accepted; any other type sets sourcePage to 2001.
        if (googleSkuType == 1) {
            binding.agreeCb.isChecked = true
        } else {
            sourcePage = 2001
        }

        val goodsData = ProductManager.personalGoods.find { it.goodsId == goodsId }
        // If the goods id is unknown, the dialog is dismissed and no purchase starts.
        if (goodsData == null) {
            fragment.dismissAllowingStateLoss()
            return
        }
        // selectedGoods is assigned before startPurchase is called, and the dialog is left open on
        // this path.
        selectedGoods = goodsData
        startPurchase()
    }

    /**
     * This holds the latest retention dialog, replaced on each show, so onPaySuccess can dismiss
     * it.
     */
    private var retentionDialog: RetentionDialog? = null

    private fun initDesc() {
        // Screen width minus four 16dp gaps, then 3/11 of it. For example, 1080px at density 3
        // gives 1080-192=888, and 888*3/11=242 with integer division.
        val width = ScreenUtils.getScreenWidth() -
            (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt() * 4
        val desWidth = width * 3 / 11
        // Each child of imageLayout becomes a desWidth square.
        binding.imageLayout.forEach {
            it.layoutParams.width = desWidth
            it.layoutParams.height = desWidth
        }
        // The runnable is posted so it runs after the current layout pass.
        binding.root.post(ProDescAutoSizeRunnable(this))
    }

    private fun initAgreementDisplay() {
        // Mainland shows the checkbox layout that the purchase button checks; other regions show
        // the scrolling protocol text.
        if (AppConfig.distribution().isMainland) {
            binding.purchaseAgreeLayout.setVisibleOnMainThread(true)
            binding.protocolScrollView.setVisibleOnMainThread(false)
        } else {
            binding.purchaseAgreeLayout.setVisibleOnMainThread(false)
            binding.protocolScrollView.setVisibleOnMainThread(true)
        }
    }

}
