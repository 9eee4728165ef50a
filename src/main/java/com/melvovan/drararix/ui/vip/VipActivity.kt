/*
 * Shows the membership purchase screen: a list of products from NewProductManager, a pay button
 * whose text follows the selected product, and links to terms and privacy pages. Picking a product
 * runs the adapter callback, which stores selectedProduct and rewrites the pay button, and
 * refreshProducts replays that callback after every reload. A pay click either starts GooglePay or
 * opens PayBottomDialogFragment with AliPay and WeChat, depending on the channel. Three PayManager
 * listeners show or hide one shared loading dialog and reload products. The product observer and
 * listeners are registered in initView and removed in onDestroy.
 */
package com.melvovan.drararix.ui.vip

import android.os.Bundle
import android.support.v4.main.aa
import android.view.View
import androidx.core.os.bundleOf
import com.pelnemex.baselib.base.ui.BaseActivity
import com.pelnemex.baselib.common.livedata.VipLiveData
import com.pelnemex.baselib.common.log.LogUploadManager
import com.pelnemex.baselib.common.manager.UserManager
import com.pelnemex.baselib.common.manager.VipManager
import com.pelnemex.baselib.provider.ContextProvider
import com.pelnemex.baselib.ui.web.WebViewActivity
import com.pelnemex.payment.bean.ProductItem
import com.pelnemex.payment.product.NewProductManager
import com.pelnemex.payment.ui.dialog.PayBottomDialogFragment
import com.melvovan.drararix.R
import com.melvovan.drararix.common.dialog.NewLoadingDialog
import com.melvovan.drararix.databinding.ActivityVipBinding
import com.melvovan.drararix.ui.vip.adapter.VipItemAdapter
import java.util.Observer
import unnamed.AppLog
import unnamed.ChannelUtils
import unnamed.GooglePay
import unnamed.PayManager
import unnamed.PayParams
import unnamed.PaymentObserver
import unnamed.dp
import unnamed.goLogin
import unnamed.isChinese
import unnamed.launchActivity
import unnamed.showExitDialog
import unnamed.showToast
import unnamed.visible

class VipActivity : BaseActivity<ActivityVipBinding>(ActivityVipBinding::inflate),
    View.OnClickListener {
    /**
     * Origin flag read from the "key_vip_from" extra; only 1 and 2 upload an analytics event on
     * pay click, and the default 0 logs nothing.
     */
    private var vipFrom: Int = DEFAULT_FLAG
    /**
     * When true, both the close icon and back finish the screen directly instead of showing the
     * exit dialog.
     */
    private var firstLaunch = false
    /**
     * Stays "" when the intent has no extras, but becomes null when extras exist without
     * "key_template_name"; it is uploaded only when vipFrom is 2.
     */
    private var templateName: String? = ""
    /**
     * Set only by the adapter callback; while it is null a pay click does nothing, even for a
     * logged-in user.
     */
    private var selectedProduct: ProductItem? = null

    /**
     * Runs on an item tap and again from refreshProducts. For a non-VIP user with prices "$",
     * "9.99", "/mo", the description gets "$9.99/mo" inserted into key_then.
     */
    private val productAdapter by lazy {
        VipItemAdapter {
            selectedProduct = it
            val vipInfo = VipManager.getInstance().vipInfo
            // Comparing with true sends any result other than true to the non-VIP branch.
            if (VipManager.getInstance().isVip == true) {
                binding.payText.text = getString(R.string.key_renew_now)
                binding.payDescTv.visible(false)
                // The description line is hidden here, so the padding is 16dp, against 8dp in the
                // branch that shows it.
                val padding = 16.dp<Int>()
                binding.payLayout.setPadding(padding, padding, padding, padding)
            } else {
                // Users with isUseSubscription equal to 1 see the renew text; everyone else sees
                // the product's gift plan description.
                binding.payText.text = if (vipInfo?.isUseSubscription == 1) {
                    getString(R.string.key_renew_now)
                } else {
                    it.gift_plan_desc
                }
                binding.payDescTv.text = String.format(
                    getString(
                        R.string.key_then,
                        "" + it.currency_unit + it.price + it.short_name
                    )
                )
                val padding = 8.dp<Int>()
                binding.payLayout.setPadding(padding, padding, padding, padding)
                binding.payDescTv.visible(true)
            }
        }
    }
    private val paymentObserver: Observer = PaymentObserver(this)

    /**
     * One lazily created dialog shared by all three pay listeners; the isAdded checks stop it from
     * being shown twice or dismissed while absent.
     */
    private val loadingDialog by lazy {
        NewLoadingDialog()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.clickListener = this
        // The yearly subscription flag is true only for the "chn-googleplay" channel.
        binding.subscriptionYearly =
            ChannelUtils.getChannel(ContextProvider.getInstance().context) == "chn-googleplay"

        binding.vipRecycler.adapter = productAdapter
        val isGooglePlay =
            ChannelUtils.getChannel(ContextProvider.getInstance().context) == "chn-googleplay"
        aa.a(this)
        binding.hint5.visible(isGooglePlay)
        // The scroll is posted so that it runs after the list has been laid out.
        binding.root.post {
            binding.vipRecycler.scrollToPosition(productAdapter.itemCount - 1)
        }

        //创建侦听器
        NewProductManager.getInstance().addObserver(paymentObserver)
        // refreshProducts(true) runs right after this with whatever list the manager holds; if
        // that list is null or empty, the adapter keeps its data until a later refresh.
        NewProductManager.getInstance().load()

        // The listeners are stored on a singleton, so they stay attached until onDestroy clears
        // them.
        PayManager.getInstance().apply {
            googlePayListener = this@VipActivity.googlePayListener
            aliPayListener = this@VipActivity.aliPayListener
            weChatPayListener = this@VipActivity.weChatPayListener
        }
        refreshProducts(true)

        // VIP state changes reload the list but keep the current selection.
        VipLiveData.getInstance().observe(this) {
            refreshProducts(false)
        }
    }

    /**
     * Only Google success refreshes with isSetAll true, which moves the selection back to the last
     * product; every other outcome keeps the selection.
     */
    private val googlePayListener: PayManager.Listener = object : PayManager.Listener {
        override fun onStart() {
            AppLog.info(tag, "Google pay onStart")

            if (!loadingDialog.isAdded) {
                loadingDialog.show(supportFragmentManager, "")
            }
        }

        override fun onSuccess(transactionId: String) {
            AppLog.info(tag, "Google pay onSuccess, transactionId: $transactionId")
            dismissLoading()

            // Posting queues the refresh on the root view's main-thread queue, so it runs after
            // this callback returns.
            binding.root.post {
                refreshProducts(true)
            }

        }

        override fun onFail(code: String, message: String) {
            AppLog.error(tag, "Google pay onFail: $message")
            dismissLoading()
            binding.root.post {
                refreshProducts(false)
            }
        }

        override fun onCancel() {
            AppLog.info(tag, "Google pay onCancel")
            dismissLoading()
            binding.root.post {
                refreshProducts(false)
            }
        }

        override fun onStartFail() {
            AppLog.error(tag, "Google pay onStartFail")
            // dismissAllowingStateLoss does not throw if state was already saved.
            if (loadingDialog.isAdded) {
                loadingDialog.dismissAllowingStateLoss()
            }
        }
    }
    /**
     * Same as the Google listener, except that success keeps the current selection.
     */
    private val aliPayListener: PayManager.Listener = object : PayManager.Listener {
        override fun onSuccess(transactionId: String) {
            AppLog.info(tag, "AliPay onSuccess, transactionId: $transactionId")
            dismissLoading()
            binding.root.post {
                refreshProducts(false)
            }
        }

        override fun onFail(code: String, message: String) {
            AppLog.error(tag, "AliPay onFail: $message")
            dismissLoading()
            binding.root.post {
                refreshProducts(false)
            }
        }

        override fun onCancel() {
            AppLog.info(tag, "AliPay onCancel")
            dismissLoading()
            binding.root.post {
                refreshProducts(false)
            }
        }

        override fun onStart() {
            AppLog.info(tag, "AliPay onStart")
            if (!loadingDialog.isAdded) {
                loadingDialog.show(supportFragmentManager, "")
            }
        }

        override fun onStartFail() {
            AppLog.error(tag, "AliPay onStartFail")
            if (loadingDialog.isAdded) {
                loadingDialog.dismissAllowingStateLoss()
            }
        }
    }
    /**
     * Mirrors the AliPay listener step for step.
     */
    private val weChatPayListener: PayManager.Listener = object : PayManager.Listener {
        override fun onSuccess(transactionId: String) {
            AppLog.info(tag, "Wechat onSuccess, transactionId: $transactionId")
            dismissLoading()
            binding.root.post {
                refreshProducts(false)
            }
        }

        override fun onFail(code: String, message: String) {
            AppLog.error(tag, "Wechat onFail: $message")
            dismissLoading()
            binding.root.post {
                refreshProducts(false)
            }
        }

        override fun onCancel() {
            AppLog.info(tag, "Wechat onCancel")
            dismissLoading()
            binding.root.post {
                refreshProducts(false)
            }
        }

        override fun onStart() {
            AppLog.info(tag, "Wechat onStart")
            if (!loadingDialog.isAdded) {
                loadingDialog.show(supportFragmentManager, "")
            }
        }

        override fun onStartFail() {
            AppLog.error(tag, "Wechat onStartFail")
            if (loadingDialog.isAdded) {
                loadingDialog.dismissAllowingStateLoss()
            }
        }
    }

    override fun setStatusBarTransparent() {
        super.setStatusBarTransparent()
        firstLaunch = intent.getBooleanExtra("key_first_launch", false)
        aa.a(this)
        // If extras are missing, vipFrom stays DEFAULT_FLAG and templateName keeps its initial
        // value.
        vipFrom = intent.extras?.getInt("key_vip_from", DEFAULT_FLAG) ?: DEFAULT_FLAG
        intent.extras?.let { bundle ->
            vipFrom = bundle.getInt("key_vip_from", DEFAULT_FLAG)
            templateName = bundle.getString("key_template_name")
        }
    }

    /**
     * Replaces the adapter data with the manager's products and then replays the item callback on
     * the selected row. With three products and isSetAll true, the selection becomes 2 and data[2]
     * is re-clicked. With isSetAll false, a stored selection of 4 is out of range, so no callback
     * runs and selectedProduct keeps its old product.
     */
    fun refreshProducts(isSetAll: Boolean) {

        val products = NewProductManager.getInstance().products

        // A null or empty list leaves the old rows, the selection and selectedProduct unchanged.
        if (!products.isNullOrEmpty()) {
            productAdapter.data.clear()
            productAdapter.data.addAll(products)

            //默认选中最后
            if (isSetAll) {
                productAdapter.selectedPosition = productAdapter.data.size - 1
            }

            productAdapter.notifyDataSetChanged()
            // The bounds check stops a stale or negative selection from indexing past the list.
            if (productAdapter.selectedPosition >= 0 && productAdapter.selectedPosition < productAdapter.data.size) {
                productAdapter.itemClick(productAdapter.data[productAdapter.selectedPosition])
            }
        }
        // The scroll is requested even when no products were loaded.
        if (isSetAll) {
            binding.root.post {
                binding.vipRecycler.scrollToPosition(productAdapter.itemCount - 1)
            }
        }
    }

    /**
     * Shared by the success, fail and cancel callbacks; the check skips dismissal when the dialog
     * was never shown.
     */
    private fun dismissLoading() {
        if (loadingDialog.isAdded) {
            loadingDialog.dismissAllowingStateLoss()
        }
    }

    /**
     * Same rule as the close icon: on a first launch the screen finishes with no confirmation.
     */
    override fun onBackPressed() {
        if (firstLaunch) {
            finish()
        } else {
            showExitDialog()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.closeIv -> {
                if (firstLaunch) {
                    finish()
                } else {
                    showExitDialog()
                }
            }

            // Nothing is restored here: the user gets a toast, and products are reloaded 2000 ms
            // later with the selection kept.
            R.id.recoveryPurchaseTv -> {
                showToast(applicationContext, getString(R.string.key_in_recovery))
                binding.root.postDelayed({
                    refreshProducts(false)
                }, 2000)
            }

            // Opens the terms page in WebViewActivity, choosing the URL by whether the locale is
            // Chinese.
            R.id.userAgreementTv -> {
                launchActivity(
                    this,
                    WebViewActivity::class.java,
                    bundleOf(
                        "key_web_title" to getString(R.string.key_user_terms),
                        "key_web_url" to if (isChinese()) {
                            "https://vendor-cn.example/app-terms?isapp=1"
                        } else {
                            "https://vendor.example/app-terms?isapp=1"
                        }
                    )
                )

            }

            // Same as the terms link but with the privacy title and URLs.
            R.id.privacyPolicyTv -> {
                launchActivity(
                    this,
                    WebViewActivity::class.java,
                    bundleOf(
                        "key_web_title" to getString(R.string.key_privacy_policy),
                        "key_web_url" to if (isChinese()) {
                            "https://vendor-cn.example/app-privacy?isapp=1"
                        } else {
                            "https://vendor.example/app-privacy?isapp=1"
                        }
                    )
                )
            }

            // Analytics are uploaded before the login check, so the event is sent even when the
            // user is then sent to log in.
            R.id.payLayout -> {
                val vipFrom: Int =
                    vipFrom ?: DEFAULT_FLAG
                val templateName: String? = templateName

                // vipFrom 为2的时候通过模板进入
                if (vipFrom == 1
                    || vipFrom == 2
                ) {
                    // LinkedHashMap keeps keys in insertion order in the uploaded event.
                    val logParams = LinkedHashMap<String, String>()
                    if (vipFrom == 1) {
                        logParams["click_remove_purchase"] = "1"
                    } else {
                        logParams["click_vip_purchase"] = "1"
                        logParams["_tempname_"] = templateName ?: ""
                    }
                    LogUploadManager.getInstance().uploadEvent(logParams)
                }
                // Inside apply, isLogin, token and loginParams resolve against UserManager.
                UserManager.getInstance().apply {
                    if (isLogin) {
                        val token = token
                        // An empty token or a missing product ends the click silently.
                        if (selectedProduct != null && !token.isNullOrEmpty()) {
                            if (ChannelUtils.getChannel(ContextProvider.getInstance().context) == "chn-googleplay") {
                                // The Google flow takes the product's googleSku; every other
                                // channel uses cnProductId below.
                                GooglePay(this@VipActivity).pay(
                                    token,
                                    selectedProduct?.googleSku,
                                    loginParams,
                                    true,
                                    null
                                )
                            } else {
                                // The body asks for one unit of one product; a null cnProductId is
                                // written by %s as the text null.
                                val body = String.format(
                                    "{\"product\":[{\"product_id\":\"%s\",\"quantity\":1}]}",
                                    selectedProduct?.cnProductId
                                )
                                val payParams = PayParams()
                                payParams.token = token
                                payParams.productBody = body
                                payParams.showAliPay = true
                                payParams.wechatAppId = "YOUR_WECHAT_APP_ID"
                                payParams.priceText = selectedProduct?.price_text
                                payParams.showWechatPay = true
                                // Each click creates a new fragment, so every sheet receives fresh
                                // payParams.
                                val fragment = PayBottomDialogFragment()
                                if (!fragment.isVisible) {
                                    fragment.isLandscape = false
                                    fragment.payParams = payParams
                                    fragment.payCallback = null
                                    fragment.show(supportFragmentManager, "PayBottomDialog")
                                }
                            }
                        }
                    } else {
                        // Users who are not logged in are sent to login and no payment starts.
                        goLogin(activity = this@VipActivity)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        aa.a(this)
        // Removing the observer stops NewProductManager from notifying this destroyed activity. Of
        // the three pay listeners, all are cleared.
        NewProductManager.getInstance().deleteObserver(paymentObserver);
        PayManager.getInstance().googlePayListener = null
        PayManager.getInstance().aliPayListener = null
        PayManager.getInstance().weChatPayListener = null
    }
    companion object {
        /**
         * Value of vipFrom when the intent gives none; it uploads no analytics event.
         */
        const val DEFAULT_FLAG = 0
    }
}
