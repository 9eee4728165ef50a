package com.melvovan.drararix.module.cutout.ui.enhance

import analytics2.AnalyticsLogger
import app.cutout.enhance3.EnhanceImageAdjustLayout
import app.cutout.support.AdjustLayoutClearAction

/** The tools row's Adjust item (type 4): opens the adjust panel over the screen's picture. */
class AdjustMenuAction(private val activity: PhotoEnhanceActivity) : () -> Unit {
    override fun invoke() {
        // Adjust is not gated; it runs only when image info is present.
        AnalyticsLogger.logEvent("click_FixBlurPage_Adjust")
        val imageInfo = activity.getEnhanceImageInfo() ?: return
        val enhanceImageAdjustLayout = EnhanceImageAdjustLayout(
            activity = activity,
            rootView = activity.binding.rootView,
            imageState = imageInfo,
            topInset = activity.statusBarHeight,
            bottomInset = activity.navigationBarHeight,
            parent = AdjustLayoutClearAction(activity),
            onFilterApplied = AdjustResultCallback(activity)
        )
        activity.adjustLayout = enhanceImageAdjustLayout
    }
}
