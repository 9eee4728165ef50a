/*
 * Writes the values for each frame into the loading view's three dot coordinates or the toggle's
 * thumb position, then invalidates so the view redraws from those fields. The listener only reads
 * phase and points; it never advances phase itself.
 */
package app.cutout.support

import android.animation.ValueAnimator
import android.view.View
import com.melvovan.drararix.lib.base.view.DraraRixToggleView
import com.melvovan.drararix.module.cutout.view.TaltaLixLoadingView
import util.InterpolationUtil

/**
 * Shared animator listener: kind 0 drives an TaltaLixLoadingView and any other kind a
 * DraraRixToggleView. The view must match kind, or the cast throws.
 */
class ViewAnimUpdater2(
    val view: View,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val v = view as TaltaLixLoadingView
                val value = animation.animatedValue as Float
                val points = v.points
                // With fewer than three points, the dots keep their last coordinates and no redraw
                // is requested.
                if (points.size < 3) {
                    return
                }
                // 三个点分别向下一个点的位置插值移动
                v.x1 = InterpolationUtil.interpolate(
                    points[v.phase % 3].first,
                    points[(v.phase + 1) % 3].first,
                    value,
                    points[v.phase % 3].first
                )
                v.y1 = InterpolationUtil.interpolate(
                    points[v.phase % 3].second,
                    points[(v.phase + 1) % 3].second,
                    value,
                    points[v.phase % 3].second
                )
                v.x2 = InterpolationUtil.interpolate(
                    points[(v.phase + 1) % 3].first,
                    points[(v.phase + 2) % 3].first,
                    value,
                    points[(v.phase + 1) % 3].first
                )
                v.y2 = InterpolationUtil.interpolate(
                    points[(v.phase + 1) % 3].second,
                    points[(v.phase + 2) % 3].second,
                    value,
                    points[(v.phase + 1) % 3].second
                )
                v.x3 = InterpolationUtil.interpolate(
                    points[(v.phase + 2) % 3].first,
                    points[v.phase % 3].first,
                    value,
                    points[(v.phase + 2) % 3].first
                )
                v.y3 = InterpolationUtil.interpolate(
                    points[(v.phase + 2) % 3].second,
                    points[v.phase % 3].second,
                    value,
                    points[(v.phase + 2) % 3].second
                )
                v.invalidate()
            }
            else -> {
                val v = view as DraraRixToggleView
                // thumbX takes the animated value as it is, so the animator must run over the
                // thumb's x coordinates as Float values.
                v.thumbX = animation.animatedValue as Float
                v.invalidate()
            }
        }
    }
}
