/*
 * Runs the overseas VIP purchase screen: it shows a loading state, then fills a product list and a
 * benefit list, and keeps `selectedGoods` in step with the product list for `startPurchase`.
 * Products arrive through the `extractGoodsList` and `showProducts` overrides. Outside mainland
 * distribution and for certain source codes, `extractGoodsList` swaps one goods entry for an
 * extended offer. A load failure builds an error dialog at most three times. Confirming that
 * dialog schedules `timeoutRunnable` after three seconds, and a later error or `onDestroy` cancels
 * it. The close button may open a retention dialog whose callbacks return to this activity as
 * close and pay host.
 */
package com.melvovan.drararix.module.vip.ui

import app.vip.ui.VipOverseaAdapter as ProductAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.analytics.EventTracker
import app.billing.ProductManager
import app.file.ScreenUtils
import app.providers.ActivityNavigator
import app.bitmap3.AppUtils
import app.vip.ui.VipDescBinder
import app.vip.ui.VipDescBindingInflater
import app.vip.OverseaLanguageInitializer
import app.vip.VipManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.payment.bean.GoodsData
import com.pelnemex.payment.bean.ProductBean
import com.melvovan.drararix.module.vip.R
import com.melvovan.drararix.module.vip.databinding.VipOverseaActivityBinding
import ai.dialog.ConfirmListener
import ai.dialog.SingleButtonConfirmDialog
import editor.CloseListener
import editor.DialogListener
import app.account.fragment.RetentionPromotionDialog as RetentionDialog
import eightbitlab.com.blurview.RenderScriptBlur
import home.DelayedAction
import imageutil.ToastUtils
import payment.PaymentManager
import viewmodel.VipViewModel

@Route(path = "/vip/OverseaVipActivity")
class OverseaVipActivity : BasePurchaseActivity<VipOverseaActivityBinding>(VipOverseaActivityBinding::inflate), View.OnClickListener, DialogListener, CloseListener,
    ConfirmListener {

    /**
     * Kept so that `onPaySuccess` can dismiss the retention dialog if it is still attached.
     */
    private var retentionDialog: RetentionDialog? = null
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private val viewModel by viewModels<VipViewModel>()
    private var errorDialog: SingleButtonConfirmDialog? = null
    /**
     * Counts how many error dialogs have been built; `onProductsError` stops building them once
     * this passes 2.
     */
    private var errorDialogCount = 0
    /**
     * Delegates to `sourcePage`, so `showDialog` setting 2001 also changes `sourcePage`, and
     * `extractGoodsList` reads the same value.
     */
    private var productCode by this::sourcePage

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // Loading stays visible until `showProducts` receives a non-empty list.
        showLoading(true)
        binding.clickListener = this
        binding.productRecycler.setNestedScrollingEnabled(false)
        binding.vipDescRecycler.setNestedScrollingEnabled(false)
        binding.productRecycler.setAdapter(productAdapter)
        binding.vipDescRecycler.setAdapter(vipDescAdapter)

        //Dynamic set the height of the background, with a ratio of 750:524
        val width = ScreenUtils.getScreenWidth()
        // Integer arithmetic, e.g. a width of 1080 gives 1080*524 = 565920, and 565920/750 = 754
        // px.
        val height = width * 524 / 750
        val params = binding.bgMaskIv.layoutParams
        params.height = height
        binding.bgMaskIv.layoutParams = params

        // Starts by assuming two products; `showProducts` recomputes the margin with the real
        // count.
        updateContentMargin(2)

        val windowBackground = window.decorView.background
        // The blur samples `rootView` and clears each frame with the window background.
        binding.blurView.setupWith(binding.rootView)
            .setBlurAlgorithm(RenderScriptBlur(this@OverseaVipActivity))
            .setFrameClearDrawable(windowBackground)
            .setBlurRadius(25f)
    }


    override fun setupEdgeToEdge() {
        super.setupEdgeToEdge()


        intent.extras?.apply {
            getBoolean("key_first_launch", false)
            templateName = getString("key_template_name")
            // Read in `onPaySuccess` to decide whether a successful purchase closes the screen.
            closeOnVipSuccess = getBoolean("key_vip_success_close", false)
        }

    }

    /**
     * Wires dialogs as they attach. `RetentionDialog` gets this activity as both close and pay
     * host, so its callbacks arrive in `onClose` and `showDialog`.
     */
    override fun onFragmentAttached(fragment: Fragment) {
        if (fragment is RetentionDialog) {
            fragment.closeHost = this
            fragment.payHost = this
        } else if (fragment is SingleButtonConfirmDialog) {
            fragment.setClickListener(this)
        }
    }

    /**
     * Called from the error dialog's confirm button; it dismisses the dialog and posts
     * `timeoutRunnable` 3000 ms later.
     */
    override fun onConfirm(extra: Int) {
        errorDialog?.dismissAllowingStateLoss()

        mainHandler.postDelayed(timeoutRunnable, 3000)
    }

    override fun onPaySuccess(purchaseSource: String?) {
        //关闭留存挽留弹窗
        retentionDialog?.apply {
            // Dismisses only while the dialog is still added to a fragment manager.
            if (isAdded) retentionDialog?.dismissAllowingStateLoss()
        }

        if (closeOnVipSuccess) ActivityNavigator.navigateBack(this@OverseaVipActivity)

    }

    override fun onFlagChanged(flag: Boolean) {
        // `true` opens the payment terms link and `false` the privacy link (see `onClick`); both
        // use the same title string.
        openWebPage(getString(com.melvovan.drararix.lib.base.R.string.key_vip_protocol), AppUtils.getPaymentTermsUrl(flag))
    }

    private fun updateContentMargin(productCount: Int) {
        val width = ScreenUtils.getScreenWidth()
        val baseHeight = width * 524 / 750
        // With baseHeight 754: two or fewer products on a screen at least 1920 px tall give
        // 754*0.7633588 ≈ 575 px; otherwise 754*0.34351146 ≈ 259 px.
        val moreMarginValue = baseHeight * if (productCount <= 2 && ScreenUtils.getScreenHeight() >= 1920) {
            0.7633588f
        } else {
            0.34351146f
        }
        val params = binding.contentLayout.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = moreMarginValue.toInt()
        binding.contentLayout.layoutParams = params
    }

    private fun showLoading(flag: Boolean) {
        binding.loadingView.visibility = if (flag) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the layout space reserved, so content does not shift
        // when loading ends.
        binding.purchaseBtn.visibility = if (flag) View.INVISIBLE else View.VISIBLE
        binding.goodsDescTv.visibility = if (flag) View.INVISIBLE else View.VISIBLE
        binding.protocolScrollView.visibility = if (flag) View.INVISIBLE else View.VISIBLE
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.purchaseBtn -> startPurchase()

            R.id.closeIv -> {
                //Intercept
                val promotion =
                    VipManager.getInstance().findGoodsByType(127)
                // A missing end time becomes 0, which the check below treats as no expiry.
                val endTime = promotion?.endTime ?: 0L

                // The retention dialog needs all of these: mainland distribution, not yet shown
                // for this view model, and a promotion whose status is not 0. The promotion's end
                // time, stored in seconds and compared in milliseconds, must not have passed, and
                // its title must be non-empty. A null promotion has a null title, so it always
                // falls through to closing the screen.
                if (AppConfig.distribution().isMainland() &&
                    !viewModel.isRetentionShown &&
                    ((promotion == null || promotion.status != 0) &&
                            (endTime == 0L || endTime * 1000 >= System.currentTimeMillis())) &&
                    !promotion?.title.isNullOrEmpty()) {
                    retentionDialog = RetentionDialog()
                    retentionDialog?.show(supportFragmentManager, "")
                    EventTracker.trackEvent("expose_RetentionPopup")
                } else {
                    ActivityNavigator.navigateBack(this)
                }
            }

            R.id.vipProtocolTv -> {
                onFlagChanged(true)
            }

            R.id.privacyPolicyTv -> {
                onFlagChanged(false)
            }

            R.id.recoveryPurchaseTv -> {
                val message = getString(com.melvovan.drararix.module.vip.R.string.key_in_recovery)
                ToastUtils.showToastWithBackground(applicationContext, message)

                // Runs a `DelayedAction` with argument 1 two seconds after the toast is shown.
                binding.root.postDelayed(DelayedAction(this, 1), 2000L)
            }
        }
    }

    /**
     * Entered from the retention dialog. If the goods id is not among `personalGoods`, the dialog
     * is dismissed and no purchase starts; otherwise that goods becomes the selection and is
     * bought with source 2001.
     */
    override fun showDialog(dialog: DialogFragment, goodsId: String, flag: Int) {
        productCode = 2001
        selectedGoods = ProductManager.personalGoods.find { g -> g.goodsId == goodsId } ?: run {
            dialog.dismissAllowingStateLoss()
            return
        }
        startPurchase()
    }

    override fun onClose() {
        ActivityNavigator.navigateBack(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending timeout and drops the payment listener so no callbacks reach this
        // destroyed activity.
        mainHandler.removeCallbacks(timeoutRunnable)
        PaymentManager.listener = null
    }

    override fun onWindowInsetsApplied(insets: Insets) {
        val root = binding.root
        // Only the bottom inset is applied as padding; the other paddings are kept as they are.
        root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, insets.bottom)
    }

    override fun extractGoodsList(productBean: ProductBean): List<GoodsData> {
        val originGoods: List<GoodsData> = ProductManager.personalGoods

        // The goods list is rewritten only outside mainland distribution and only for the listed
        // source codes. Every other case returns `personalGoods` unchanged and leaves
        // `selectedGoods` alone.
        if (!AppConfig.distribution().isMainland()) {
            val isContinuous: Boolean = (productCode == 900 ||
                    productCode == 3300 ||
                    productCode == 3400 ||
                    productCode == 3500 ||
                    productCode == 3600 ||
                    productCode == 901 ||
                    productCode == 3301 ||
                    productCode == 3401 ||
                    productCode == 3501 ||
                    productCode == 3601 ||
                    productCode == 3803 ||
                    productCode == 400 ||
                    productCode == 401 ||
                    productCode == 3706 ||
                    productCode == 402 ||
                    productCode == 3102 ||
                    productCode == 3101 ||
                    productCode == 3100 ||
                    productCode == 3707 ||
                    productCode == 3804 ||
                    (productCode >= 7001 && productCode <= 7008) ||
                    productCode == 4000 ||
                    productCode == 6000 ||
                    productCode == 4100 ||
                    productCode == 4101 ||
                    productCode == 6001 ||
                    (productCode >= 4300 && productCode <= 4308))
            if (isContinuous) {
                // Replace the goods "g8181810205" with the first extended goods and select the last entry
                val newPersonalGoods: MutableList<GoodsData> = ArrayList()
                for (goodsData in originGoods) {
                    if (goodsData.goodsId != "g8181810205") {
                        newPersonalGoods.add(goodsData)
                    }
                }
                val mutablePersonalGoods = newPersonalGoods.toMutableList()

                // At most one extended goods entry is appended, the first of `extend3Goods`.
                val extendGoods = ProductManager.extend3Goods
                if (extendGoods.isNotEmpty()) {
                    mutablePersonalGoods.add(extendGoods.first())
                }

                // The selection is the appended extend goods when one exists, otherwise the last
                // remaining personal goods, or none when the list is empty.
                selectedGoods = mutablePersonalGoods.lastOrNull()
                return mutablePersonalGoods
            }
        }

        return originGoods
    }

    override fun showProducts(productList: MutableList<GoodsData>) {
        updateContentMargin(productList.size)
        showLoading(productList.isEmpty())
        // A successful load closes any open error dialog.
        if (errorDialog != null) errorDialog?.dismissAllowingStateLoss()

        val adapter = productAdapter
        val selected = selectedGoods
        val goodsList = adapter.goodsList
        // An empty list returns before clearing, so the adapter keeps its previous goods, and the
        // screen stays in the loading state.
        if (productList.isEmpty()) return
        goodsList.clear()
        goodsList.addAll(productList)
        // The current selection is kept if it is in the new list. Otherwise the first goods
        // flagged `selected == 1` is used, or index 0; e.g. flags [0, 1, 0] give position 1.
        adapter.selectedPosition = if (selected == null || !goodsList.contains(selected)) {
            // Fall back to the goods flagged as selected, otherwise the first one
            val index = goodsList.indexOfFirst { it.selected == 1 }
            if (index >= 0 && index < goodsList.size) index else 0
        } else {
            goodsList.indexOf(selected)
        }
        adapter.notifyDataSetChanged()
        // The adapter callback sets `selectedGoods` to the goods at the chosen position, so the
        // selection matches the highlighted row.
        adapter.host.invoke(goodsList[adapter.selectedPosition])
    }

    override fun onProductsError(throwable: Throwable) {
        // No error dialog is built once goods are shown or while one is already added. After three
        // builds (errorDialogCount 0, 1, 2) errors are ignored.
        if (productAdapter.goodsList.size > 0) return
        if (errorDialog != null && errorDialog?.isAdded == true) return
        if (errorDialogCount > 2) return

        // A new error cancels any timeout scheduled by a previous confirm.
        mainHandler.removeCallbacks(timeoutRunnable)
        errorDialog = SingleButtonConfirmDialog.Builder().apply {
            activity = this@OverseaVipActivity
            message = getString(com.melvovan.drararix.lib.base.R.string.key_load_product_error)
            confirmText = getString(com.melvovan.drararix.lib.base.R.string.key_confirm1) }.build()
        // The count rises after each build, so the fourth and later errors return early above.
        errorDialogCount++
    }

    companion object {
        const val INITIAL_STATE = 0
    }

    private val vipDescAdapter: VipDescBinder by lazy {
        // The benefit rows come straight from the `array_vip_desc` string array resource.
        VipDescBinder(VipDescBindingInflater).apply { submitList(resources.getStringArray(com.melvovan.drararix.lib.base.R.array.array_vip_desc).toList()) }
    }

    private val productAdapter: ProductAdapter by lazy {
        // The adapter reports a picked goods here, and `showProducts` calls the same callback for
        // its initial selection.
        ProductAdapter { goods: GoodsData ->
            selectedGoods = goods
        }
    }

    /**
     * Posted by `onConfirm` and removed by `onProductsError` and `onDestroy`.
     */
    private val timeoutRunnable = OverseaLanguageInitializer()

}
