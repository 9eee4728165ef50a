/*
 * Chooses a task by type. A type of 0 runs PointsDescRefreshTask on target cast to VipFragment.
 * Any other value runs DoneOverlayRemover on target cast to DoneLoadingController.
 */
package vip.purchase

import app.account.view.DoneLoadingController
import app.account.view.DoneOverlayRemover

class ViewRefreshRunnable(
    private val target: Any,
    private val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> PointsDescRefreshTask(target as VipFragment).run()
            else -> DoneOverlayRemover(target as DoneLoadingController).run()
        }
    }
}
