/*
 * Handles taps on the enhance menu items. Each handled item checks a VIP quota and the pending
 * free-trial count. When both are used up, the tap is logged and the VIP page opens. Otherwise the
 * screen's result controller or its enhance tap handler runs.
 */
package com.melvovan.drararix.module.cutout.ui.enhance

import androidx.core.os.bundleOf
import app.analytics.EventTracker
import app.cutout4.MenuItem
import app.user.FreeTrialManager
import app.util.ArouterNavigator
import app.vip.VipManager

/**
 * The photo enhance page's enhance menu items: "Enhance model" (type 0) and, on the colorize page, "Enhance" (type
 * 6) open the enhance model panel unless no free use, quota or point is left.
 */
class EnhanceModelMenuAction(private val activity: PhotoEnhanceActivity) : (MenuItem) -> Unit {
    override fun invoke(menuItem: MenuItem) {
        // Menu types other than 0 and 6 fall through and do nothing.
        when (menuItem.menuType) {
            0 -> { // Enhance
                val remainingPoints = FreeTrialManager.getInstance().getPendingCount()
                // The gate passes when the quota is held or at least one pending count remains. A
                // count of 0 or below, with no quota, blocks the item.
                if (!VipManager.getInstance().hasQuota(0) && remainingPoints <= 0) {
                    // The same source id 3802 is both tracked and passed as the VIP page's source
                    // key.
                    EventTracker.trackNoTrialClick(3802)
                    ArouterNavigator.openVipPage(
                        activity,
                        bundleOf("key_vip_source_page" to 3802)
                    )
                } else {
                    activity.createResultController(null)
                }
            }
            6 -> { // Enhance again
                val remainingPoints = FreeTrialManager.getInstance().getPendingCount()
                // Type 6 checks quota 1, where type 0 checks quota 0.
                if (!VipManager.getInstance().hasQuota(1) && remainingPoints <= 0) {
                    EventTracker.trackNoTrialClick(3802)
                    ArouterNavigator.openVipPage(
                        activity,
                        bundleOf("key_vip_source_page" to 3802)
                    )
                } else {
                    // Under function type 16 this item acts like type 0. Any other function type
                    // goes to handleEnhanceTap instead.
                    if (activity.functionType == 16) {
                        activity.createResultController(null)
                    } else {
                        activity.handleEnhanceTap()
                    }
                }
            }
        }
    }
}
