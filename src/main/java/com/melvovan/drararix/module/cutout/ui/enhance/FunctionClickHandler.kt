package com.melvovan.drararix.module.cutout.ui.enhance

import router.ServiceLocator
import account.password.FunctionGuideBottomSheet
import analytics2.AnalyticsLogger
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.sqlite.db.framework.ActivityBindingAction
import app.core.NavigationUtils
import app.cutout.enhance2.PhotoEnhanceBitmapHandler
import app.cutout.enhance2.PhotoEnhanceBitmapLoader
import app.cutout.enhance3.EnhanceBeautyLayout
import app.cutout.enhance3.EnhanceFilterPanel
import app.cutout.layer.PaintFactory
import app.cutout4.MenuItem2
import app.user.FreeTrialManager
import app.user.UserManager
import app.vip.VipManager
import com.melvovan.drararix.module.login.export.provider.LoginService

class FunctionClickHandler(
    private val activity: PhotoEnhanceActivity
) : (MenuItem2) -> Unit {
    override fun invoke(it: MenuItem2) {
        val function = it.menuType
        // Each branch reads the same activity; every branch ends in return, so at most one action
        // runs per click.
        val activity: PhotoEnhanceActivity = activity
        when (function) {
            1 -> {
                // Without access to feature 0, a guide sheet is shown instead of the beauty panel.
                if (VipManager.getInstance().canUseFeature(0)
                        .not()
                ) {
                    AnalyticsLogger.getInstance().logNoTrialClick(3807)
                    val bottomSheet = FunctionGuideBottomSheet()
                    val bundle = Bundle().apply {
                        putInt("function_type", 19)
                    }
                    bottomSheet.arguments = bundle
                    bottomSheet.show(
                        activity.supportFragmentManager, "function_guide"
                    )
                } else {
                    AnalyticsLogger.getInstance()
                        .logEvent("click_FixBlurPage_Beautiful")
                    // A logged-out user gets the login flow, and no layout is built on this click.
                    if (UserManager.getInstance().isLoggedIn.not()) {
                        val loginService =
                            ServiceLocator.getService(LoginService::class.java)
                        loginService?.onAppForeground(activity)
                        return
                    }
                    // No image info or no exported bitmap means nothing to edit, so the click is
                    // ignored.
                    val enhanceMode = activity.getEnhanceImageInfo() ?: return
                    val bitmap = activity.binding.enhanceView.exportBitmap(false)
                        ?: return
                    activity.beautyLayout = EnhanceBeautyLayout(
                        context = activity,
                        sourceBitmap = bitmap,
                        enhanceImageInfo = enhanceMode,
                        type = activity.type,
                        index = activity.index,
                        binding = activity.binding.rootView,
                        loadingLayoutHandler = ActivityBindingAction(activity, 2),
                        reloadBitmapCallback = PhotoEnhanceBitmapHandler(activity),
                        imageBitmapLoadHandler = PhotoEnhanceBitmapLoader(enhanceMode, activity)
                    )
                }
                return
            }

            // The filter panel is not gated and needs only the current image info.
            2 -> {
                AnalyticsLogger.getInstance()
                    .logEvent("click_FixBlurPage_Filter")
                val enhanceMode = activity.getEnhanceImageInfo() ?: return
                activity.filterLayout = EnhanceFilterPanel(
                    context = activity,
                    sourceBitmapInfo = enhanceMode,
                    type = activity.type,
                    index = activity.index,
                    binding = activity.binding.rootView,
                    paintFactory = PaintFactory(activity, 2),
                    imageBitmapLoadHandler = activity::applyFilterBitmap
                )
                return
            }

            // AI remove, behind access to feature 0, trial uses or points.
            3 -> {
                RemoveMenuAction(activity).invoke()
                return
            }

            // Adjust is not gated; it runs only when image info is present.
            4 -> {
                AdjustMenuAction(activity).invoke()
                return
            }

            // Colorize, behind access to feature 0.
            5 -> {
                ColorizeMenuAction(activity).invoke()
                return
            }

            6 -> {
                val pendingCount = FreeTrialManager.getInstance().pendingCount
                // The double negation reduces to canUseFeature(1); processing goes ahead with that
                // access or with pending trial uses above zero.
                if (!VipManager.getInstance().canUseFeature(1)
                        .not() || pendingCount > 0
                ) {
                    // Mode 16 restarts the whole process with no argument; other modes reprocess
                    // the current image.
                    if (activity.mode == 16) {
                        activity.startProcess(null)
                    } else {
                        activity.processImage()
                    }
                } else {
                    AnalyticsLogger.getInstance()
                        .logNoTrialClick(3802)
                    val sourcePage2 = 3802
                    NavigationUtils.openVipActivity(
                        activity, bundleOf("key_vip_source_page" to sourcePage2)
                    )
                }
                return
            }

            0 -> {
                val sourcePage2 = 3802
                val pendingCount = FreeTrialManager.getInstance().pendingCount
                // Same rule as above but checks feature 0; either way this branch calls
                // startProcess(null).
                if (!VipManager.getInstance().canUseFeature(0)
                        .not() || pendingCount > 0
                ) {
                    activity.startProcess(null)
                } else {
                    AnalyticsLogger.getInstance()
                        .logNoTrialClick(3802)
                    NavigationUtils.openVipActivity(
                        activity, bundleOf("key_vip_source_page" to sourcePage2)
                    )
                }
                return
            }

            else -> {
                return
            }
        }
    }

}
