/*
 * Applies, line for line, the same gate as VipFunctionGuard. On invoke it releases the host's busy
 * flag, then lets users with quota, or image-edit functions, straight through to
 * requestMediaPermissionAndOpen. For others it looks up per-type trial allowances and records a
 * no-trial event with a source-page id when blocked. It then opens either the VIP page, when the
 * host has a pending batch, or the function guide dialog.
 */
package app.main2

import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics.EventTracker
import select.ItemSelectDialog
import app.util.ArouterNavigator
import app.user.FreeTrialManager
import app.vip.VipManager

/**
 * Holds its four inputs as private vals and exposes its work only through invoke, so it can be
 * handed over as a plain callback.
 */
class VipFunctionGuardCopy(
    private val host: MainNavigator,
    private val functionType: Int,
    private val forceSingleCutout: Boolean,
    private val awaitingPermission: Boolean,
) : () -> Unit {
    override fun invoke() {
        // Reset before any branch, whichever path follows.
        host.functionBusy = false
        val act = host.activity
        // Both conditions must hold to reach the per-type checks: no quota 0, and a function that
        // MainNavigator does not class as image editing.
        if (!VipManager.getInstance().hasQuota(0) &&
            !MainNavigator.isImageEditFunction(functionType)
        ) {
            // Each blocked case tracks its own id and reuses it as key_vip_source_page, except
            // type 1, which uses 604 and tracks nothing.
            when (functionType) {
                0 -> {
                    // Type 0 checks the trial's remaining count: at -1 or 0 it is blocked, and at
                    // 1 it proceeds.
                    if (FreeTrialManager.getInstance().getRemainingCount() <= 0) {
                        EventTracker.trackNoTrialClick(3801)
                        // pendingBatch picks the destination: the VIP page via ArouterNavigator,
                        // or the guide dialog in the current activity's fragment manager.
                        if (host.pendingBatch) {
                            ArouterNavigator.navigate(
                                act,
                                bundleOf(
                                    "key_vip_source_page" to 3801,
                                ),
                            )
                        } else {
                            // A new dialog is built on each call, its Bundle holding only
                            // function_type.
                            val dialog = ItemSelectDialog()
                            val bundle = Bundle()
                            bundle.putInt("function_type", functionType)
                            dialog.arguments = bundle
                            dialog.show(act.supportFragmentManager, "function_guide")
                        }
                    } else {
                        // Type 0 reaches the host with false as the last argument, since 0 is not
                        // 400.
                        host.requestMediaPermissionAndOpen(
                            functionType,
                            forceSingleCutout,
                            awaitingPermission,
                            functionType == 400,
                        )
                    }
                }
                1 -> {
                    // The quota query here returns what the outer check saw unless it changed in
                    // between. In that case type 1 navigates with source page 604, skipping event
                    // tracking and the pendingBatch choice.
                    if (!VipManager.getInstance().hasQuota(0)) {
                        ArouterNavigator.navigate(
                            act,
                            bundleOf(
                                "key_vip_source_page" to 604,
                            ),
                        )
                    } else {
                        host.requestMediaPermissionAndOpen(
                            functionType,
                            forceSingleCutout,
                            awaitingPermission,
                            functionType == 400,
                        )
                    }
                }
                4 -> {
                    // Both parts must hold to block type 4: no used count above 0 and no available
                    // points. For example, a used count of 0 with points available proceeds.
                    if (FreeTrialManager.getInstance().getUsedCount() <= 0 &&
                        !FreeTrialManager.getInstance().hasAvailablePoints()
                    ) {
                        EventTracker.trackNoTrialClick(3803)
                        if (host.pendingBatch) {
                            ArouterNavigator.navigate(
                                act,
                                bundleOf(
                                    "key_vip_source_page" to 3803,
                                ),
                            )
                        } else {
                            val dialog = ItemSelectDialog()
                            val bundle = Bundle()
                            bundle.putInt("function_type", functionType)
                            dialog.arguments = bundle
                            dialog.show(act.supportFragmentManager, "function_guide")
                        }
                    } else {
                        host.requestMediaPermissionAndOpen(
                            functionType,
                            forceSingleCutout,
                            awaitingPermission,
                            functionType == 400,
                        )
                    }
                }
                // No count is read for type 16, so reaching this branch blocks it with id 3808.
                16 -> {
                    EventTracker.trackNoTrialClick(3808)
                    if (host.pendingBatch) {
                        ArouterNavigator.navigate(
                            act,
                            bundleOf(
                                "key_vip_source_page" to 3808,
                            ),
                        )
                    } else {
                        val dialog = ItemSelectDialog()
                        val bundle = Bundle()
                        bundle.putInt("function_type", functionType)
                        dialog.arguments = bundle
                        dialog.show(act.supportFragmentManager, "function_guide")
                    }
                }
                // Type 19 is likewise blocked without a count check, under id 3807.
                19 -> {
                    EventTracker.trackNoTrialClick(3807)
                    if (host.pendingBatch) {
                        ArouterNavigator.navigate(
                            act,
                            bundleOf(
                                "key_vip_source_page" to 3807,
                            ),
                        )
                    } else {
                        val dialog = ItemSelectDialog()
                        val bundle = Bundle()
                        bundle.putInt("function_type", functionType)
                        dialog.arguments = bundle
                        dialog.show(act.supportFragmentManager, "function_guide")
                    }
                }
                21 -> {
                    // Reads faceCutoutFreeNum through a nullable freeTrialInfo, defaulting to 0,
                    // so absent trial info blocks type 21.
                    if ((FreeTrialManager.getInstance().freeTrialInfo?.faceCutoutFreeNum ?: 0) <= 0) {
                        EventTracker.trackNoTrialClick(4200)
                        if (host.pendingBatch) {
                            ArouterNavigator.navigate(
                                act,
                                bundleOf(
                                    "key_vip_source_page" to 4200,
                                ),
                            )
                        } else {
                            val dialog = ItemSelectDialog()
                            val bundle = Bundle()
                            bundle.putInt("function_type", functionType)
                            dialog.arguments = bundle
                            dialog.show(act.supportFragmentManager, "function_guide")
                        }
                    } else {
                        host.requestMediaPermissionAndOpen(
                            functionType,
                            forceSingleCutout,
                            awaitingPermission,
                            functionType == 400,
                        )
                    }
                }
                else ->
                    host.requestMediaPermissionAndOpen(
                        functionType,
                        forceSingleCutout,
                        awaitingPermission,
                        functionType == 400,
                    )
            }
        } else {
            // With quota or an image-edit function, any type, including 400, reaches the host
            // here; 400 is the only value giving true for the last argument.
            host.requestMediaPermissionAndOpen(
                functionType,
                forceSingleCutout,
                awaitingPermission,
                functionType == 400,
            )
        }
    }
}
