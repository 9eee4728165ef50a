package app.cutout.enhance

import app.user.FreeTrialManager
import app.vip.VipManager

/**
 * The points a save costs were deducted: the remaining candy and quota go into the vip info
 * (asking for a free trial point when nothing is left), then the save runs.
 */
class PointsDeductedHandler(private val fragment: SaveDialogFragment<*>) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        val candy = p1 as Long
        val quota = p2 as Long
        fragment.listener?.reset()
        val manager = VipManager.getInstance()
        // Candy and quota are only written when vipInfo exists, but saveImage(false) runs either
        // way.
        manager.vipInfo?.let { v ->
            v.candy = candy
            v.quota = quota
            manager.notifyListeners()
            if (!manager.canUseFeature(0)) FreeTrialManager.getInstance().requestFreeTrialPoint()
        }
        fragment.saveImage(false)
    }
}
