/*
 * Runs the app's main screen: a three-page ViewPager2 changed only by bottom-nav taps, plus header
 * buttons for help, VIP and a survey banner. initView sets up the pager, the click listener,
 * event-bus observers, network monitors and a fragment-attach listener. observeViewModel then
 * either requests promotions or goes straight to the guide dialog, depending on canCutout(0).
 * Promotion results arrive through promotionState; a valid home promotion is shown at once, or
 * deferred through pendingPromotion while paused and retried from onResume. The paused and
 * isShowingDialog flags are kept by lifecycle callbacks and the dialog listener methods, and both
 * showGuideDialog and showHomePromotion return early while either is set or the activity is
 * finishing.
 */
package com.melvovan.drararix.module.main.ui.main

import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.pelnemex.common.DeviceUtil
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.logger.Logger
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.export.vip.router.provider.IVipService
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.main.R as MainR
import com.melvovan.drararix.module.main.databinding.ActivityMain1Binding
import com.melvovan.drararix.module.main.ui.feedback.FeedbackActivity
import mainui.DataLoadCoroutine
import mainui.DelayedResumeRunnable
import mainui.ErrorCallback
import mainui.FragmentAttachListener
import mainui.FragmentCallback
import mainui.GuideDismissCallback
import mainui.NoPromotionCallback
import mainui.PromotionDismissCallback
import mainui.UpdateCheckCallback
import mainui.VipResultCallback
import mainui.EventObserver
import mainui.EventObserverAdapter
import mainui.RootPostRunnable
import pager.MainPagerAdapter
import guide.GuideDialogFragment
import homepage.BaseHomeFragment
import viewmodel.MainViewModel
import event.PaymentEvent
import event.UserInfoEvent
import sheet.HelpBottomSheet
import sheet.JoinCommunityBottomSheet
import sheet.WechatGroupQrBottomSheet
import analytics.Analytics
import listener.MainViewListener
import listener.MenuItemClickListener
import network.ConnectionMonitor
import network.NetworkMonitor
import account.UserInfoManager
import config.AppConfigManager
import survey.SurveyDialogFactory
import helper.ActivityHelper
import com.pelnemex.common.util.ToastUtil
import router.VipNavigator
import appcontext.AppContextHolder
import ext.IntentUtil
import ext.setVisible
import app.storage2.MmkvStore
import timeutil.DateUtil
import state.DataState
import task.ShowPromotionTask
import kotlinx.coroutines.launch

/**
 * Implements three listener roles: onClick handles the nav and header views, onDialogShowChanged
 * and onDialogDismissed track dialog state, and onHelpItemClick handles the help menu entries.
 */
class MainActivity1 : BaseActivity<ActivityMain1Binding>(ActivityMain1Binding::inflate), View.OnClickListener,
    MainViewListener, MenuItemClickListener {

    companion object UiThread {
        /**
         * Runs the block directly when already on the main thread and otherwise posts it with
         * runOnUiThread, so the promotion collector can call it from whatever thread it resumes
         * on.
         */
        fun runOnUi(activity: MainActivity1, block: () -> Unit) {
            if (Thread.currentThread() == Looper.getMainLooper().thread) {
                block()
            } else {
                activity.runOnUiThread { block() }
            }
        }
    }

    /**
     * True from onPause until the next onResume; while it is set, a valid promotion result only
     * sets pendingPromotion instead of opening a dialog.
     */
    var paused: Boolean = false
    /**
     * Set through onDialogShowChanged and cleared in onDialogDismissed; both popup paths refuse to
     * open anything while it is true.
     */
    var isShowingDialog = false
    val mainViewModel: MainViewModel by viewModels()

    override fun initView(bundle: Bundle?) {
        MmkvStore.instance.get("key_first_launch", true)
        MmkvStore.instance.put("key_first_launch", false)

        if (binding.questionnaireLayout.isVisible) {
            Analytics.instance.logEvent("expose_SurveyBanner")
        }

        // Defaults to true, so the "new" badge on the creative tab shows until the first tap on
        // that tab stores false.
        val showNewFlag = MmkvStore.instance.get("key_show_new_template", true)
        binding.creativeNewIv.setVisible(showNewFlag)

        // Wrapped in try so that a failure in any summary, device-id or locale call is only logged
        // and does not abort the rest of initView.
        try {
            Logger.d(
                tag,
                "" + UserInfoManager.instance.userSummary() + ", canCutout: " + AppConfigManager.instance.canCutout(0) +
                        "" + UserInfoManager.instance.accountSummary() + "device hash: " +
                        DeviceUtil.getNewDeviceId(applicationContext) + ", language: " +
                        LocalEnvUtil.getLocalLanguageCountry() + "" + resources.configuration.mcc
            )
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.e("MainActivity1", "logUserInfo error: ${e.message}")
        }

        mainViewModel.checkAppUpdate(UpdateCheckCallback(this, 0))

        binding.setClickListener(this)

        // With three pages, a limit of 2 keeps every other page within range of the current one,
        // so all pages stay alive once created.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = MainPagerAdapter(this)
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
        // Swiping is disabled, so the page changes only through setCurrentItem in onClick, which
        // keeps the highlighted tab in step with the pager.
        binding.viewPager.isUserInputEnabled = false
        binding.root.post(RootPostRunnable(this, 0))

        if (LocalEnvUtil.isCN()) {
            binding.logoImage.setImageResource(MainR.drawable.ic_drararix_text_cn)
        } else {
            binding.logoImage.setImageResource(MainR.drawable.ic_drararix_text)
        }

        // Both observers are tied to this activity's lifecycle, so their events stop once it is
        // destroyed.
        LiveEventBus.get(PaymentEvent::class.java).observe(this, EventObserver(this, 0))
        LiveEventBus.get(UserInfoEvent::class.java).observe(this, EventObserverAdapter())
        lifecycleScope.launch(block = DataLoadCoroutine(this, null))
        // onDestroy unregisters NetworkMonitor's networkCallback from ConnectivityManager to
        // balance this registration.
        NetworkMonitor.instance.register()
        ConnectionMonitor.instance.start()
        supportFragmentManager.addFragmentOnAttachListener(FragmentAttachListener(this))
    }

    override fun observeViewModel() {
        lifecycleScope.launch {
            // CREATED keeps collecting while the activity is paused or stopped and cancels only on
            // destroy, which is why the collector checks paused itself.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mainViewModel.promotionState.collect { state ->
                    when (state) {
                        is DataState.Success -> {
                            val datas = state.data
                            // The home promotion (page 127) counts only while it is enabled and within its time window
                            val config = datas.firstOrNull { it.pageId == 127 }
                            val currentTime = System.currentTimeMillis()
                            // Start and end times are in seconds and are scaled to milliseconds
                            // for the comparison; for example, startTime 1_700_000_000 becomes
                            // 1_700_000_000_000 ms. Both window ends are exclusive, and the config
                            // must also have non-empty content.
                            if (config != null && config.status == 1 &&
                                config.endTime * 1000L > currentTime && config.startTime * 1000L < currentTime &&
                                !config.content.isNullOrEmpty()
                            ) {
                                // The whole list is saved before the show-or-defer choice, so
                                // onResume can later find promotionConfigs non-null and retry.
                                AppConfigManager.instance.savePromotionConfigs(datas)
                                if (paused) {
                                    pendingPromotion = true
                                } else {
                                    runOnUi(this@MainActivity1, ShowPromotionTask(this@MainActivity1, 1))
                                }
                            } else {
                                runOnUi(this@MainActivity1, NoPromotionCallback(this@MainActivity1, 0))
                            }
                        }

                        is DataState.Error -> {
                            state.error.printStackTrace()
                            runOnUi(this@MainActivity1, ErrorCallback(this@MainActivity1, 0))
                        }
                    }
                }
            }
        }

        // When canCutout(0) is true, promotions are never requested and the guide dialog is tried
        // instead; showHomePromotion bails out on the same condition.
        if (!AppConfigManager.instance.canCutout(0)) {
            mainViewModel.loadPromotions()
        } else {
            showGuideDialog()
        }
    }

    override fun handleBackPressed() {
        finish()
    }

    override fun onFragmentAttached(fragment: Fragment) {
        if (fragment is GuideDialogFragment) {
            fragment.dismissListener = FragmentCallback(this, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        paused = false
        // A promotion deferred while paused is retried 500 ms after resuming, and only if configs
        // were saved by the collector.
        if (pendingPromotion && AppConfigManager.instance.promotionConfigs != null) {
            binding.root.postDelayed(DelayedResumeRunnable(this), 500L)
        }
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    var currentTextView: TextView? = null
    var currentIndicator: View? = null

    /**
     * Each nav tab updates its highlight through selectTab and then jumps to page 0, 1 or 2 with
     * no smooth scroll.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            MainR.id.homeNav -> {
                selectTab(binding.homeTv, binding.homeIv)
                binding.viewPager.setCurrentItem(0, false)
            }

            MainR.id.creativeNav -> {
                selectTab(binding.creativeTv, binding.creativeIv)
                binding.viewPager.setCurrentItem(1, false)
                // The badge is hidden and the flag is persisted on the first visit, so it stays
                // hidden on later launches as well.
                if (binding.creativeNewIv.isVisible) {
                    binding.creativeNewIv.setVisible(false)
                    MmkvStore.instance.put("key_show_new_template", false)
                }
            }

            MainR.id.mineNav -> {
                Analytics.instance.logEvent("click_NavBar_Profile")
                selectTab(binding.mineTv, binding.mineIv)
                binding.viewPager.setCurrentItem(2, false)
            }

            MainR.id.helpIv -> {
                showHelpDialog()
            }

            MainR.id.proIv -> {
                // Maps the current page to the source code passed to the VIP page: page 1 gives
                // 101, page 2 gives 102, and page 0 or anything else gives 100.
                val pageSource = when (binding.viewPager.currentItem) {
                    1 -> 101
                    2 -> 102
                    else -> 100
                }
                VipNavigator.startVipPage(this, bundleOf("key_vip_source_page" to pageSource))
            }

            MainR.id.questionnaireLayout -> {
                Analytics.instance.logEvent("click_HomePage_Survey")
                SurveyDialogFactory.newInstance(4).show(supportFragmentManager, "")
            }

            MainR.id.closeQuestionnaireIv -> {
                Analytics.instance.logEvent("click_HomePage_CloseSurvey")
                MmkvStore.instance.put("key_show_calling_online_question", false)
            }
        }
    }

    private fun showHelpDialog() {
        HelpBottomSheet().show(supportFragmentManager, "")
    }

    /**
     * Does nothing when the same text and icon pair is already selected. Otherwise it removes the
     * gradient from the old text, hides the old indicator, and styles the new pair. On the first
     * call both current fields are null, so only the new tab is touched.
     */
    fun selectTab(textView: AppCompatTextView, imageView: AppCompatImageView) {
        if (currentTextView != textView || currentIndicator != imageView) {
            setTextGradient(currentTextView, false)
            currentIndicator?.setVisibility(View.INVISIBLE)
            currentTextView = textView
            currentIndicator = imageView
            setTextGradient(textView, true)
            currentIndicator?.setVisibility(View.VISIBLE)
        }
    }

    fun setTextGradient(view: TextView?, isChecked: Boolean) {
        if (view == null) return

        val paint = view.paint
        // The checked gradient runs from the top-left corner to the bottom-right corner of the
        // view's measured size, going from the first color at 0 to the second at 1 and clamped
        // beyond. Unchecked text has its shader removed, so it draws in the plain paint color.
        paint.shader = if (isChecked) {
            LinearGradient(
                0f, 0f, view.measuredWidth.toFloat(), view.measuredHeight.toFloat(),
                intArrayOf(
                    ContextCompat.getColor(applicationContext, R.color.color5EA9F9),
                    ContextCompat.getColor(applicationContext, R.color.color545BF6)
                ),
                floatArrayOf(0f, 1f),
                Shader.TileMode.CLAMP
            )
        } else {
            null
        }
        // Changing the paint shader does not redraw the view by itself, so invalidate is needed
        // for the change to appear.
        view.invalidate()
    }

    val pageChangeListener = PageChangeListener()

    class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {}
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        val networkMonitor = NetworkMonitor.instance
        val manager = AppContextHolder.instance.context.getSystemService("connectivity") as ConnectivityManager
        // unregisterNetworkCallback throws if the callback is not registered, so the call is
        // guarded and the error is only printed.
        try {
            manager.unregisterNetworkCallback(networkMonitor.networkCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDialogShowChanged(j: Boolean) {
        isShowingDialog = j
    }

    /**
     * Clears the dialog flag and runs the post-dismiss helper before anything else; when z is
     * true, the activity then finishes.
     */
    override fun onDialogDismissed(z: Boolean) {
        isShowingDialog = false
        ActivityHelper.afterDialogDismiss(this)
        if (z) {
            finish()
        }
    }

    /**
     * Indexes 0 to 5 select the help menu entries; any other value is ignored.
     */
    override fun onHelpItemClick(i1: Int) {
        when (i1) {
            0 -> {
                ActivityHelper.openHelpCenter(this)
            }

            1 -> {
                IntentUtil.startActivity(this, FeedbackActivity::class.java, null)
            }

            2 -> {
                JoinCommunityBottomSheet().show(supportFragmentManager, "")
            }

            3 -> {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.setData(Uri.parse("" + ""))
                    startActivity(intent)
                } catch (e: Exception) {
                    ToastUtil.show(
                        applicationContext,
                        getString(R.string.key_join_qq_group_fail)
                    )
                }
            }

            4 -> {
                WechatGroupQrBottomSheet().show(supportFragmentManager, "")
            }

            5 -> {
                val language = LocalEnvUtil.getLanguage()!!
                var faceBookLink: String
                if (language.startsWith("", false)) faceBookLink =
                    "https://community-fr.example/page"
                else faceBookLink = "https://community.example/group"

                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse(faceBookLink))
                    startActivity(intent)
                } catch (e: Exception) {
                    Logger.e("launchFacebook error: ${e.message}")
                }
            }
        }
    }

    var pendingPromotion = false

    fun showGuideDialog() {
        // Returns early while paused, finishing, destroyed or showing another dialog, and also
        // once the stored new-function flag is true.
        if (paused || isDestroyed || isFinishing || isShowingDialog) return
        if (MmkvStore.instance.get("key_show_new_function_dialog", false)) {
            return
        }
        // On the home page, the guide is handed to the home fragment's checkPendingDialog; if that
        // fragment is not found as a BaseHomeFragment, nothing is shown. On the other pages,
        // GuideDialogFragment is shown directly.
        if (binding.viewPager.currentItem == 0) {
            val homeFragment = supportFragmentManager.findFragmentByTag("") as? BaseHomeFragment
            if (homeFragment != null) {
                homeFragment.checkPendingDialog(GuideDismissCallback(this, 0), 1)
            }
        } else {
            if (!isFinishing && !paused) {
                GuideDialogFragment().show(supportFragmentManager, "")
            }
        }
    }

    fun showHomePromotion() {
        if (paused || isDestroyed || isFinishing || isShowingDialog) return

        // Shows the home promotion at most once per day: the stored date string is compared with
        // today's date formatted the same way, and an equal value skips the popup until the date
        // changes.
        if (AppConfigManager.instance.canCutout(0)) {
            return
        } else {
            val lastShown =
                MmkvStore.instance.mmkv?.decodeString("key_promotion_home_shown", null)
            val today = DateUtil.format(4, "", System.currentTimeMillis())

            if (lastShown == today || isFinishing || paused) {
                return
            }

            // Off the home page, the dialog opens immediately. On the home page, today's string
            // goes with PromotionDismissCallback through the fragment's checkPendingDialog.
            val homeFragment = if (binding.viewPager.currentItem == 0) {
                supportFragmentManager.findFragmentByTag("")
            } else {
                showPromotionDialog(today)
                return
            }

            if (homeFragment is BaseHomeFragment) {
                homeFragment.checkPendingDialog(PromotionDismissCallback(this, today), 1)
            }
        }
    }

    fun showPromotionDialog(s: String) {
        // Requests the same page 127 promotion that the state collector filtered for. The shown
        // date is stored and pendingPromotion is cleared only after showPromotion returns, so if
        // it throws nothing is recorded and a later call can try again.
        try {
            ARouter.getInstance().navigation(IVipService::class.java)
                .showPromotion(this, 127, VipResultCallback(this, 0))
            MmkvStore.instance.put("key_promotion_home_shown", s)
            pendingPromotion = false
            Analytics.instance.logEvent("expose_DiscountPopup")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
