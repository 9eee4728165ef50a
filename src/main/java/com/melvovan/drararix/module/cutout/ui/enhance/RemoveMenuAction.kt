package com.melvovan.drararix.module.cutout.ui.enhance

import analytics2.AnalyticsLogger
import androidx.core.os.bundleOf
import app.cutout.support.AiEraserLayoutClearAction
import app.cutout.support.EnhanceAiEraserLayout
import app.user.FreeTrialManager
import app.util.ArouterNavigator
import app.vip.VipManager

/** The tools row's AI remove item (type 3): opens the AI eraser panel over the screen's picture. */
class RemoveMenuAction(private val activity: PhotoEnhanceActivity) : () -> Unit {
    override fun invoke() {
        // Goes to the VIP page only when all three fail: no feature 0 access, no trial uses
        // left, and no available points.
        if (VipManager.getInstance().canUseFeature(0)
                .not() && FreeTrialManager.getInstance().getUsedCount() <= 0
            && FreeTrialManager.getInstance().hasAvailablePoints()
                .not()
        ) {
            ArouterNavigator.openVipPage(activity, bundleOf("key_vip_source_page" to 201))
            return
        }
        // The gate above runs before this check, so a user without access is sent to the
        // VIP page even if no image is loaded.
        val enhanceMode = activity.getEnhanceImageInfo() ?: return
        AnalyticsLogger.logEvent("click_FixBlurPage_Retouch")
        activity.aiEraserLayout = EnhanceAiEraserLayout(
            activity = activity,
            rootView = activity.binding.rootView,
            imageInfo = enhanceMode,
            topInset = activity.statusBarHeight,
            parent = AiEraserLayoutClearAction(activity),
            onRetouchApplied = RemoveResultCallback(activity)
        )
    }
}
