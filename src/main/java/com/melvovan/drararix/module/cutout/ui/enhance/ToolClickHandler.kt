/*
 * Dispatches a menu click on its type value to one of the enhance tools, checking quota, points or
 * login first where a tool needs them. Types 0 and 6 go to EnhanceModelMenuAction. The other types
 * either show a guide dialog or VIP page when access is denied, or build a tool layout from the
 * activity's image info, content size and root view and store it on the activity. Beautify,
 * Filter, Retouch and Adjust end silently when the activity has no image info. Colorize is the
 * only branch that starts a coroutine.
 */
package com.melvovan.drararix.module.cutout.ui.enhance

import account.GlobalUserService
import app.user.UserManager
import analytics.TrackingService
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.cutout.ui.ActionLambda
import app.cutout.enhance.FilterApplyHandler
import app.cutout.ui.PairActionCallback
import com.melvovan.drararix.module.login.export.provider.LoginService
import guide.TermsLinkClickListener
import handler.AdjustApplyHandler
import app.cutout.enhance.AiRemoveRequest
import app.cutout.enhance.EnhanceResultBitmapCoroutine
import app.cutout.enhance.EnhanceResultHandler2
import app.cutout.enhance.EnhanceResultUpdater
import app.cutout.enhance.PaintBitmapHandler
import kotlinx.coroutines.launch
import app.cutout.enhance2.EnhanceBeautyLayout
import app.cutout.enhance2.EnhanceFilterLayout
import app.cutout.enhance2.EnhanceImageAdjustLayout
import app.cutout.model.MenuItem2
import app.util.ArouterNavigator
import router.ServiceLocator
import app.vip.VipManager
import app.cutout.support.DrawableLazyProvider
import app.cutout.support.EnhanceAiEraserHost
import app.cutout.support.EnhanceAssetSupplier
import app.cutout.support.MultiActionSupplier
import app.cutout.support.TextPaintFactory

// Handles clicks on the menu items of the photo enhance page.
class ToolClickHandler(private val activity: PhotoEnhanceActivity) :
    Function1<MenuItem2, Unit> {
    /**
     * Any type outside 0 to 6 matches no branch and the click does nothing.
     */
    override fun invoke(menuItem: MenuItem2) {
        val menuType = menuItem.type
        when (menuType) {
            0 -> EnhanceModelMenuAction(activity).invoke(menuItem)
            1 -> { // Beautify
                // Without quota 0 a tracking event is sent and a guide dialog opens with
                // function_type 19 in its arguments. Nothing else happens.
                if (!VipManager.getInstance().hasQuota(0)) {
                    TrackingService.getInstance().trackNoTrialClick(3807)
                    val termsLinkClickListener = TermsLinkClickListener()
                    val bundle = Bundle()
                    bundle.putInt("function_type", 19)
                    termsLinkClickListener.arguments = bundle
                    termsLinkClickListener.show(
                        activity.supportFragmentManager,
                        "function_guide"
                    )
                } else {
                    TrackingService.getInstance().trackEvent("click_FixBlurPage_Beautiful")
                    // Login is checked only after quota passes. If ServiceLocator returns no
                    // LoginService, the branch returns without starting any login.
                    if (!UserManager.getInstance().isLoggedIn()) {
                        ServiceLocator.get(LoginService::class.java)?.startLogin(activity)
                        return
                    }
                    val originalImage = activity.getImageInfo() ?: return
                    // Beautify needs both the image info and the enhance view's result bitmap. If
                    // either is null, no layout is built.
                    val currentImageInfo =
                        activity.getBinding().enhanceView.getResultBitmap(false) ?: return
                    val onFlattenBitmap = activity.contentWidth
                    val bitmapDisplayInfoCalculator = activity.contentHeight
                    val rootView = activity.getBinding().rootView
                    // The layout is kept on activity.beautyLayout. EnhanceResultHandler2 gets the
                    // same originalImage that the layout receives.
                    activity.beautyLayout = EnhanceBeautyLayout(
                        activity,
                        currentImageInfo,
                        originalImage,
                        onFlattenBitmap,
                        bitmapDisplayInfoCalculator,
                        rootView,
                        EnhanceAssetSupplier(activity, 3),
                        PairActionCallback(activity, 1),
                        EnhanceResultHandler2(originalImage, activity)
                    )
                }
            }
            2 -> { // Filter
                TrackingService.getInstance().trackEvent("click_FixBlurPage_Filter")
                val originalImage = activity.getImageInfo() ?: return
                val onFlattenBitmap = activity.contentWidth
                val bitmapDisplayInfoCalculator = activity.contentHeight
                val rootView = activity.getBinding().rootView
                // Filter opens without quota or login checks. activity::applyFilterBitmap is
                // handed to the layout as a function reference.
                activity.filterLayout = EnhanceFilterLayout(
                    activity,
                    originalImage,
                    onFlattenBitmap,
                    bitmapDisplayInfoCalculator,
                    rootView,
                    MultiActionSupplier(activity, 3),
                    activity::applyFilterBitmap
                )
            }
            3 -> { // Retouch
                // Retouch is blocked only when all three hold: no quota 0, expiredPoints of zero
                // or less, and no task points. For example, expiredPoints of 5 with no quota still
                // opens the tool. Blocked users go to the VIP page with source 201.
                if (!VipManager.getInstance().hasQuota(0) &&
                    GlobalUserService.getInstance().expiredPoints <= 0 &&
                    !GlobalUserService.getInstance().hasTaskPoints()
                ) {
                    ArouterNavigator.toVipPage(
                        activity,
                        bundleOf("key_vip_source_page" to 201)
                    )
                } else {
                    val originalImage = activity.getImageInfo() ?: return
                    TrackingService.getInstance().trackEvent("click_FixBlurPage_Retouch")
                    val lifecycle = activity.lifecycle
                    val rootView = activity.getBinding().rootView
                    val onFlattenBitmap = activity.contentWidth
                    val bitmapDisplayInfoCalculator = activity.contentHeight
                    val textPaintFactory = TextPaintFactory(activity, 5)
                    val paintBitmapHandler = PaintBitmapHandler(activity)
                    val filterApplyHandler = FilterApplyHandler(activity, 2)
                    val aiRemoveRequest = AiRemoveRequest(activity)
                    val resultUpdater = EnhanceResultUpdater(
                        activity
                    )
                    // Every helper passed here is a new instance created on each click. Unlike the
                    // other tool layouts, the host also receives the activity lifecycle.
                    activity.aiEraserHost = EnhanceAiEraserHost(
                        activity,
                        lifecycle,
                        rootView,
                        originalImage,
                        onFlattenBitmap,
                        bitmapDisplayInfoCalculator,
                        textPaintFactory,
                        paintBitmapHandler,
                        filterApplyHandler,
                        aiRemoveRequest,
                        resultUpdater
                    )
                }
            }
            4 -> { // Adjust
                TrackingService.getInstance().trackEvent("click_FixBlurPage_Adjust")
                val originalImage = activity.getImageInfo() ?: return
                val rootView = activity.getBinding().rootView
                val onFlattenBitmap = activity.contentWidth
                val bitmapDisplayInfoCalculator = activity.contentHeight
                // Adjust opens without quota or login checks. It passes the root view before the
                // image info, an argument order that differs from the Filter layout.
                activity.adjustLayout = EnhanceImageAdjustLayout(
                    activity,
                    rootView,
                    originalImage,
                    onFlattenBitmap,
                    bitmapDisplayInfoCalculator,
                    DrawableLazyProvider(activity, 2),
                    AdjustApplyHandler(activity)
                )
            }
            5 -> { // Colorize
                // Without quota 0 a guide dialog opens with function_type 16. Unlike Beautify, no
                // tracking event is sent first.
                if (!VipManager.getInstance().hasQuota(0)) {
                    val definedLinkClickListener = TermsLinkClickListener()
                    val bundle = Bundle()
                    bundle.putInt("function_type", 16)
                    definedLinkClickListener.arguments = bundle
                    definedLinkClickListener.show(
                        activity.supportFragmentManager,
                        "function_guide"
                    )
                } else {
                    TrackingService.getInstance().trackEvent("click_FixBlurPage_Colorize")
                    if (!VipManager.getInstance().hasQuota(0) && !activity.canUseFreeTrial()) {
                        ArouterNavigator.toVipPageFrom(activity, 204)
                    } else {
                        val actionLambda = ActionLambda(activity, 1)
                        // The coroutine runs in the activity's lifecycleScope, so it is cancelled
                        // when the activity is destroyed. actionLambda is handed to the
                        // EnhanceResultBitmapCoroutine block.
                        activity.lifecycleScope.launch(
                            block = EnhanceResultBitmapCoroutine(activity, actionLambda)
                        )
                    }
                }
            }
            6 -> EnhanceModelMenuAction(activity).invoke(menuItem)
        }
    }
}
