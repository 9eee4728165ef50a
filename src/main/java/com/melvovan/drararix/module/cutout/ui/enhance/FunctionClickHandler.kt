package com.melvovan.drararix.module.cutout.ui.enhance

import analytics2.AnalyticsLogger
import androidx.core.os.bundleOf
import app.cutout.enhance2.PhotoEnhanceResultUpdater
import app.cutout.enhance3.EnhanceFilterPanel
import app.cutout.support.FilterLayoutClearAction
import app.cutout4.MenuItem2
import app.user.FreeTrialManager
import app.util.ArouterNavigator
import app.vip.VipManager

class FunctionClickHandler(
    private val activity: PhotoEnhanceActivity
) : (MenuItem2) -> Unit {
    override fun invoke(it: MenuItem2) {
        val function = it.menuType
        // Each branch reads the same activity; every branch ends in return, so at most one action
        // runs per click.
        val activity: PhotoEnhanceActivity = activity
        when (function) {
            // Beauty, behind access to feature 0 and login.
            1 -> {
                BeautyMenuAction(activity).invoke()
                return
            }

            // The filter panel is not gated and needs only the current image info.
            2 -> {
                AnalyticsLogger.logEvent("click_FixBlurPage_Filter")
                val enhanceMode = activity.getEnhanceImageInfo() ?: return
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
                val pendingCount = FreeTrialManager.getInstance().getPendingCount()
                // The double negation reduces to canUseFeature(1); processing goes ahead with that
                // access or with pending trial uses above zero.
                if (!VipManager.getInstance().canUseFeature(1)
                        .not() || pendingCount > 0
                ) {
                    // Mode 16 restarts the whole process with no argument; other modes reprocess
                    // the current image.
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
                    AnalyticsLogger.logNoTrialClick(3802)
                    ArouterNavigator.openVipPage(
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
