package com.melvovan.drararix.module.cutout.ui.enhance

import account.password.FunctionGuideBottomSheet
import analytics2.AnalyticsLogger
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.cutout.enhance2.EnhanceResultBitmapJob
import app.main.ui.ClickCallbackHandler
import app.util.ArouterNavigator
import app.vip.VipManager
import kotlinx.coroutines.launch

/**
 * The tools row's Colorize item (type 5): colorizes the screen's picture, or shows the colorize
 * guide sheet to a user without access to feature 0.
 */
class ColorizeMenuAction(private val activity: PhotoEnhanceActivity) : () -> Unit {
    override fun invoke() {
        var sourcePage: Int
        // Without access to feature 0, a guide sheet is shown instead of starting
        // colorization.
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
            // The colorize result is produced in the activity's lifecycle scope, so it is
            // cancelled when the activity is destroyed.
            activity.lifecycleScope.launch(
                block = EnhanceResultBitmapJob(ClickCallbackHandler(activity, 1), activity)
            )
        }
    }
}
