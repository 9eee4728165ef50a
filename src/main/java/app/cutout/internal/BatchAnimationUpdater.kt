/*
 * Runs on each animator frame and moves three points drawn by LorroVexView along the sides of a
 * triangle whose corners are entries of its pairs list, picked from view.index. Point one runs
 * from the start entry toward the offset-1 entry, point two runs from there toward the offset-2
 * entry, and point three runs back to the start, using the animated value as progress; then the
 * view redraws.
 */
package app.cutout.internal

import android.animation.ValueAnimator
import com.melvovan.drararix.module.cutout.view.cutout.LorroVexView
import listutil.CyclicListUtil
import mathutil.InterpolationUtil

/**
 * Interpolates the three positions drawn by [LorroVexView] between
 * consecutive entries of [LorroVexView.pairs].
 */
class BatchAnimationUpdater(
    val view: LorroVexView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast assumes the animator was built with float values; any other value type throws
        // ClassCastException.
        val value = animation.animatedValue as Float

        val pairs = view.pairs
        // With fewer than three entries, index % 3 could fall past the end of the list, so the
        // frame is skipped and the points keep their last positions.
        if (pairs.size < 3) {
            return
        }

        // index % 3 picks the start corner, so an index of 4 uses entry 1; the calls with offsets
        // 1 and 2 over a cycle of 3 fetch the other two corners.
        val v0 = pairs[view.index % 3].first.toFloat()
        val v1 = CyclicListUtil.getCyclicItem(view.index, 1, 3, pairs).first.toFloat()

        val v0y = pairs[view.index % 3].second.toFloat()
        val v1y = CyclicListUtil.getCyclicItem(view.index, 1, 3, pairs).second.toFloat()

        view.interpX = InterpolationUtil.interpolate(pairs[view.index % 3].first, v1, value, v0)
        view.interpY = InterpolationUtil.interpolate(pairs[view.index % 3].second, v1y, value, v0y)

        val v1x = CyclicListUtil.getCyclicItem(view.index, 1, 3, pairs).first.toFloat()
        val v2 = CyclicListUtil.getCyclicItem(view.index, 2, 3, pairs).first.toFloat()

        val v1str = CyclicListUtil.getCyclicItem(view.index, 1, 3, pairs).second.toFloat()
        val v2str = CyclicListUtil.getCyclicItem(view.index, 2, 3, pairs).second.toFloat()

        view.interpX2 = InterpolationUtil.interpolate(
            CyclicListUtil.getCyclicItem(view.index, 1, 3, pairs).first, v2, value, v1x
        )
        view.interpY2 = InterpolationUtil.interpolate(
            CyclicListUtil.getCyclicItem(view.index, 1, 3, pairs).second, v2str, value, v1str
        )

        val v2x = CyclicListUtil.getCyclicItem(view.index, 2, 3, pairs).first.toFloat()
        val v0x = pairs[view.index % 3].first.toFloat()

        view.interpX3 = InterpolationUtil.interpolate(
            CyclicListUtil.getCyclicItem(view.index, 2, 3, pairs).first, v0x, value, v2x
        )

        val v2y = CyclicListUtil.getCyclicItem(view.index, 2, 3, pairs).second.toFloat()
        val v0y2 = pairs[view.index % 3].second.toFloat()

        view.interpY3 = InterpolationUtil.interpolate(
            CyclicListUtil.getCyclicItem(view.index, 2, 3, pairs).second, v0y2, value, v2y
        )
        view.invalidate()
    }
}
