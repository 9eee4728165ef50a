/*
 * Hosts the app's main screen: three tab pages in a pager whose swiping is turned off, plus a top
 * bar with logo, pro and profile buttons. At creation it logs user details, checks for a new
 * version, routes coupon deep links, starts startup tasks and registers a network callback, which
 * onDestroy unregisters. View model flows then decide between an update dialog, a daily promotion
 * dialog and a new-feature guide. The flags isOnPause, isDialogShow and
 * isShowPromotionSkuInfoDialog are shared by those paths, so that a dialog appears only while the
 * screen is resumed and no other dialog is open. The more-tools overlay is kept in
 * moreToolsDialog, which back presses close first.
 */
package com.melvovan.drararix.module.main.ui.main

import android.content.Context
import android.content.res.Resources
import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.pelnemex.common.DeviceUtil
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.logger.Logger
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.export.vip.router.provider.IVipService
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.main.R
import com.melvovan.drararix.module.main.databinding.ActivityMainBinding
import com.melvovan.drararix.module.main.databinding.LayoutMoreToolsBinding
import com.melvovan.drararix.module.main.ui.mine.MineActivity
import ai.dialog.TorteTroGuideDialog
import ai.dialog.CloseListener
import app.photowall.PhotoWallSheet
import ai.dialog.SingleButtonConfirmDialog
import ai.dialog.UnlockVipDialog
import ai.dialog.AigcConfirmDialog
import select.ItemSelectDialog
import app.dialog4.NorneRenGuideSheet
import app.ui.repair.NorneRenGuideDialog
import ui.dialog.UpdateDialog
import listener.LoadingController
import app.home.adapter.MainFragmentAdapter
import app.home.adapter.ToolsMenuAdapter
import home.HomeFragment
import home.ProductStudioFragment
import brabeto.BrabeToFragment
import app.main.MoreToolsSkeletonHolder
import app.main2.MainScreenHolder
import app.main2.ClearCacheAgingData
import app.main2.MainNavigator
import app.main.viewmodel.MainViewModel
import app.coroutine.flow.FlowResult
import event.FunctionEvent
import event.MoreToolsEvent
import event.RefreshEvent
import app.vip.VipManager
import app.user.UserManager
import app.network.NetworkStateManager
import app.storage2.MmkvStore
import app.file.formatDate
import app.analytics.EventTracker
import manager.AnalyticsManager
import manager.StartupTaskManager
import app.util.ArouterNavigator
import app.providers.ActivityNavigator
import function.FunctionConfig
import imageutil.AppActionHelper
import eightbitlab.com.blurview.RenderScriptBlur
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Registered with ARouter under this path, so other modules can open the screen by its string
 * path.
 */
@Route(path = "/main/MainActivity")
class MainActivity :
    BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate),
    View.OnClickListener, LoadingController, CloseListener {

    private val viewModel: MainViewModel by viewModels()
    /**
     * Lazy, so the holder is first built in initView, after binding exists.
     */
    private val logicHelper: MainScreenHolder by lazy { MainScreenHolder(this, binding, viewModel) }
    /**
     * Set through onDialogShowChanged and cleared in onDialogClosed. While it is true, neither the
     * guide nor the promotion is shown.
     */
    private var isDialogShow = false
    /**
     * True from onPause until onResume. Promotions that arrive in this window are deferred, and
     * the guide is skipped.
     */
    private var isOnPause = false
    /**
     * Marks a promotion that arrived while paused. onResume retries it, and showPromotionIfNeeded
     * clears the flag once it has shown the dialog.
     */
    private var isShowPromotionSkuInfoDialog = false
    /**
     * Null until initView's first selectTab call. It lets selectTab undo the old tab's checked
     * state and gradient.
     */
    private var currentTab: AppCompatCheckedTextView? = null
    /**
     * Non-null only while the more-tools overlay exists. The holder's removal callback sets it
     * back to null.
     */
    private var moreToolsDialog: MoreToolsSkeletonHolder? = null
    /**
     * Compared with 0.5 in updateLogoTint to choose between a white tint and no tint on the logo.
     */
    private var tabOffset: Float = 0.0f

    override fun initView(savedInstanceState: Bundle?) {
        val helper = logicHelper
        val activity = helper.activity
        val helperBinding = helper.binding
        // The CN environment gets the logo drawable with Chinese text.
        if (LocalEnvUtil.isCN()) {
            helperBinding.logoImage.setImageResource(R.drawable.ic_drararix_text_cn)
        } else {
            helperBinding.logoImage.setImageResource(R.drawable.ic_drararix_text)
        }
        // Logging reads several singletons and the device id. A failure here is only logged, so
        // startup goes on.
        try {
            Logger.d(
                "MainLogicHelper",
                "${UserManager.getInstance().isLogin()}, canCutout: ${VipManager.getInstance().hasQuota(0)}" +
                    "${UserManager.getInstance().userId}, device hash: ${DeviceUtil.getNewDeviceId(activity)}" +
                    ", language: ${LocalEnvUtil.getLocalLanguageCountry()}${activity.resources.configuration.mcc}"
            )
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.e("MainLogicHelper", "logUserInfo error: " + e.message)
        }

        // Checks for a new app version in the background.
        val mainViewModel = helper.viewModel
        // The version request runs on the IO dispatcher and errors are only printed. The result
        // goes to onVersionInfo, whose flow observeViewModel collects to show the update dialog.
        flow { emit(mainViewModel.requestVersionInfo()) }
            .flowOn(Dispatchers.IO)
            .catch { it.printStackTrace() }
            .onEach { mainViewModel.onVersionInfo(it) }
            .launchIn(mainViewModel.viewModelScope)

        // Opens the student coupon page for tracking links and flyer channel installs.
        val sourcePage = 5000
        val data: Uri? = activity.intent?.data
        val appType = AppConfig.meta().appType
        Logger.d("MainLogicHelper", "parseTrackingLink: intentUri=$data, appChannel=$appType")
        // A launch URI whose text contains "student" in any case opens the coupon page on every
        // such launch, but only outside mainland distribution.
        if (data?.toString()?.contains("student", ignoreCase = true) == true &&
            !AppConfig.distribution().isMainland
        ) {
            ArouterNavigator.navigation(
                activity,
                "/vip/StudentBeanCouponActivity",
                bundleOf("key_vip_source_page" to sourcePage)
            )
        } else if (MmkvStore.getInstance().getBoolean("key_first_to_main", true)) {
            MmkvStore.getInstance().mmkv?.encode("key_first_to_main", false)
            // Only the flyer channel outside mainland opens the coupon page on that first arrival.
            if (appType == "aff-2300-flyer" && !AppConfig.distribution().isMainland) {
                ArouterNavigator.navigation(
                    activity,
                    "/vip/StudentBeanCouponActivity",
                    bundleOf("key_vip_source_page" to sourcePage)
                )
            }
        }

        // The cleanup flow is run on the IO dispatcher purely for its side effects. Because it is
        // launched in lifecycleScope, it is cancelled when the activity is destroyed.
        ClearCacheAgingData(helper)
            .flowOn(Dispatchers.IO)
            .catch { it.printStackTrace() }
            .onEach { }
            .launchIn(activity.lifecycleScope)

        StartupTaskManager.getInstance().start()
        // Called before the pager is set up, so the create tab is checked to match page 0 from the
        // start.
        selectTab(binding.createTab)
        // A limit of 2 keeps every page's neighbours alive, so all three fragments stay created
        // while the user switches tabs.
        binding.viewPager.offscreenPageLimit = 2
        // Swiping is off, so pages change only through the tab clicks in onClick.
        binding.viewPager.isUserInputEnabled = false
        val fragments = listOf(HomeFragment(), BrabeToFragment(), ProductStudioFragment())
        val viewPager = binding.viewPager
        val adapter = MainFragmentAdapter(this)
        // Clearing first leaves exactly these three pages in this order: 0 home, 1 BrabeTo, 2
        // product studio. The indices in onClick and the proIv source codes depend on this order.
        adapter.fragments.clear()
        adapter.fragments.addAll(fragments)
        adapter.notifyDataSetChanged()
        viewPager.adapter = adapter
        binding.setClickListener(this)
        // These bus observers are tied to this activity's lifecycle. A MoreToolsEvent opens the
        // overlay, and a FunctionEvent launches its function with the default extra of 0.
        LiveEventBus.get(MoreToolsEvent::class.java).observe(this) { initMoreTools() }
        LiveEventBus.get(FunctionEvent::class.java).observe(this) { startFunction(it.functionId) }
        LiveEventBus.get(RefreshEvent::class.java).observe(this) { }
        AnalyticsManager.getInstance().init()
        // A user without quota waits for the promotion result, which observeViewModel turns into
        // either the promotion or the guide. A user with quota goes straight to the guide.
        if (!VipManager.getInstance().hasQuota(0)) {
            viewModel.loadPromotionInfo()
        } else {
            showNewFeatureGuide()
        }
        viewModel.loadBrabeToHistory()
        // Compliance info is requested only for mainland distribution.
        if (AppConfig.distribution().isMainland) {
            flow { emit(viewModel.requestComplianceInfo()) }
                .flowOn(Dispatchers.IO)
                .catch { it.printStackTrace() }
                .onEach { viewModel.onComplianceInfo(it) }
                .launchIn(viewModel.viewModelScope)
        }
        // The network log (NetworkStateManager) hears each change of the default network.
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        try {
            // ConnectivityManager throws if the callback is already registered, so the error is
            // caught to keep initView running.
            manager.registerDefaultNetworkCallback(NetworkStateManager.getInstance().networkCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun observeViewModel() {
        launchCollect {
            // With collectLatest, a newer value cancels unfinished handling of the previous one. A
            // null value or a closing activity shows nothing.
            viewModel.versionInfoFlow.collectLatest { versionInfo ->
                if (!isDestroyed && !isFinishing && versionInfo != null) {
                    try {
                        // Showing a dialog fragment after state is saved throws, so any failure
                        // here is caught and only printed.
                        UpdateDialog().apply {
                            arguments = bundleOf("versionInfo" to versionInfo)
                            show(supportFragmentManager, "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        launchCollect {
            viewModel.promotionInfoFlow.collectLatest { result ->
                if (result is FlowResult.Success) {
                    val products = result.data
                    // The goods list is stored even when no promotion applies. onResume needs it
                    // to be non-null before retrying a deferred promotion.
                    VipManager.getInstance().goodsList = products
                    // Id 127 is the same promotion id that showPromotionIfNeeded passes to the VIP
                    // service.
                    val promotionProduct = products.find { it.promoteId == 127 }
                    val timeNow = System.currentTimeMillis()
                    val content = promotionProduct?.imageUrlDefault
                    // Start and end times are in seconds and are scaled to milliseconds. For
                    // example, startTime 1000 and endTime 2000 qualify only while the clock is
                    // strictly between 1,000,000 and 2,000,000 ms. The status must also be 1 and
                    // the image URL must be non-empty.
                    if (promotionProduct != null &&
                        promotionProduct.status == 1 &&
                        promotionProduct.endTime * 1000 > timeNow &&
                        promotionProduct.startTime * 1000 < timeNow &&
                        !content.isNullOrEmpty()
                    ) {
                        // While paused, the promotion is only flagged, and onResume shows it later
                        // without the guide fallback.
                        if (isOnPause) {
                            isShowPromotionSkuInfoDialog = true
                        } else {
                            runOnMainThread {
                                // If the promotion is refused (shown today, subscribed, has quota,
                                // or a dialog is open), the guide is shown instead.
                                if (!showPromotionIfNeeded()) {
                                    showNewFeatureGuide()
                                }
                            }
                        }
                    } else {
                        runOnMainThread {
                            showNewFeatureGuide()
                        }
                    }
                } else if (result is FlowResult.Error) {
                    // On an error, or when no promotion qualifies, the guide is still offered, so
                    // every result ends in at most one of the two dialogs.
                    result.throwable.printStackTrace()
                    runOnMainThread {
                        showNewFeatureGuide()
                    }
                }
            }
        }
    }

    /**
     * When the more-tools overlay is open, back only closes the overlay and stays on this screen.
     */
    override fun navigateBack() {
        moreToolsDialog?.let {
            it.removeView()
            return
        }

        ActivityNavigator.back(this)
    }

    override fun onFragmentAttached(fragment: Fragment) {
        // Callbacks are set by type as each fragment attaches, so dialogs shown over this screen
        // report to this activity or to navigator.
        when (fragment) {
            is UnlockVipDialog -> fragment.listener = this
            is UpdateDialog -> fragment.loadingController = this
            is PhotoWallSheet -> fragment.setResultListener(navigator)
            is AigcConfirmDialog -> fragment.setClickListener(navigator)
            is SingleButtonConfirmDialog -> fragment.setClickListener(navigator)
            is ItemSelectDialog -> fragment.setClickListener(navigator)
            is NorneRenGuideSheet -> fragment.confirmListener = { uriString ->
                navigator.onUriReceived(uriString, RESULT_OK)
            }
            is NorneRenGuideDialog -> fragment.dismissListener = {
                navigator.onRepairGuideClosed(null)
            }
            is TorteTroGuideDialog -> fragment.listener = {
                onClick(binding.aiToolsTab)
            }
        }
    }

    /**
     * Lazy, so the navigator is built on first use, from onFragmentAttached or startFunction.
     */
    private val navigator: MainNavigator by lazy {
        MainNavigator(this, binding)
    }

    fun dismissMoreTools() {
        // Does nothing when no overlay is open.
        moreToolsDialog?.let {
            it.removeView()
        }
    }

    fun startFunction(functionId: Int, extra: Int = 0) {
        // Launches are sent through navigator with false as the third argument.
        navigator.startFunction(functionId, extra, false)
    }

    fun onFunctionStart() = dismissMoreTools()

    fun selectTab(newTab: AppCompatCheckedTextView) {
        // Reselecting the current tab does nothing, so the gradient and icons are not rebuilt.
        if (currentTab == newTab) return

        currentTab?.isChecked = false
        applyTabGradient(currentTab, false)

        currentTab = newTab
        newTab.isChecked = true
        applyTabGradient(currentTab, true)

        // The create tab uses the home icon set with no padding and lets updateLogoTint decide the
        // logo tint. The other tabs use the plain icons, 8 dp of padding and an untinted logo.
        if (newTab.id == R.id.createTab) {
            binding.proIv.setImageResource(R.drawable.ic_pro_home)
            binding.mineIv.setImageResource(R.drawable.ic_mine_home)
            binding.proIv.setPadding(0, 0, 0, 0)
            binding.mineIv.setPadding(0, 0, 0, 0)
            updateLogoTint()
        } else {
            binding.proIv.setImageResource(R.drawable.ic_pro)
            binding.mineIv.setImageResource(R.drawable.ic_mine)
            // Converts 8 dp to pixels with rounding, using the system display density. For
            // example, density 2.75 gives 8 × 2.75 + 0.5 = 22.5, which truncates to 22 px.
            val padding = (8 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            binding.proIv.setPadding(padding, padding, padding, padding)
            binding.mineIv.setPadding(padding, padding, padding, padding)
            binding.logoImage.imageTintList = null
        }
    }

    override fun onClick(v: View?) {
        // A click with a null view is ignored.
        val id = v?.id ?: return
        when (id) {
            R.id.mineIv -> {
                ActivityNavigator.startActivity(this@MainActivity, MineActivity::class.java, null)
            }
            R.id.proIv -> {
                val currentItem = binding.viewPager.currentItem
                // The VIP source code follows the visible page: 0 gives 100, 1 gives 101, 2 gives
                // 102.
                val sourcePage = when (currentItem) {
                    1 -> 101
                    2 -> 102
                    else -> 100
                }
                ArouterNavigator.startVipActivity(this, bundleOf("key_vip_source_page" to sourcePage))
            }
            R.id.createTab -> {
                binding.line.visibility = View.VISIBLE
                // The create page gets a top padding of 0 and the divider line. The other pages
                // are padded by the top bar's height, which includes the status bar inset from
                // onWindowInsetsApplied.
                binding.viewPager.setPadding(
                    binding.viewPager.paddingLeft,
                    0,
                    binding.viewPager.paddingRight,
                    binding.viewPager.paddingBottom
                )
                selectTab(binding.createTab)
                binding.viewPager.setCurrentItem(0, false)
            }

            R.id.aiToolsTab -> {
                binding.line.visibility = View.GONE
                binding.viewPager.setPadding(
                    binding.viewPager.paddingLeft,
                    binding.topLayout.height,
                    binding.viewPager.paddingRight,
                    binding.viewPager.paddingBottom
                )
                selectTab(binding.aiToolsTab)
                binding.viewPager.setCurrentItem(1, false)

                val fragment = supportFragmentManager.findFragmentByTag("") as? BrabeToFragment
                // When the BrabeTo fragment is found and its list is empty, its history is
                // reloaded on every visit to the tab.
                if (fragment != null && fragment.designerAdapter.itemCount <= 0) {
                    fragment.sharedViewModel.value.loadBrabeToHistory()
                }
                val stateId = FunctionConfig.getFunctionId(304).toString()
                val stateSource = "0"
                // Every tap on this tab sends a click event carrying the function id that
                // FunctionConfig maps from 304, with source "0".
                EventTracker.sendParams(
                    mapOf(
                        "click_Function_Button" to "1",
                        "_function_id_" to stateId,
                        "_source_" to stateSource
                    )
                )
            }

            R.id.productStudioTab -> {
                binding.line.visibility = View.VISIBLE
                binding.viewPager.setPadding(
                    binding.viewPager.paddingLeft,
                    binding.topLayout.height,
                    binding.viewPager.paddingRight,
                    binding.viewPager.paddingBottom
                )
                selectTab(binding.productStudioTab)
                binding.viewPager.setCurrentItem(2, false)
                // Menus and templates are requested again on every selection of this tab.
                viewModel.loadFuncMenuAndTemplates()
            }
        }
    }

    override fun onClose() {
    }

    override fun onDialogShowChanged(show: Boolean) {
        // Dialog fragments report their visibility here, which gates showNewFeatureGuide and
        // showPromotionIfNeeded.
        isDialogShow = show
    }

    override fun onDestroy() {
        super.onDestroy()
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        try {
            // Unregistering a callback that is not registered throws, for example when
            // registration failed in initView, so the error is caught.
            manager.unregisterNetworkCallback(NetworkStateManager.getInstance().networkCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        isOnPause = true
    }

    override fun onResume() {
        super.onResume()
        isOnPause = false
        // Shows the promotion that arrived while the activity was paused.
        if (isShowPromotionSkuInfoDialog && VipManager.getInstance().goodsList != null) {
            // The retry runs 500 ms later, and its result is ignored, so no guide is shown from
            // here. If the promotion is refused, the flag stays set and the next resume tries
            // again.
            binding.root.postDelayed({
                showPromotionIfNeeded()
            }, 500L)
        }
    }

    private fun runOnMainThread(action: () -> Unit) {
        // On the main thread, the action runs at once, keeping its order with the caller.
        // Otherwise it is posted to the UI thread.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            action()
        } else {
            runOnUiThread(action)
        }
    }

    override fun onWindowInsetsApplied(insets: Insets) {
        // The bottom inset goes to the root and the top inset to the top bar. The top bar's height
        // then includes the status bar, which onClick uses as the pager's top padding.
        binding.root.setPadding(binding.root.paddingLeft, binding.root.paddingTop, binding.root.paddingRight, insets.bottom)
        binding.topLayout.setPadding(binding.topLayout.paddingLeft, insets.top, binding.topLayout.paddingRight, binding.topLayout.paddingBottom)
    }

    private fun applyTabGradient(view: TextView?, selected: Boolean) {
        view ?: return
        // The shader paints the tab text with a diagonal gradient across the view's measured
        // bounds. A null shader restores the plain text color, and invalidate redraws it.
        view.paint.shader = if (selected) {
            LinearGradient(
                0f, 0f,
                view.measuredWidth.toFloat(), view.measuredHeight.toFloat(),
                intArrayOf(
                    ContextCompat.getColor(applicationContext, BaseR.color.color5EA9F9),
                    ContextCompat.getColor(applicationContext, BaseR.color.color545BF6)
                ),
                floatArrayOf(0f, 1f),
                Shader.TileMode.CLAMP
            )
        } else {
            null
        }
        view.invalidate()
    }

    private fun showNewFeatureGuide() {
        // The guide needs a resumed, live activity with no dialog showing, and a stored flag that
        // defaults to true.
        if (!isOnPause &&
            !isDestroyed &&
            !isFinishing &&
            !isDialogShow &&
            MmkvStore.getInstance().getBoolean("key_show_new_feature_guide", true)
        ) {
            TorteTroGuideDialog().show(supportFragmentManager, "")
        }
    }

    // Shows the discount dialog at most once a day for users without quota.
    private fun showPromotionIfNeeded(): Boolean {
        // Returns true when the dialog was requested, which stops the caller from also showing the
        // guide.
        if (isOnPause || isDestroyed || isFinishing || isDialogShow) {
            return false
        }

        val vipManager = VipManager.getInstance()

        if (vipManager.isSubscribed || vipManager.hasQuota(0)) {
            return false
        }

        // The stored day string is compared with today's formatted date. A match means the
        // promotion was already shown today.
        val lastShowPromotionDate = MmkvStore.getInstance().mmkv?.decodeString("key_promotion_home_shown", null)
        val dayStr = formatDate("", System.currentTimeMillis())

        if (lastShowPromotionDate == dayStr) {
            return false
        }

        if (!isFinishing && !isOnPause) {
            try {
                val vipService = ARouter.getInstance().navigation(IVipService::class.java)
                // A callback with source 6 refreshes the product list through the view model.
                vipService.showPromotionDialog(this, 127) { sku, source ->
                    if (source == 6) {
                        viewModel.updateProductList()
                    }
                }
                // The day is recorded and the pending flag is cleared only after the show call
                // returns without an exception.
                MmkvStore.getInstance().mmkv?.encode("key_promotion_home_shown", dayStr)
                isShowPromotionSkuInfoDialog = false
                EventTracker.trackEvent("expose_DiscountPopup")
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                // A failure still returns true, so no guide follows. Because the day is not
                // recorded, the promotion is tried again on a later call.
                return true
            }
        }
        return false
    }

    override fun onAction(dialog: UnlockVipDialog, resultCode: Int) {
        // The dialog is dismissed allowing state loss, so this works even after state is saved.
        // The result code then becomes the VIP page's source code.
        dialog.dismissAllowingStateLoss()
        ArouterNavigator.startVipActivity(this, bundleOf("key_vip_source_page" to resultCode))
    }

    override fun onDialogClosed(closeApp: Boolean) {
        // Clears the flag set through onDialogShowChanged, then finishes the activity when the
        // dialog asks to close the app.
        isDialogShow = false
        AppActionHelper.onDialogDismissed(this)
        if (closeApp) {
            finish()
        }
    }

    fun initMoreTools() {
        // Each MoreToolsEvent builds a new overlay inside rootLayout, tied to this lifecycle. Its
        // removal callback clears moreToolsDialog.
        val moreTools = MoreToolsSkeletonHolder(
            lifecycle,
            binding.rootLayout,
            LayoutMoreToolsBinding::inflate
        ) {
            moreToolsDialog = null
        }
        moreTools.apply {
            val contentView = window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
            // The blur samples the content view and clears frames with that view's background,
            // using a radius of 12.
            getBinding().blurView.setupWith(contentView)
                .setFrameClearDrawable(contentView.background)
                .setBlurAlgorithm(RenderScriptBlur(this@MainActivity))
                .setBlurRadius(12F)

            // Line breaks in the title string are replaced with spaces so it shows on one line.
            getBinding().moreToolsTv.text = getString(BaseR.string.key_more_tools).replace("\n", " ")
            // Tapping a menu item closes the overlay before starting its function.
            getBinding().menuRecycler.adapter = ToolsMenuAdapter(this@MainActivity) { functionId ->
                dismissMoreTools()
                startFunction(functionId)
            }

            showContent(true)

            getBinding().closeIv.setOnClickListener { removeView() }
        }
        moreToolsDialog = moreTools
    }

    private fun updateLogoTint() {
        // An offset of 0.5 or more removes the tint, and a lower offset sets a white tint. The
        // tint is only written when it changes.
        if (tabOffset >= 0.5) {
            if (binding.logoImage.imageTintList != null) {
                binding.logoImage.imageTintList = null
            }
        } else {
            if (binding.logoImage.imageTintList == null) {
                binding.logoImage.imageTintList = ContextCompat.getColorStateList(this, BaseR.color.white)
            }
        }
    }
}
