/*
 * Animates three indicator dots around three fixed slots. On every animation frame, each dot is
 * moved from its slot towards the following slot, taken cyclically from the view's indicatorIndex.
 * The view is then redrawn.
 */
package app.cutout.layer

import android.animation.ValueAnimator
import com.pelnemex.common.oss.helper.NumberLogUtil
import com.melvovan.drararix.module.cutout.view.cutout.LorroVexView

class PointAnimationListener(private val view: LorroVexView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        val dotPositions = view.dotPositions
        // Every dot reads slots 0 to 2 through the modulo, so fewer than three positions would
        // index out of range.
        if (dotPositions.size < 3) {
            return
        }

        // Each dot moves from its current slot towards the next one
        view.dot1X = NumberLogUtil.linearMap(dotPositions[(view.indicatorIndex) % 3].first, dotPositions[(view.indicatorIndex + 1) % 3].first.toFloat(), value, dotPositions[(view.indicatorIndex) % 3].first.toFloat())
        view.dot1Y = NumberLogUtil.linearMap(dotPositions[(view.indicatorIndex) % 3].second, dotPositions[(view.indicatorIndex + 1) % 3].second.toFloat(), value, dotPositions[(view.indicatorIndex) % 3].second.toFloat())

        view.dot2X = NumberLogUtil.linearMap(dotPositions[(view.indicatorIndex + 1) % 3].first, dotPositions[(view.indicatorIndex + 2) % 3].first.toFloat(), value, dotPositions[(view.indicatorIndex + 1) % 3].first.toFloat())
        view.dot2Y = NumberLogUtil.linearMap(dotPositions[(view.indicatorIndex + 1) % 3].second, dotPositions[(view.indicatorIndex + 2) % 3].second.toFloat(), value, dotPositions[(view.indicatorIndex + 1) % 3].second.toFloat())

        // Dot3 wraps around: its target, (index + 3) % 3, is the slot dot1 started from.
        view.dot3X = NumberLogUtil.linearMap(dotPositions[(view.indicatorIndex + 2) % 3].first, dotPositions[(view.indicatorIndex) % 3].first.toFloat(), value, dotPositions[(view.indicatorIndex + 2) % 3].first.toFloat())
        view.dot3Y = NumberLogUtil.linearMap(dotPositions[(view.indicatorIndex + 2) % 3].second, dotPositions[(view.indicatorIndex) % 3].second.toFloat(), value, dotPositions[(view.indicatorIndex + 2) % 3].second.toFloat())

        view.invalidate()
    }
}
