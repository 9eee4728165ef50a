/*
 * Decides, on invoke, whether a main-screen function may go on to media selection or must first
 * send the user to a VIP page or a function guide dialog. The host MainNavigator supplies the
 * activity, the pendingBatch flag and requestMediaPermissionAndOpen. This class reads VIP quota
 * and free-trial counts and logs a no-trial event for blocked types. Users with quota, and
 * image-edit functions, skip every per-type check.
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
 * Implements () -> Unit, so an instance can be passed wherever a no-argument callback is expected;
 * all inputs are fixed at construction.
 */
class VipFunctionGuard(
    private val host: MainNavigator,
    private val functionType: Int,
    private val forceSingleCutout: Boolean,
    private val awaitingPermission: Boolean,
) : () -> Unit {
    override fun invoke() {
        // Clears the host's busy flag before any branch runs, whichever outcome follows.
        host.functionBusy = false
        val act = host.activity
        // Only users without quota 0 who chose a non-image-edit function are checked; everyone
        // else falls to the final else.
        if (!VipManager.getInstance().hasQuota(0) &&
            !MainNavigator.isImageEditFunction(functionType)
        ) {
            // Types not listed here go straight to the host with no trial check; for example, type
            // 400 without quota lands in the else branch and passes true as the last argument.
            when (functionType) {
                0 -> {
                    // A remaining count of 0 or below blocks type 0: 0 tracks 3801, while 2
                    // proceeds.
                    if (FreeTrialManager.getInstance().getRemainingCount() <= 0) {
                        EventTracker.trackNoTrialClick(3801)
                        // With pendingBatch set, the user is sent to the VIP page tagged with the
                        // tracked id; otherwise the guide dialog opens for this function type.
                        if (host.pendingBatch) {
                            ArouterNavigator.navigate(
                                act,
                                bundleOf(
                                    "key_vip_source_page" to 3801,
                                ),
                            )
                        } else {
                            // The dialog receives the function type under function_type and is
                            // shown with the function_guide tag.
                            val dialog = ItemSelectDialog()
                            val bundle = Bundle()
                            bundle.putInt("function_type", functionType)
                            dialog.arguments = bundle
                            dialog.show(act.supportFragmentManager, "function_guide")
                        }
                    } else {
                        // The last argument is functionType == 400, which is false here because
                        // functionType is 0.
                        host.requestMediaPermissionAndOpen(
                            functionType,
                            forceSingleCutout,
                            awaitingPermission,
                            functionType == 400,
                        )
                    }
                }
                1 -> {
                    // Repeats the outer quota test, which was already false to reach this branch,
                    // so type 1 goes to the VIP page unless quota changes between the two calls.
                    // No event is tracked, and pendingBatch is not consulted.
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
                    // Type 4 is blocked only when the used count is 0 or below and no points are
                    // available; a used count of 1, or available points, lets it through.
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
                // Types 16 and 19 read no trial count: reaching their branch means they are
                // tracked (3808, 3807) and blocked, by VIP page or dialog.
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
                    // A missing freeTrialInfo reads as 0, so type 21 is blocked and tracked as
                    // 4200 until the info reports at least one face cutout.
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
            // Users with quota and image-edit functions arrive here; this path and the
            // unlisted-type else are the only ones where functionType == 400 can be true.
            host.requestMediaPermissionAndOpen(
                functionType,
                forceSingleCutout,
                awaitingPermission,
                functionType == 400,
            )
        }
    }
}
