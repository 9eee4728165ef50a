/*
 * Turns pinch gestures into zoom on a ZipperView: each scale step multiplies the view's scaleRate,
 * keeps it between 1 and 4, then has updateMatrix rescale around the gesture focus.
 */
package com.melvovan.drararix.module.cutout.view

import android.view.ScaleGestureDetector
import kotlin.math.max
import kotlin.math.min

/**
 * 图片缩放手势监听器，处理双指缩放手势
 */
class ScaleListener (
    private val zipperView: ZipperView
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // 更新缩放因子
        zipperView.apply {
            // Example: a scaleRate of 3.5 times a factor of 1.3 is 4.55, which is cut to 4 below,
            // so the zoom stops at four times.
            scaleRate *= detector.getScaleFactor()
        // 限制最小缩放为原图大小
            scaleRate = max(scaleRate, 1F)
        // 限制最大缩放为原图的4倍
            scaleRate = min(scaleRate, 4F)
            // 应用缩放变换
            updateMatrix(0f, 0f, detector.focusX, detector.focusY)
        }
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
    }
}
