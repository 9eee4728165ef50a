/*
 * Runs the VIP purchase screen: an auto-scrolling banner, a pager of goods tabs filled from
 * ProductManager, two blurred layers, and buttons to buy, restore purchases and read terms. A
 * purchase starts from the buy button or from a dialog's showDialog callback. It goes through
 * requestPay, which opens login when the user is signed out, and then startPay, which opens
 * PayBottomDialog on mainland distribution and Google Pay elsewhere. Results come back through
 * paymentCallback, which is installed as the shared PaymentManager.listener and cleared in
 * onDestroy. Leaving by back or close can first show a RetentionPromotionDialog, and while it is
 * up the banner timer is not restarted.
 */
package com.melvovan.drararix.module.vip.ui

import app.vip.ui.BannerAdapter
import app.analytics.EventTracker
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import blur.BlurAlgorithm
import app.vip.BannerScrollStateCallback
import app.vip.GooglePayFailureHandler
import app.vip.VipTabsObserver
import app.vip.NewVipPurchaseErrorLogger
import app.vip.RecoveredNotifyTask
import app.vip.PayFailedDismissTask
import app.vip.VipResultRunnable
import app.vip.WebViewOpener
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.logger.Logger
import com.pelnemex.payment.bean.GoodsData
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.login.export.provider.LoginService
import com.melvovan.drararix.module.vip.R
import com.melvovan.drararix.module.vip.databinding.VipNewActivityBinding
import app.file.ScreenUtils
import extensions.setCurrentItem
import vip.purchase.VipFragment
import app.payment.logic.GooglePayLogic
import kotlinx.coroutines.launch
import app.vip.ui.VipPagerAdapter
import app.vip.ui.VipTitleAdapter
import app.vip.TitleTabListener
import loading.LoadingFragment
import app.providers.ActivityNavigator
import paydata.PayDialogParams
import paydialog.PayBottomDialog
import payment.PayChannel
import payment.PaymentEventListener
import payment.PaymentManager
import app.billing.ProductManager
import editor.CloseListener
import app.account.fragment.RetentionPromotionDialog
import editor.DialogListener
import app.util.ArouterNavigator
import router.ServiceLocator
import app.user.UserManager
import app.bitmap3.AppUtils
import imageutil.ToastUtils
import viewmodel.VipViewModel
import app.vip.VipInfoLiveData
import app.vip.VipManager
import app.vip.VipInfoPayObserver

@Route(path = "/vip/NewVipActivity")
class NewVipActivity : BaseActivity<VipNewActivityBinding>(VipNewActivityBinding::inflate), View.OnClickListener,
    CloseListener, DialogListener {

    companion object {
        private const val NO_INDEX = 0
    }

    private val viewModel by viewModels<VipViewModel>()

    /**
     * Entry source read from the "key_vip_from" extra in setupEdgeToEdge; it stays 0 when the
     * extra is absent.
     */
    var startFrom = 0
    /**
     * Set to true when a purchase request had to open the login screen instead of paying.
     */
    var waitingForLogin = false
    var templateName: String? = ""

    var loadingDialog: LoadingFragment? = null

    /**
     * Button purchases pick primaryGoods when the pager shows page 0 and secondaryGoods on any
     * other page; selectedGoods is used only for dialog purchases (type 1) and is set in
     * showDialog.
     */
    var primaryGoods: GoodsData? = null
    var secondaryGoods: GoodsData? = null
    var selectedGoods: GoodsData? = null

    var vipDialog: RetentionPromotionDialog? = null

    // 促销弹窗显示中时为 true，期间不自动轮播 Banner
    private var isPromotionDialogShown: Boolean = false

    // The title tabs and their pages: VipTitleAdapter and VipPagerAdapter, as ActivityFactory/ActionSupplier build them.
    val vipTitleAdapter = lazy { VipTitleAdapter(TitleTabListener(this)) }
    val vipPagerAdapter = lazy { VipPagerAdapter(this) }

    /**
     * Advances the banner one page with a 600 ms scroll and then posts itself again 5000 ms later,
     * so it keeps looping until onPause or showPurchaseOrClose removes it.
     */
    val bannerRunnable = object : Runnable {
        override fun run() {
            // Stops the loop once the activity is destroyed so binding is not touched after
            // teardown.
            if (isDestroyed) return
            val currentItem = binding.bannerViewPager.currentItem
            binding.bannerViewPager.setCurrentItem(currentItem + 1, 600L)
            binding.root.postDelayed(this, 5000L)
        }
    }

    private val paymentCallback = object : PaymentEventListener {
        override fun onPayStartFail(payChannel: PayChannel) {
            Logger.e(
                className,
                "${payChannel.channelName} start fail."
            )
            // Maps the channel ordinal to the purchase type used for logging: ordinal 0 gives 3,
            // ordinal 1 gives 2, and any other ordinal gives 0; the same mapping is repeated in
            // onPayFailed and onPayCancel.
            val purchaseType = when (payChannel.ordinal) {
                0 -> 3
                1 -> 2
                else -> 0
            }
            lifecycleScope.launch(
                block = NewVipPurchaseErrorLogger(
                    this@NewVipActivity,
                    purchaseType,
                    "Start pay error."
                )
            )
            // The loading dialog is dismissed only if it was shown and is still attached; a start
            // failure before onStart leaves nothing to dismiss.
            if (loadingDialog != null && loadingDialog!!.isAdded) {
                loadingDialog?.dismissAllowingStateLoss()
            }
        }

        override fun onPayFailed(payChannel: PayChannel, error: String?) {
            Logger.e(className, "${payChannel.channelName} pay fail: $error")
            val purchaseType = when (payChannel.ordinal) {
                0 -> 3
                1 -> 2
                else -> 0
            }
            // A null error is logged as an empty message, while the handler posted below still
            // receives the original nullable error.
            val msg = error ?: ""
            lifecycleScope.launch(
                block = NewVipPurchaseErrorLogger(
                    this@NewVipActivity,
                    purchaseType,
                    msg
                )
            )
            // Failure handling is posted to the root view's queue rather than run inside the
            // payment callback.
            binding.root.post(GooglePayFailureHandler(this@NewVipActivity, payChannel, error))
        }

        override fun onPayCancel(payChannel: PayChannel) {
            Logger.e(className, "${payChannel.channelName} pay cancelled.")
            val purchaseType = when (payChannel.ordinal) {
                0 -> 3
                1 -> 2
                else -> 0
            }
            EventTracker.commonParams()
            EventTracker.trackPurchaseFailed(
                purchaseType,
                "Pay cancelled.",
                null
            )
            binding.root.post(PayFailedDismissTask(this@NewVipActivity))
        }

        override fun onPaySuccess(payChannel: PayChannel, orderNo: String?) {
            Logger.d(className, "${payChannel.channelName} pay success, startFrom: $startFrom")
            // The reported goods are chosen from the pager's current page, in the same way as a
            // button purchase.
            viewModel.reportPurchase(if (binding.viewPager.currentItem == 0) primaryGoods else secondaryGoods)

            binding.root.post(VipResultRunnable(this@NewVipActivity, 0))
        }

        // Dismisses any earlier loading dialog before showing a new one, so loadingDialog always
        // refers to the latest one.
        override fun onStart() {
            loadingDialog?.dismissAllowingStateLoss()
            val dialog = LoadingFragment()
            dialog.show(supportFragmentManager, "")
            loadingDialog = dialog
        }
    }

    /**
     * Banner height is screen width × 770 / 750 in integer math; for example, a 1080 px wide
     * screen gives 831600 / 750 = 1108 px.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 绑定点击事件
        binding.clickListener = this

        // Banner 高度按屏幕宽度比例设置
        binding.bannerViewPager.layoutParams.height = (ScreenUtils.getScreenWidth() * 770) / 750

        // 初始化Banner
        val bannerAdapter = BannerAdapter()
        binding.bannerViewPager.adapter = bannerAdapter
        binding.bannerViewPager.setCurrentItem(0, false)
        binding.bannerIndicator.setupViewPager2(binding.bannerViewPager)
        // The indicator is given a fixed count of 5 pages, whatever the adapter reports.
        binding.bannerIndicator.setPageCount(5)
        binding.bannerViewPager.registerOnPageChangeCallback(
            BannerScrollStateCallback(
                this,
                bannerAdapter
            )
        )

        // Reuses the shared VipInfoLiveData if one exists; otherwise it creates one, marks it
        // initialized and stores it as the shared instance before observing it.
        var vipInfoLiveData = VipInfoLiveData.instance
        if (vipInfoLiveData == null) {
            vipInfoLiveData = VipInfoLiveData()
            vipInfoLiveData.initialized = true
        }
        VipInfoLiveData.instance = vipInfoLiveData
        vipInfoLiveData.observe(this, VipInfoPayObserver(this))

        // 初始化模糊视图
        // 1. 获取 Window 的背景 Drawable
        val windowBackground = window.decorView.background

        // 2. 配置第一层模糊 (blurView)：半径 25
        binding.blurView.setupWith(binding.rootView).apply {
            // Both blur layers sample rootView and clear frames with the window background; this
            // one uses radius 25 and bgBlurView uses 8.
            setBlurAlgorithm(BlurAlgorithm(this@NewVipActivity))
            setFrameClearDrawable(windowBackground)
            setBlurRadius(25f)
        }

        // 3. 配置第二层模糊 (bgBlurView)：半径 8
        binding.bgBlurView.setupWith(binding.rootView).apply {
            setBlurAlgorithm(BlurAlgorithm(this@NewVipActivity))
            setFrameClearDrawable(windowBackground) // 保持一致
            setBlurRadius(8f)
        }

        // Starts loading VIP info; viewModel.isLoading is checked in showPurchaseOrClose.
        viewModel.loadVipInfo()

        // 设置支付回调
        PaymentManager.listener = paymentCallback

        // Only Chinese is narrowed by country: "zh" with country "cn" becomes "cn", "zh" with any
        // other country becomes "tw", and other languages such as "en" pass through unchanged.
        var language = LocalEnvUtil.getLanguage()
        if (language == "zh") {
            language = if (LocalEnvUtil.getCountry() == "cn") "cn" else "tw"
        }
        ProductManager.fetchProducts(
            6,
            language,
            false
        )

        // Fetched products arrive through productLiveData, and VipTabsObserver turns them into the
        // tabs.
        ProductManager.productLiveData.observe(this, VipTabsObserver(this))
    }

    override fun setupEdgeToEdge() {
        super.setupEdgeToEdge()
        // Reads launch extras after the base edge-to-edge setup; templateName becomes null when
        // "key_template_name" is missing.
        val extras = intent.extras
        extras?.let {
            it.getBoolean("key_first_launch", false)
            startFrom = it.getInt("key_vip_from", 0)
            templateName = it.getString("key_template_name")
        }
    }

    override fun navigateBack() {
        showPurchaseOrClose()
    }

    /**
     * Connects each fragment to this activity as it attaches, so the dialogs' close, pay and flag
     * callbacks reach onClose, showDialog and onFlagChanged.
     */
    override fun onFragmentAttached(fragment: Fragment) {
        when (fragment) {
            is VipFragment -> {
                fragment.vipActivity = this
            }

            is PayBottomDialog -> {
                fragment.flagChangedListener = this
            }

            is RetentionPromotionDialog -> {
                fragment.closeHost = this
                fragment.payHost = this
            }
        }
    }

    private fun showPurchaseOrClose() {
        // Looks for the goods item whose promoteId is 127 in VipManager's goods list; a null list
        // counts as having no such item.
        val promotionItem = VipManager.getInstance().goodsList?.find {
            it.promoteId == 127
        }

        // 检测是否存在促销，通过接口是否获取到促销商品来判断
        val endTime =
            promotionItem?.endTime ?: 0L

        // Shows the retention dialog only when VIP info is not loading, the item is either absent
        // or has a status other than 0, and its endTime (in seconds, multiplied by 1000 to compare
        // with milliseconds) is 0 or not yet past. In every other case the user goes straight
        // home.
        if (!viewModel.isLoading && (promotionItem == null || promotionItem.status != 0) &&
            (endTime == 0L || endTime * 1000 >= System.currentTimeMillis())
        ) {
            // 取消定时轮询回调
            binding.root.removeCallbacks(bannerRunnable)
            // Set so that onResume does not restart the banner while the dialog is shown; only
            // onClose clears it.
            isPromotionDialogShown = true
            vipDialog = RetentionPromotionDialog()
            vipDialog?.show(supportFragmentManager, "")
        } else {
            ActivityNavigator.navigateToHome(this)
        }
    }

    /**
     * Returns without doing anything when there is no token or no goods matches the purchase type.
     */
    fun startPay(purchaseType: Int) {
        val userManager = UserManager.getInstance()
        val token = userManager.token
        if (token == null) return

        // 根据支付类型确定目标商品
        val goods = if (purchaseType == 0) {
            if (binding.viewPager.currentItem == 0) primaryGoods else secondaryGoods
        } else {
            selectedGoods
        }

        goods?.let {
            // On mainland distribution the pay sheet receives the token and goods fields; a
            // missing goodsId becomes an empty string, and isSubscribe == 1 marks a subscription.
            if (AppConfig.distribution().isMainland()) {
                try {
                    val params = PayDialogParams()
                    params.token = token
                    params.goodsId = it.goodsId ?: ""
                    params.isSubscribe = it.isSubscribe == 1
                    params.wxAppId = "YOUR_WECHAT_APP_ID"
                    params.priceText = it.priceText
                    params.isFromVip = true
                    val dialog = PayBottomDialog()
                    if (!dialog.isVisible) {
                        dialog.params = params
                        dialog.show(supportFragmentManager, "PayBottomDialog")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Outside the mainland, Google Pay is started directly with the token, goods ID
                // and user ID, using empty strings for missing IDs.
                val gpHandler = GooglePayLogic(this)
                gpHandler.startGooglePay(token, it.goodsId ?: "", userManager.userId ?: "", it.isSubscribe == 1, null)
            }
        }
    }

    var purchaseType = 0

    /**
     * @param type 0 按钮购买; 1 弹窗购买
     */
    private fun requestPay(type: Int) {
        // The type is stored before the login check, so purchaseType still holds the requested
        // type after the login screen opens.
        purchaseType = type
        if (!UserManager.getInstance().isLoggedIn()) {
            waitingForLogin = true
            // If LoginService is not found, the call is skipped and nothing else happens.
            ServiceLocator.getService(LoginService::class.java)?.openLogin(this)
            return
        }
        startPay(type)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.closeIv -> {
                showPurchaseOrClose()
            }

            R.id.purchaseBtn -> {
                requestPay(0)
            }

            R.id.recoveryPurchaseTv -> {
                ToastUtils.showToastWithBackground(
                    applicationContext,
                    getString(BaseR.string.key_in_recovery)
                )
                // Shows the in-progress toast first, then posts RecoveredNotifyTask 2000 ms later.
                binding.root.postDelayed(RecoveredNotifyTask(this@NewVipActivity), 2000L)
            }

            R.id.privacyPolicyTv -> {
                AppUtils.openPrivacyOrTerms(this, true, WebViewOpener(this))
            }

            R.id.vipProtocolTv -> {
                // The protocol link reuses onFlagChanged with false, the same path a flag change
                // from PayBottomDialog takes.
                onFlagChanged(false)
            }
        }
    }

    /**
     * Called by RetentionPromotionDialog; it clears the dialog flag and goes home.
     */
    override fun onClose() {
        isPromotionDialogShown = false
        ActivityNavigator.navigateToHome(this)
    }

    override fun showDialog(dialogFragment: DialogFragment, goodsId: String, type: Int) {
        // 查找选中的商品数据
        var goodsData = ProductManager.personalGoods.find { it.goodsId == goodsId }
        // Personal goods are searched before commercial goods, so if a goodsId appears in both
        // lists the personal entry wins.
        if (goodsData == null) {
            goodsData = ProductManager.commercialGoods.find { it.goodsId == goodsId }
        }

        if (goodsData != null) {
            // 使用 1 (弹窗支付类型)
            selectedGoods = goodsData
            requestPay(1)
        } else {
            // An unknown goodsId closes the calling dialog without starting payment.
            dialogFragment.dismissAllowingStateLoss()
        }
    }

    override fun onFlagChanged(isPrivacy: Boolean) {
        // The title is always the VIP protocol string; only the URL depends on isPrivacy.
        val title = getString(BaseR.string.key_vip_protocol)
        val url = AppUtils.getPaymentTermsUrl(isPrivacy)
        ArouterNavigator.navigate(
            this,
            "/main/WebViewActivity",
            bundleOf(
                "key_web_title" to title,
                "key_web_url" to url
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared payment listener so later payment events are no longer delivered to
        // this destroyed activity.
        PaymentManager.listener = null
    }

    override fun onPause() {
        super.onPause()
        // 停止定时轮询
        binding.root.removeCallbacks(bannerRunnable)
    }

    override fun onResume() {
        super.onResume()
        // 开始定时轮询
        if (!isPromotionDialogShown) {
            // Removes any pending banner post before scheduling a new one, so repeated resumes
            // cannot run two loops at once.
            binding.root.removeCallbacks(bannerRunnable)
            binding.root.postDelayed(
                bannerRunnable,
                5000L
            )
        }
    }
}
