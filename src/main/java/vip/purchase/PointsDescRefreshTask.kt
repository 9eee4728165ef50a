package vip.purchase

/** ViewRefreshRunnable's case 0: pointsDescTv is laid out and drawn again. */
class PointsDescRefreshTask(private val fragment: VipFragment) : Runnable {
    override fun run() {
        fragment.binding!!.pointsDescTv.requestLayout()
        fragment.binding!!.pointsDescTv.invalidate()
    }
}
