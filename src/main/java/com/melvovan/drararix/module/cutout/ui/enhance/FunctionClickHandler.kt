/*
 * Dispatches taps on the enhance screen's menu by MenuItem.menuType. Each known type either sends
 * the user to an upsell (function guide sheet, login or VIP page) or builds an editing panel and
 * stores it on a PhotoEnhanceActivity field. Each panel gets callback objects that wrap the same
 * activity, so its results and dismissal report back there. The panel branches (types 1 to 4)
 * first read getEnhanceImageInfo() and stop silently when it is null, so no panel opens before an
 * image exists. Every branch ends in return, and unknown types do nothing.
 */
package com.melvovan.drararix.module.cutout.ui.enhance

import analytics2.AnalyticsLogger
import androidx.core.os.bundleOf
import app.cutout.enhance2.PhotoEnhanceResultUpdater
import app.cutout.enhance3.EnhanceFilterPanel
import app.cutout.support.FilterLayoutClearAction
import app.cutout4.MenuItem
import app.user.FreeTrialManager
import app.util.ArouterNavigator
import app.vip.VipManager
import account.password.FunctionGuideBottomSheet
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.cutout.enhance2.EnhanceResultBitmapJob
import app.cutout.enhance2.PhotoEnhanceBitmapHandler
import app.cutout.enhance2.PhotoEnhanceBitmapLoader
import app.cutout.enhance3.EnhanceBeautyLayout
import app.cutout.enhance3.EnhanceImageAdjustLayout
import app.cutout.support.AdjustLayoutClearAction
import app.cutout.support.BeautyLayoutClearAction
import app.cutout.support.EnhanceAiEraserLayout
import app.cutout.support.ShadowPaintFactory2
import app.cutout.callbacks.CutoutActionHandler
import app.cutout.enhance2.PaintMergeAction
import app.cutout.enhance2.PhotoEnhanceEraseAction
import app.cutout.enhance2.PhotoEnhanceRequestAction
import app.main.ui.ColorizeBitmapCallback
import app.user.UserManager
import com.melvovan.drararix.module.login.export.provider.LoginService
import kotlinx.coroutines.launch
import router.ServiceLocator

/**
 * Implements (MenuItem) -> Unit so an instance can be passed wherever a click callback of that
 * function type is expected.
 */
class FunctionClickHandler(
    private val activity: PhotoEnhanceActivity
) : (MenuItem) -> Unit {
    override fun invoke(it: MenuItem) {
        val function = it.menuType
        val activity: PhotoEnhanceActivity = activity
        var sourcePage: Int
        when (function) {
            1 -> {
                // Without access to feature 0 the user gets the function guide sheet with
                // function_type 19 instead of the beauty panel, and no-trial click 3807 is logged.
                if (VipManager.getInstance().canUseFeature(0)
                        .not()
                ) {
                    AnalyticsLogger.logNoTrialClick(3807)
                    val bottomSheet = FunctionGuideBottomSheet()
                    val bundle = Bundle().apply {
                        putInt("function_type", 19)
                    }
                    bottomSheet.arguments = bundle
                    // Same sheet class and fragment tag as branch 5; the two differ only in the
                    // function_type argument, 19 here and 16 there.
                    bottomSheet.show(
                        activity.supportFragmentManager, "function_guide"
                    )
                } else {
                    AnalyticsLogger.logEvent("click_FixBlurPage_Beautiful")
                    // Login is checked after the access check and after the click event is logged,
                    // so a logged-out user is still counted but is only sent to login; when no
                    // LoginService is found the tap has no effect.
                    if (UserManager.getInstance().isLoggedIn().not()) {
                        val loginService =
                            ServiceLocator.getService(LoginService::class.java)
                        loginService?.openLogin(activity)
                        return
                    }
                    val enhanceMode = activity.getEnhanceImageInfo() ?: return
                    // getResultBitmap(false) gives the current result as the panel's starting
                    // image; if it yields null, no panel is created.
                    val bitmap = activity.binding.enhanceView.getResultBitmap(false)
                        ?: return
                    // Keeping the panel in activity.beautyLayout gives the activity a reference to
                    // it; the dismiss, enhance and save callbacks all wrap the activity, and the
                    // saver also receives enhanceMode.
                    activity.beautyLayout = EnhanceBeautyLayout(
                        activity = activity,
                        originalBitmap = bitmap,
                        imageInfo = enhanceMode,
                        topInset = activity.statusBarHeight,
                        extraHeight = activity.navigationBarHeight,
                        coordinatorLayout = activity.binding.rootView,
                        dismissAction = BeautyLayoutClearAction(activity),
                        enhanceCallback = PhotoEnhanceBitmapHandler(activity),
                        saveCallback = PhotoEnhanceBitmapLoader(enhanceMode, activity)
                    )
                }
                return
            }

            2 -> {
                AnalyticsLogger.logEvent("click_FixBlurPage_Filter")
                val enhanceMode = activity.getEnhanceImageInfo() ?: return
                // Unlike branches 1, 3 and 5, no access or login check guards the filter panel;
                // the selection callback is PhotoEnhanceResultUpdater on the same activity.
                activity.filterLayout = EnhanceFilterPanel(
                    activity = activity,
                    imageState = enhanceMode,
                    topInset = activity.statusBarHeight,
                    bottomInset = activity.navigationBarHeight,
                    rootView = activity.binding.rootView,
                    dismissAction = FilterLayoutClearAction(activity),
                    onSelect = PhotoEnhanceResultUpdater(activity)
                )
                return
            }

            3 -> {
                // The VIP page opens only when all three hold: no access to feature 0,
                // getUsedCount() <= 0 and no available points. For example, a user without access
                // but with a used count of 2 still gets the eraser panel.
                if (VipManager.getInstance().canUseFeature(0)
                        .not() && FreeTrialManager.getInstance().getUsedCount() <= 0
                    && FreeTrialManager.getInstance().hasAvailablePoints()
                        .not()
                ) {
                    ArouterNavigator.openVipPage(activity, bundleOf("key_vip_source_page" to 201))
                    return
                }
                // The image check comes after the VIP gate, so the VIP page can open before any
                // image is loaded, while the analytics event is logged only once an image exists.
                val enhanceMode = activity.getEnhanceImageInfo() ?: return
                AnalyticsLogger.logEvent("click_FixBlurPage_Retouch")
                // ShadowPaintFactory2 and CutoutActionHandler both receive the constant 2
                // alongside the activity; the other callbacks wrap the activity alone.
                activity.aiEraserLayout = EnhanceAiEraserLayout(
                    context = activity,
                    lifecycle = activity.lifecycle,
                    rootLayout = activity.binding.rootView,
                    imageInfo = enhanceMode,
                    statusBarHeight = activity.statusBarHeight,
                    navigationBarHeight = activity.navigationBarHeight,
                    layoutRemovedCallback = ShadowPaintFactory2(activity, 2),
                    paintMergeAction = PaintMergeAction(activity),
                    requestChangeAction = PhotoEnhanceRequestAction(activity),
                    enhanceEraseChangeAction = PhotoEnhanceEraseAction(activity),
                    actionHandler = CutoutActionHandler(activity, 2)
                )
                return
            }

            4 -> {
                AnalyticsLogger.logEvent("click_FixBlurPage_Adjust")
                val imageInfo = activity.getEnhanceImageInfo() ?: return
                // The panel is built into a local first and only then stored in
                // activity.adjustLayout.
                val enhanceImageAdjustLayout = EnhanceImageAdjustLayout(
                    activity = activity,
                    rootView = activity.binding.rootView,
                    imageState = imageInfo,
                    topInset = activity.statusBarHeight,
                    bottomInset = activity.navigationBarHeight,
                    layoutRemovedCallback = AdjustLayoutClearAction(activity),
                    onFilterApplied = AdjustResultCallback(activity)
                )
                activity.adjustLayout = enhanceImageAdjustLayout
                return
            }

            5 -> {
                // Users without feature 0 access get the guide sheet with function_type 16; unlike
                // branch 1, no no-trial click is logged here.
                if (VipManager.getInstance().canUseFeature(0)
                        .not()
                ) {
                    val bottomSheet = FunctionGuideBottomSheet()
                    val bundle = Bundle().apply {
                        putInt("function_type", 16)
                    }
                    bottomSheet.arguments = bundle
                    bottomSheet.show(
                        activity.supportFragmentManager, "function_guide"
                    )
                } else {
                    AnalyticsLogger.logEvent("click_FixBlurPage_Colorize")
                    if (VipManager.getInstance().canUseFeature(0)
                            .not() && activity.canColorize().not()
                    ) {
                        sourcePage = 204
                        ArouterNavigator.openVipPage(activity, bundleOf("key_vip_source_page" to sourcePage))
                        return
                    }
                    // Colorizing runs as a coroutine on the activity's lifecycleScope, so it is
                    // cancelled when the activity's lifecycle is destroyed; the job gets a
                    // ColorizeBitmapCallback built with the constant 1.
                    activity.lifecycleScope.launch(
                        block = EnhanceResultBitmapJob(ColorizeBitmapCallback(activity, 1), activity)
                    )
                }
                return
            }

            6 -> {
                // The pending count is read up front so that either it or feature access can let
                // the tap through.
                val pendingCount = FreeTrialManager.getInstance().getPendingCount()
                // The double negation reduces to canUseFeature(1) || pendingCount > 0. For
                // example, no access with pendingCount 1 still proceeds, while no access with 0
                // logs 3802 and opens the VIP page with 3802 as the source page.
                if (!VipManager.getInstance().canUseFeature(1)
                        .not() || pendingCount > 0
                ) {
                    // functionType 16 goes straight to createResultController(null); any other
                    // type goes through handleEnhanceTap().
                    if (activity.functionType == 16) {
                        activity.createResultController(null)
                    } else {
                        activity.handleEnhanceTap()
                    }
                } else {
                    AnalyticsLogger.logNoTrialClick(3802)
                    val sourcePage2 = 3802
                    ArouterNavigator.openVipPage(
                        activity, bundleOf("key_vip_source_page" to sourcePage2)
                    )
                }
                return
            }

            0 -> {
                val sourcePage2 = 3802
                val pendingCount = FreeTrialManager.getInstance().getPendingCount()
                // Same rule as above but checks feature 0; either way this branch calls
                // createResultController(null).
                if (!VipManager.getInstance().canUseFeature(0)
                        .not() || pendingCount > 0
                ) {
                    activity.createResultController(null)
                } else {
                    // The logged id and the VIP source page are both 3802, the same values branch
                    // 6 uses.
                    AnalyticsLogger.logNoTrialClick(3802)
                    ArouterNavigator.openVipPage(
                        activity, bundleOf("key_vip_source_page" to sourcePage2)
                    )
                }
                return
            }

            else -> {
                // Unrecognised menu types are ignored.
                return
            }
        }
    }

}
