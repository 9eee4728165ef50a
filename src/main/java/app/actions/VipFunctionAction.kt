/*
 * Decides, for one function type, whether the user goes straight to the host's storage permission
 * check or is sent to a VIP purchase path. The host's VIP handling flag is cleared first. A VIP
 * user or a cutout function then goes to the permission check at once. Otherwise the when block
 * applies a trial rule for each type. A blocked type logs a no-trial click code and either opens
 * the VIP activity with that code as source page, when host.keepOpen is true, or shows a function
 * guide sheet. Unlisted types always proceed.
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
 * Handles VIP-gated function routing (no-trial handling, VIP page, permissions).
 */
class VipFunctionAction(
    private val host: FunctionRouter,
    private val functionType: Int,
    private val withDirectRoute: Boolean,
    private val withMode: Boolean
) : Action<Unit> {

    override fun invoke() {
        // Cleared before any branch, so the host sees false whichever path below runs.
        host.isHandlingVipFunction = false

        val context = host.activity

        // Either condition skips every per-type rule below, so a VIP user with feature 0 usable,
        // or any cutout function, never sees a trial check.
        if (VipManager.instance.canUseFeature(0) || FunctionRouter.isCutoutFunction(functionType)) {
            // True only when functionType is 400.
            val isBackgroundKeepFunction = (functionType == 400)
            host.checkStoragePermission(functionType, withDirectRoute, withMode, isBackgroundKeepFunction)
            return
        }

        when (functionType) {
            0 -> {
                // Type 0 proceeds while any free trial remains; with 0 remaining it is blocked
                // under code 3801.
                if (FreeTrialManager.instance.getRemainingCount() > 0) {
                    // functionType is 0 here, so this is always false.
                    val isBackgroundKeepFunction = (functionType == 400)
                    host.checkStoragePermission(functionType, withDirectRoute, withMode, isBackgroundKeepFunction)
                } else {
                    AnalyticsLogger.instance.logNoTrialClick(3801)
                    // keepOpen picks the blocked path: true opens the VIP page directly, false
                    // shows the guide sheet, which receives the function type.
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
                // Opens the VIP page with source 604 while feature 0 is unusable; no analytics
                // event is logged for this type.
                if (!VipManager.instance.canUseFeature(0)) {
                    NavigationUtils.openVipActivity(context, bundleOf("key_vip_source_page" to 604))
                } else {
                    val isBackgroundKeepFunction = (functionType == 400)
                    host.checkStoragePermission(functionType, withDirectRoute, withMode, isBackgroundKeepFunction)
                }
            }

            4 -> {
                // Type 4 is blocked only when both tests hold: a used count of 0 or less and no
                // points. For example, used 0 with no points is blocked, while used 2 proceeds.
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

            // Types 16 and 19 have no trial check, so without VIP they are always blocked, under
            // codes 3808 and 3807.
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
                // A missing freeTrialInfo counts as 0 free face cutouts, so type 21 is then
                // blocked under code 4200.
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
                // In this branch the flag is true only for type 400.
                val isBackgroundKeepFunction = (functionType == 400)
                host.checkStoragePermission(functionType, withDirectRoute, withMode, isBackgroundKeepFunction)
            }
        }
    }
}
