/*
 * Runs the shared purchase flow for VIP screens. initView reads the source page from the intent,
 * observes VIP info and product results, registers paymentCallback as the PaymentManager listener
 * and requests products. startPurchase opens login if the user is signed out, otherwise
 * startPayment uses Google Pay outside the mainland or a bottom pay dialog inside it.
 * paymentCallback shows and dismisses a loading dialog, tracks failures with a channel code, and
 * posts success or failure tasks onto the root view. Subclasses provide the hooks for payment
 * success, showing products, product errors and extracting goods from a ProductBean.
 */
package com.melvovan.drararix.module.vip.ui

import app.user.UserManager
import app.analytics.EventTracker
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import attribution.AttributionParams
import app.billing.ProductManager
import ui.callbacks.PurchaseVipObserver
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.logger.Logger
import com.pelnemex.payment.bean.GoodsData
import com.pelnemex.payment.bean.ProductBean
import com.melvovan.attribution.export.IAttributionService
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.login.export.provider.LoginService
import ai.dialog.LoadingDialogFragment
import app.payment.logic.GooglePayLogic
import kotlinx.coroutines.launch
import app.util.ArouterNavigator
import app.ui.actions.ActivityResultObserver
import app.ui.actions.PurchaseErrorObserver
import paydata.PayDialogParams
import paydialog.PayBottomDialog
import payment.PayChannel
import payment.PaymentEventListener
import payment.PaymentManager
import router.ServiceRouter
import router.ServiceLocator
import event.track.EventTrackManager
import viewmodel.VipViewModel
import app.vip.GooglePayFailureTask
import app.vip.PayFailedTask
import app.vip.PaySuccessTask
import app.vip.VipInfoLiveData

/**
 * Generic over the screen's binding type; the inflater lambda is handed to BaseActivity.
 */
@Suppress("unused")
abstract class BasePurchaseActivity<V : ViewDataBinding>(bindingInflater: (LayoutInflater) -> V) :
    BaseActivity<V>(bindingInflater) {

    /**
     * Scoped to this activity, so subclasses and the payment callback share one instance.
     */
    val vipViewModel by viewModels<VipViewModel>()

    /**
     * Kept so that showLoadingDialog can skip showing a second dialog and dismissLoadingDialog can
     * close the one shown.
     */
    var loadingDialog: LoadingDialogFragment? = null

    /**
     * Stays 100 unless the intent or a subclass sets another value; it is logged again on payment
     * success.
     */
    var sourcePage = 100

    /**
     * startPayment does nothing while this is null, so a subclass must set it before a purchase
     * can start.
     */
    var selectedGoods: GoodsData? = null

    var templateName: String? = null

    var closeOnVipSuccess = false

    var isProcessing = false

    /**
     * Set only when startPurchase has to open login first.
     */
    var pendingLogin = false

    var extraInfo = ""

    override fun initView(savedInstanceState: Bundle?) {
        // Falls back to 100 when there are no extras or the key is missing.
        sourcePage = intent.extras?.getInt("key_vip_source_page", 100) ?: 100
        EventTracker.trackVipPage(sourcePage)

        VipInfoLiveData.getInstance().observe(this, PurchaseVipObserver(this@BasePurchaseActivity))
        vipViewModel.loadVipInfo()

        // Global listener: the most recently initialised purchase screen receives the payment
        // events.
        PaymentManager.listener = paymentCallback

        fetchProductsAfterPolicyUpdated()
        ProductManager.productLiveData.observe(this, ActivityResultObserver(this, 0))
        ProductManager.errorLiveData.observe(this, PurchaseErrorObserver(this))
    }

    private fun fetchProductsAfterPolicyUpdated() {
        // Maps "zh" to "cn" when the country is "cn" and to "tw" otherwise; any other code, such
        // as "en", is passed through unchanged.
        val language = LocalEnvUtil.getLanguage().let { langCode ->
            when (langCode) {
                "zh" -> {
                    if (LocalEnvUtil.getCountry() == "cn") {
                        "cn"
                    } else {
                        "tw"
                    }
                }

                else -> langCode
            }
        }
        val isOverseas = !AppConfig.distribution().isMainland

        val flowType = 4

        ProductManager.fetchProducts(
            flowType,
            language,
            isOverseas
        )
    }

    override fun onDestroy() {
        // Clears the listener only if it is still this activity's callback, so a newer screen that
        // registered its own is not unhooked.
        if (PaymentManager.listener === paymentCallback) {
            PaymentManager.listener = null
        }
        super.onDestroy()
    }

    abstract fun onPaySuccess(transactionId: String?)

    abstract fun showProducts(productList: MutableList<GoodsData>)

    abstract fun onProductsError(t: Throwable)

    abstract fun extractGoodsList(productBean: ProductBean): List<GoodsData>

    fun openWebPage(title: String?, url: String?) {
        val bundle = bundleOf(
            "key_web_title" to title,
            "key_web_url" to url
        )
        ArouterNavigator.navigate(
            this@BasePurchaseActivity,
            "/main/WebViewActivity",
            bundle
        )
    }

    fun startPurchase() {
        AttributionParams.getInstance()
        ServiceRouter.getInstance().navigation(IAttributionService::class.java)?.reportAttribution()
        if (!UserManager.instance.isLoggedIn()) {
            pendingLogin = true
            ServiceLocator.getService(LoginService::class.java)
                ?.openLogin(this@BasePurchaseActivity)
        } else {
            startPayment()
        }
    }

    fun startPayment() {
        if (isDestroyed) return
        val goods = selectedGoods ?: return
        // With no token the call returns without any feedback, just like the destroyed and
        // no-goods guards above it.
        val token = UserManager.instance.token ?: return
        val isMainland = AppConfig.distribution().isMainland
        // Outside the mainland, Google Pay is used; a null goodsId or userId is sent as "" and
        // isSubscribe == 1 marks a subscription.
        if (!isMainland) {
            GooglePayLogic(this).startGooglePay(
                token,
                goods.goodsId ?: "",
                UserManager.instance.userId ?: "",
                goods.isSubscribe == 1,
                AttributionParams.collect()
            )
        } else {
            // Any exception thrown while building or showing the pay dialog is printed and the
            // purchase simply does not start.
            try {
                val params = PayDialogParams().apply {
                    this.token = token
                    goodsId = goods.goodsId ?: ""
                    isSubscribe = goods.isSubscribe == 1
                    wxAppId = "YOUR_WECHAT_APP_ID"
                    priceText = goods.priceText
                    isFromVip = true
                }
                PayBottomDialog().apply {
                    val fragmentManager = supportFragmentManager
                    if (isVisible) {
                        return
                    }
                    this.params = params
                    show(fragmentManager, "PayBottomDialog")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun showLoadingDialog() {
        val dialog = loadingDialog
        // Returns early while a dialog is still attached, so repeated onStart calls never stack
        // dialogs.
        if (dialog != null && dialog.isAdded) {
            return
        }
        LoadingDialogFragment().apply {
            show(supportFragmentManager, "")
            loadingDialog = this
        }
    }

    fun dismissLoadingDialog() {
        loadingDialog?.let {
            if (it.isAdded) {
                it.dismissAllowingStateLoss()
            }
        }
        // The reference is dropped even when the dialog was never attached, so the next show
        // creates a fresh one.
        loadingDialog = null
    }

    /**
     * A single instance, which lets onDestroy compare it by identity with PaymentManager.listener.
     */
    val paymentCallback = object : PaymentEventListener {
        override fun onStart() {
            showLoadingDialog()
        }

        override fun onPayStartFail(payType: PayChannel) {
            Logger.e(className, "${payType.channelName} start fail.")

            // Channel code reported with the failure event.
            val channelCode = when (payType) {
                PayChannel.WX -> 3
                PayChannel.ALIPAY -> 2
                else -> 0
            }
            // Tracking runs in lifecycleScope, so it is cancelled if the activity is destroyed
            // first.
            lifecycleScope.launch {
                EventTracker.trackPurchaseFailed(channelCode, "Start pay error.", null)
            }

            dismissLoadingDialog()
        }

        override fun onPayCancel(payType: PayChannel) {
            Logger.e(className, "${payType.channelName} pay cancelled.")

            val channelCode = when (payType) {
                PayChannel.WX -> 3
                PayChannel.ALIPAY -> 2
                else -> 0
            }
            EventTracker.trackPurchaseFailed(channelCode, "Pay cancelled.", null)

            // Posting runs PayFailedTask on the main thread after the current message; no loading
            // dialog is dismissed here.
            binding.root.post(PayFailedTask(this@BasePurchaseActivity))
        }

        override fun onPayFailed(payType: PayChannel, error: String?) {
            Logger.e(className, "${payType.channelName} pay fail: $error")

            val channelCode = when (payType) {
                PayChannel.WX -> 3
                PayChannel.ALIPAY -> 2
                else -> 0
            }
            val message = error ?: ""
            lifecycleScope.launch {
                EventTracker.trackPurchaseFailed(channelCode, message, null)
            }

            // For example, an ALIPAY failure with a null error tracks code 2 and an empty message,
            // while the task still receives the null error.
            binding.root.post(GooglePayFailureTask(this@BasePurchaseActivity, payType, error))
        }

        override fun onPaySuccess(payType: PayChannel, transactionId: String?) {
            Logger.d(
                className,
                "${payType.channelName} pay success, startFrom: $sourcePage, transactionId: $transactionId"
            )

            // selectedGoods may be null here. The amount and currency below are then null too.
            vipViewModel.reportPurchase(selectedGoods)

            EventTrackManager.getInstance().trackEvent(
                mapOf(
                    "purchaseAmount" to selectedGoods?.priceAmount,
                    "currency" to selectedGoods?.currency
                ),
                3
            )

            // The subclass's onPaySuccess hook is reached only through this posted task, not by a
            // direct call.
            binding.root.post(PaySuccessTask(this@BasePurchaseActivity, transactionId))
        }
    }
}
