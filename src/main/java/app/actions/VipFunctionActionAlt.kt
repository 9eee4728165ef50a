/*
 * Routes one function type either to the host's storage permission check or to a VIP sales path,
 * using the same type numbers, source page codes and trial rules as VipFunctionAction. Each invoke
 * clears host.isHandlingVipFunction and lets VIP users and cutout functions through at once. It
 * then checks the type: 0, 4 and 21 pass only with trial credit left, 16 and 19 are stopped, 1
 * goes to the VIP page while feature 0 is unusable, and any other type passes. A stopped type logs
 * its code and, depending on host.keepOpen, opens the VIP activity or shows a
 * FunctionGuideBottomSheet.
 */
package app.actions

import android.os.Bundle
import androidx.core.os.bundleOf
import analytics2.AnalyticsLogger
import app.core.NavigationUtils
import functional.Action
import account.password.FunctionGuideBottomSheet
import app.user.FreeTrialManager
import app.vip.VipManager

/**
 * Holds the host router plus the routing inputs, which are passed unchanged to
 * checkStoragePermission on every allowed path.
 */
class VipFunctionActionAlt(
    private val host: FunctionRouter,
    private val functionType: Int,
    private val withDirectRoute: Boolean,
    private val withMode: Boolean
) : Action<Unit> {

    override fun invoke() {
        // The reset comes before any check, so blocked paths clear it too.
        host.isHandlingVipFunction = false

        val context = host.activity

        // Because of the early return, the when block runs only for non-VIP users on non-cutout
        // functions.
        if (VipManager.instance.canUseFeature(0) || FunctionRouter.isCutoutFunction(functionType)) {
            val isBackgroundKeepFunction = (functionType == 400)
            host.checkStoragePermission(functionType, withDirectRoute, withMode, isBackgroundKeepFunction)
            return
        }

        when (functionType) {
            0 -> {
                // For example, 1 remaining trial lets type 0 proceed, while 0 remaining logs 3801.
                if (FreeTrialManager.instance.getRemainingCount() > 0) {
                    val isBackgroundKeepFunction = (functionType == 400)
                    host.checkStoragePermission(functionType, withDirectRoute, withMode, isBackgroundKeepFunction)
                } else {
                    AnalyticsLogger.instance.logNoTrialClick(3801)
                    // The analytics code is also the VIP page's source page value, so both record
                    // the same number.
                    if (host.keepOpen) {
                        NavigationUtils.openVipActivity(context, bundleOf("key_vip_source_page" to 3801))
                    } else {
                        val sheet = FunctionGuideBottomSheet()
                        val bundle = Bundle()
                        bundle.putInt("function_type", functionType)
                        sheet.setArguments(bundle)
                        sheet.show(context.getSupportFragmentManager(), "function_guide")
                    }
                }
            }

            1 -> {
                // Reads feature 0 availability again; while it is unusable, source 604 goes to the
                // VIP page.
                if (!VipManager.instance.canUseFeature(0)) {
                    NavigationUtils.openVipActivity(context, bundleOf("key_vip_source_page" to 604))
                } else {
                    val isBackgroundKeepFunction = (functionType == 400)
                    host.checkStoragePermission(functionType, withDirectRoute, withMode, isBackgroundKeepFunction)
                }
            }

            4 -> {
                // Blocking needs both a used count of 0 or less and no available points; a used
                // count above 0 or any points lets type 4 through.
                if (FreeTrialManager.instance.getUsedCount() <= 0 && !FreeTrialManager.instance.hasAvailablePoints()) {
                    AnalyticsLogger.instance.logNoTrialClick(3803)
                    if (host.keepOpen) {
                        NavigationUtils.openVipActivity(context, bundleOf("key_vip_source_page" to 3803))
                    } else {
                        val sheet = FunctionGuideBottomSheet()
                        val bundle = Bundle()
                        bundle.putInt("function_type", functionType)
                        sheet.setArguments(bundle)
                        sheet.show(context.getSupportFragmentManager(), "function_guide")
                    }
                } else {
                    val isBackgroundKeepFunction = (functionType == 400)
                    host.checkStoragePermission(functionType, withDirectRoute, withMode, isBackgroundKeepFunction)
                }
            }

            // No free-trial source is consulted for 16 and 19; reaching this branch means blocked,
            // logged as 3808 here and 3807 below.
            16 -> {
                AnalyticsLogger.instance.logNoTrialClick(3808)
                if (host.keepOpen) {
                    NavigationUtils.openVipActivity(context, bundleOf("key_vip_source_page" to 3808))
                } else {
                    val sheet = FunctionGuideBottomSheet()
                    val bundle = Bundle()
                    bundle.putInt("function_type", functionType)
                    sheet.setArguments(bundle)
                    sheet.show(context.getSupportFragmentManager(), "function_guide")
                }
            }

            19 -> {
                AnalyticsLogger.instance.logNoTrialClick(3807)
                if (host.keepOpen) {
                    NavigationUtils.openVipActivity(context, bundleOf("key_vip_source_page" to 3807))
                } else {
                    val sheet = FunctionGuideBottomSheet()
                    val bundle = Bundle()
                    bundle.putInt("function_type", functionType)
                    sheet.setArguments(bundle)
                    sheet.show(context.getSupportFragmentManager(), "function_guide")
                }
            }

            21 -> {
                // Null trial info falls back to 0, so a count of 0 or less, or no info at all,
                // blocks type 21 with code 4200.
                val faceCutoutFreeNum = FreeTrialManager.instance.freeTrialInfo?.getFaceCutoutFreeNum() ?: 0
                if (faceCutoutFreeNum <= 0) {
                    AnalyticsLogger.instance.logNoTrialClick(4200)
                    if (host.keepOpen) {
                        NavigationUtils.openVipActivity(context, bundleOf("key_vip_source_page" to 4200))
                    } else {
                        val sheet = FunctionGuideBottomSheet()
                        val bundle = Bundle()
                        bundle.putInt("function_type", functionType)
                        sheet.setArguments(bundle)
                        sheet.show(context.getSupportFragmentManager(), "function_guide")
                    }
                } else {
                    val isBackgroundKeepFunction = (functionType == 400)
                    host.checkStoragePermission(functionType, withDirectRoute, withMode, isBackgroundKeepFunction)
                }
            }

            else -> {
                // This is the only branch in the when block where the background keep flag can be
                // true, namely for type 400.
                val isBackgroundKeepFunction = (functionType == 400)
                host.checkStoragePermission(functionType, withDirectRoute, withMode, isBackgroundKeepFunction)
            }
        }
    }
}
