package com.melvovan.drararix.module.cutout.ui.enhance

import analytics2.AnalyticsLogger
import androidx.core.os.bundleOf
import app.core.NavigationUtils
import app.cutout.callbacks.CutoutActionHandler
import app.cutout.enhance2.PaintMergeAction
import app.cutout.enhance2.PhotoEnhanceEraseAction
import app.cutout.enhance2.PhotoEnhanceRequestAction
import app.cutout.enhance2.PhotoEnhanceBitmapHandler
import app.cutout.enhance2.PhotoEnhanceBitmapLoader
import app.cutout.enhance3.EnhanceBeautyLayout
import app.cutout.enhance3.EnhanceFilterPanel
import app.cutout.layer.PaintFactory
import app.cutout4.MenuItem2
import app.user.FreeTrialManager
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
