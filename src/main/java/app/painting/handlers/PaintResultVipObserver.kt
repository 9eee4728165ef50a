package app.painting.handlers

import app.model2.VipInfo
import com.melvovan.drararix.module.cutout.ui.painting.PaintResultListActivity

/** Refreshes the result page's points count on each VIP info change. */
class PaintResultVipObserver(private val activity: PaintResultListActivity) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // The VipInfo is cast but not read. Any emission just refreshes the premium count.
        p1 as VipInfo?
        activity.run {
            refreshPremiumCount()
        }
    }
}
