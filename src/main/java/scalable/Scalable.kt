/*
 * Nine alignments and the scale types describe how a video sits in a view. TransformCalculator
 * turns the view and video sizes into a Matrix scaled about the aligned corner, edge midpoint or
 * centre.
 */
package scalable

import android.graphics.Matrix

/**
 * ordinal / 3 picks the horizontal pivot and ordinal % 3 the vertical one, so the order of these
 * nine values matters.
 */
enum class Alignment { LEFT_TOP, LEFT_CENTER, LEFT_BOTTOM, CENTER_TOP, CENTER, CENTER_BOTTOM, RIGHT_TOP, RIGHT_CENTER, RIGHT_BOTTOM }

/** Order matters: ScalableVideoView switches on the ordinal. */
enum class ScalableType {
    NONE, FIT_XY, FIT_START, FIT_CENTER, FIT_END,
    LEFT_TOP, LEFT_CENTER, LEFT_BOTTOM, CENTER_TOP, CENTER, CENTER_BOTTOM, RIGHT_TOP, RIGHT_CENTER, RIGHT_BOTTOM,
    LEFT_TOP_CROP, LEFT_CENTER_CROP, LEFT_BOTTOM_CROP, CENTER_TOP_CROP, CENTER_CROP, CENTER_BOTTOM_CROP,
    RIGHT_TOP_CROP, RIGHT_CENTER_CROP, RIGHT_BOTTOM_CROP, START_INSIDE, CENTER_INSIDE, END_INSIDE
}

class Size2(val width: Int, val height: Int)

/** Matrices that place a video of videoSize in a view of viewSize, scaled about an aligned pivot. */
class TransformCalculator {
    @JvmField var viewSize: Size2? = null
    @JvmField var videoSize: Size2? = null

    fun scaleMatrix(sx: Float, sy: Float, alignment: Alignment): Matrix {
        val w = viewSize!!.width.toFloat()
        val h = viewSize!!.height.toFloat()
        // For example, RIGHT_CENTER has ordinal 7: 7 / 3 = 2 puts px at w, and 7 % 3 = 1 puts py
        // at h / 2.
        val px = when (alignment.ordinal / 3) { 0 -> 0f; 1 -> w / 2; else -> w }
        val py = when (alignment.ordinal % 3) { 0 -> 0f; 1 -> h / 2; else -> h }
        return Matrix().apply { setScale(sx, sy, px, py) }
    }

    private fun ratios() = Pair(viewSize!!.width.toFloat() / videoSize!!.width, viewSize!!.height.toFloat() / videoSize!!.height)

    /**
     * With a view of 1000x500 and a video of 500x500, the ratios are 2 and 1, giving scales of 0.5
     * and 1.
     */
    fun noScaleMatrix(alignment: Alignment) = ratios().let { (sx, sy) -> scaleMatrix(1 / sx, 1 / sy, alignment) }

    fun fitMatrix(alignment: Alignment) = ratios().let { (sx, sy) -> minOf(sx, sy).let { scaleMatrix(it / sx, it / sy, alignment) } }

    fun cropMatrix(alignment: Alignment) = ratios().let { (sx, sy) -> maxOf(sx, sy).let { scaleMatrix(it / sx, it / sy, alignment) } }
}
