/*
 * Drives a three-dot loading animation: each animator frame reads the animated fraction, computes
 * a new position for each dot from a pair of points in the view's dotCenters, stores them in the
 * view's dot fields and requests a redraw.
 */
package app.cutout.support

import android.animation.ValueAnimator
import com.pelnemex.common.oss.helper.linearMap
import com.melvovan.drararix.module.cutout.view.TaltaLixLoadingView

class BlobAnimationUpdater(val view: TaltaLixLoadingView) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val it = animation.animatedValue as Float

        val dotList = view.dotCenters
        val size = dotList.size
        // The pairing below reads three entries, so with fewer than three centers the frame is
        // skipped and the dots keep their last positions.
        if (size < 3) {
            return
        }

        val dot1 = dotList[view.dotIndex % 3]
        val dot2 = cyclicGet(view.dotIndex, 1, 3, dotList)
        view.dot1X = dot1.first.linearMap(dot2.first.toFloat(), it, dot1.first.toFloat())
        view.dot1Y = dot1.second.linearMap(dot2.second.toFloat(), it, dot1.second.toFloat())

        val dot1_2 = cyclicGet(view.dotIndex, 1, 3, dotList)
        val dot2_2 = cyclicGet(view.dotIndex, 2, 3, dotList)
        view.dot2X = dot1_2.first.linearMap(dot2_2.first.toFloat(), it, dot1_2.first.toFloat())
        view.dot2Y = dot1_2.second.linearMap(dot2_2.second.toFloat(), it, dot1_2.second.toFloat())

        val dot1_3 = cyclicGet(view.dotIndex, 2, 3, dotList)
        // Dot 3 pairs the offset-2 point with the dotIndex % 3 point that dot 1 starts from, so
        // the three pairs close a cycle over the three centers.
        val dot2_3 = dotList[view.dotIndex % 3]
        view.dot3X = dot1_3.first.linearMap(dot2_3.first.toFloat(), it, dot1_3.first.toFloat())
        view.dot3Y = dot1_3.second.linearMap(dot2_3.second.toFloat(), it, dot1_3.second.toFloat())

        view.invalidate()
    }
}
