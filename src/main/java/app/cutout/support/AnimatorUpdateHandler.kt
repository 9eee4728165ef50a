package app.cutout.support

import android.animation.ValueAnimator
import android.view.View
import com.melvovan.drararix.lib.base.view.RaldeRaResultView
import com.melvovan.drararix.module.cutout.view.BatchEnhanceView

/**
 * id 0 expects a BatchEnhanceView, any other id a RaldeRaResultView.
 */
class AnimatorUpdateHandler(private val target: View, private val id: Int) : ValueAnimator.AnimatorUpdateListener {

    /**
 * Case 0 moves each loading dot of the batch-enhance view from its position towards the next one;
 * otherwise scales the swap-face result matrix around the image center.
 *
 * @param animation The animator whose `animatedValue` is the interpolation progress or scale.
 */
override fun onAnimationUpdate(animation: ValueAnimator) {
        when (id) {
            0 -> with(target as BatchEnhanceView) {
                val rate = animation.animatedValue as Float
                val dotPosList = dotPositions
                // With fewer than three positions the dots keep their coordinates and no redraw
                // happens.
                if (dotPosList.size >= 3) {
                    // Each dot slides toward the next slot in a cycle of three: with
                    // indicatorIndex 4, dot1 goes from slot 1 to 2, dot2 from 2 to 0, dot3 from 0
                    // to 1; rate 0.5 puts each halfway.
                    dot1X = dotPosList[indicatorIndex % 3].first +
                        (dotPosList[(indicatorIndex + 1) % 3].first - dotPosList[indicatorIndex % 3].first) * rate

                    dot1Y = dotPosList[indicatorIndex % 3].second +
                        (dotPosList[(indicatorIndex + 1) % 3].second - dotPosList[indicatorIndex % 3].second) * rate

                    dot2X = dotPosList[(indicatorIndex + 1) % 3].first +
                        (dotPosList[(indicatorIndex + 2) % 3].first - dotPosList[(indicatorIndex + 1) % 3].first) * rate

                    dot2Y = dotPosList[(indicatorIndex + 1) % 3].second +
                        (dotPosList[(indicatorIndex + 2) % 3].second - dotPosList[(indicatorIndex + 1) % 3].second) * rate

                    dot3X = dotPosList[(indicatorIndex + 2) % 3].first +
                        (dotPosList[indicatorIndex % 3].first - dotPosList[(indicatorIndex + 2) % 3].first) * rate

                    dot3Y = dotPosList[(indicatorIndex + 2) % 3].second +
                        (dotPosList[indicatorIndex % 3].second - dotPosList[(indicatorIndex + 2) % 3].second) * rate

                    invalidate()
                }
            }

            else -> with(target as RaldeRaResultView) {
                val scaleFactor = animation.animatedValue as Float
                // Starting from baseMatrix every frame stops scales compounding: a value of 1.1 is
                // always 110% of the base.
                displayMatrix.set(baseMatrix)
                displayMatrix.postScale(scaleFactor, scaleFactor, imageRect.centerX(), imageRect.centerY())
                invalidate()
            }
        }
    }
}
