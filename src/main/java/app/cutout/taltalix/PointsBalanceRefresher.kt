package app.cutout.taltalix

import app.vip.VipManager
import com.melvovan.drararix.lib.base.R
import app.model2.VipInfo

/** Shows the points balance in a PointsConsumeDialog again on each VIP info change. */
class PointsBalanceRefresher(private val dialog: PointsConsumeDialog) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val vip = value as VipInfo?
        // The balance comes from VipManager, not from the observed value.
        dialog.binding.contentTv.text =
            dialog.getString(R.string.key_deduct_points_message, VipManager.instance.getTotalDuration())
        return Unit
    }
}
