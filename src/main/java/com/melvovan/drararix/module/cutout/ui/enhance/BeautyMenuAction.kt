package com.melvovan.drararix.module.cutout.ui.enhance

import account.password.FunctionGuideBottomSheet
import analytics2.AnalyticsLogger
import android.os.Bundle
import app.cutout.enhance2.PhotoEnhanceBitmapHandler
import app.cutout.enhance2.PhotoEnhanceBitmapLoader
import app.cutout.enhance3.EnhanceBeautyLayout
import app.cutout.support.BeautyLayoutClearAction
import app.user.UserManager
import app.vip.VipManager
import com.melvovan.drararix.module.login.export.provider.LoginService
import router.ServiceLocator

/**
 * The tools row's Beauty item (type 1): opens the beauty panel over the screen's picture, or shows
 * the beauty guide sheet to a user without access to feature 0.
 */
class BeautyMenuAction(private val activity: PhotoEnhanceActivity) : () -> Unit {
    override fun invoke() {
        // Without access to feature 0, a guide sheet is shown instead of the beauty panel.
        if (VipManager.getInstance().canUseFeature(0)
                .not()
        ) {
            AnalyticsLogger.logNoTrialClick(3807)
            val bottomSheet = FunctionGuideBottomSheet()
            val bundle = Bundle().apply {
                putInt("function_type", 19)
            }
            bottomSheet.arguments = bundle
            bottomSheet.show(
                activity.supportFragmentManager, "function_guide"
            )
        } else {
            AnalyticsLogger.logEvent("click_FixBlurPage_Beautiful")
            // A logged-out user gets the login flow, and no layout is built on this click.
            if (UserManager.getInstance().isLoggedIn().not()) {
                val loginService =
                    ServiceLocator.getService(LoginService::class.java)
                loginService?.openLogin(activity)
                return
            }
            // No image info or no exported bitmap means nothing to edit, so the click is
            // ignored.
            val enhanceMode = activity.getEnhanceImageInfo() ?: return
            val bitmap = activity.binding.enhanceView.getResultBitmap(false)
                ?: return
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
    }
}
