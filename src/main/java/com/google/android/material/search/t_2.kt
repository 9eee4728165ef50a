/*
 * Turns each animation frame into drawing state: kind 0 copies the animated Float into
 * drawer-arrow progress, and other kinds reposition three dots by rotating them through the view's
 * first three dotCenters.
 */
package com.google.android.material.search

import android.animation.ValueAnimator
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import com.melvovan.drararix.lib.base.view.BrabeToShowImageView
import interpolation.InterpolationUtil

/**
 * Kind 0 drives a DrawerArrowDrawable. Any other kind animates three dots on an
 * BrabeToShowImageView.
 */
class t_2(
    val target: Any,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> (target as DrawerArrowDrawable).progress = animator.animatedValue as Float
            else -> {
                val view = target as BrabeToShowImageView
                val value = animator.animatedValue as Float
                val dotCenters = view.dotCenters
                // Fewer than three centers would overflow the indices below, so the frame leaves
                // the dots where they were.
                if (dotCenters.size < 3) {
                    return
                }

                // Each dot moves from its current center toward the next one by the fractional part.
                val step = value.toInt()
                // The whole part picks the rotation and the rest is progress within it; e.g. 4.25
                // gives step 4, phase 1 and fraction 0.25, so the first dot starts at center 1
                // heading for 2, the second at 2 heading for 0, and the third at 0 heading for 1.
                val phase = step % 3
                val fraction = value - step
                val current = phase % 3
                view.firstDotX = InterpolationUtil.interpolate(
                    dotCenters[current].first,
                    dotCenters[(phase + 1) % 3].first.toFloat(),
                    fraction,
                    dotCenters[current].first.toFloat()
                )
                view.firstDotY = InterpolationUtil.interpolate(
                    dotCenters[current].second,
                    dotCenters[(phase + 1) % 3].second.toFloat(),
                    fraction,
                    dotCenters[current].second.toFloat()
                )
                // next and afterNext are the two centers after current in ring order, so the three
                // dots always occupy three different centers.
                val next = (phase + 1) % 3
                val afterNext = (phase + 2) % 3
                view.secondDotX = InterpolationUtil.interpolate(
                    dotCenters[next].first,
                    dotCenters[afterNext].first.toFloat(),
                    fraction,
                    dotCenters[next].first.toFloat()
                )
                view.secondDotY = InterpolationUtil.interpolate(
                    dotCenters[next].second,
                    dotCenters[afterNext].second.toFloat(),
                    fraction,
                    dotCenters[next].second.toFloat()
                )
                // The third dot heads back to current, closing the ring so that after each whole
                // step every dot sits where its neighbour started.
                view.thirdDotX = InterpolationUtil.interpolate(
                    dotCenters[afterNext].first,
                    dotCenters[current].first.toFloat(),
                    fraction,
                    dotCenters[afterNext].first.toFloat()
                )
                view.thirdDotY = InterpolationUtil.interpolate(
                    dotCenters[afterNext].second,
                    dotCenters[current].second.toFloat(),
                    fraction,
                    dotCenters[afterNext].second.toFloat()
                )
                // The new coordinates only appear once the view redraws, hence the invalidate
                // after all six fields are set.
                view.invalidate()
            }
        }
    }
}
