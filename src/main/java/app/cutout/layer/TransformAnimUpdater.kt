/*
 * Each frame, it moves the view's cutRect by the animated fraction from startRect toward startRect
 * plus the deltas, reports the new rect, and refits every layer to it. Before the first touch,
 * cutout layers go through their own path when skipOthers is false and depth is at most 1. There
 * they start again from savedMatrix and scale toward initialScale. All other layers are rebuilt by
 * type from fresh or saved matrices, so frames never build on each other. The rect, each
 * drawMatrix and each showRect are changed in place, and the view is redrawn once per frame.
 */
package app.cutout.layer

import android.animation.ValueAnimator
import android.content.res.Resources
import android.graphics.RectF
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.view.cutout.TransformView
import kotlin.math.max

class TransformAnimUpdater(
    val view: TransformView,
    val startRect: RectF,
    val deltaLeft: Float,
    val deltaTop: Float,
    val deltaRight: Float,
    val deltaBottom: Float,
    val skipOthers: Boolean,
    val depth: Int,
    val cutSize: CutSize,
    val fallbackScale: Float
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val ratio = animation.animatedFraction
        val rect = view.cutRect
        // With left 100, deltaLeft -40 and ratio 0.5, the left edge is 80. Ratio 1 lands on the
        // full deltas.
        rect.set(
            startRect.left + deltaLeft * ratio,
            startRect.top + deltaTop * ratio,
            startRect.right + deltaRight * ratio,
            startRect.bottom + deltaBottom * ratio
        )
        view.updateTextSize()
        // The view's pixel width is sent as imageWidth. The rect is the view's own object, not a
        // copy.
        view.transformListener?.onRectChanged(rect, view.width)
        for (layerItem in view.layers) {
            if (!view.touchedOnce && layerItem.layer.layerType == "cutout" && !skipOthers && depth <= 1) {
                val isScaleLongSide = cutSize.type == 2
                val matrix = layerItem.drawMatrix
                val savedClipRect = layerItem.tempRect
                val maxScale = layerItem.initialScale
                val baseScale = layerItem.baseScale
                // Goes linearly from baseScale to initialScale and divides by baseScale, so the
                // factor starts at 1. With base 0.5, initial 1.0 and ratio 0.5: (0.25+0.5)/0.5 =
                // 1.5.
                val scaleU =
                    ((maxScale - baseScale) * ratio + baseScale) / layerItem.baseScale
                val tp = layerItem.tempPoint
                // When cutSize.type is 2, the layer moves toward its tempRect centre; otherwise it
                // moves toward the new rect's centre.
                val deltaX = if (isScaleLongSide) {
                    savedClipRect.centerX() - tp.x
                } else {
                    rect.centerX() - tp.x
                }
                val deltaY = if (isScaleLongSide) {
                    savedClipRect.centerY() - tp.y
                } else {
                    rect.centerY() - tp.y
                }
                // Starting again from savedMatrix keeps translations and scales from adding up
                // across frames.
                matrix.set(layerItem.savedMatrix)
                matrix.postTranslate(deltaX * ratio, deltaY * ratio)
                if (isScaleLongSide) {
                    // The pivot is the same centre the layer moves toward, so the layer grows in
                    // place at its target.
                    matrix.postScale(
                        scaleU,
                        scaleU,
                        savedClipRect.centerX(),
                        savedClipRect.centerY()
                    )
                } else {
                    matrix.postScale(scaleU, scaleU, rect.centerX(), rect.centerY())
                }
                if (layerItem.isTiledWatermark()) {
                    layerItem.layer.watermarkInfo?.let {
                        layerItem.updateWatermark(it.isTiled, false, true)
                    }
                }
                layerItem.showRect.set(rect)
                layerItem.updateMatrices()
            } else {
                // The factor starts at baseScale/lastScale and ends at fallbackScale. With
                // lastScale 2, base 1 and fallback 1.5, that is 0.5 at ratio 0 and 1.5 at ratio 1.
                val maxScale = layerItem.lastScale
                val baseScale = layerItem.baseScale
                val scaleU =
                    ((fallbackScale * maxScale - baseScale) * ratio + baseScale) / maxScale
                val layerCenter = layerItem.layerCenter
                // Equals (layer centre − rect centre)·(scaleU − 1). With centre 300, rect centre
                // 200 and scaleU 1.5, this gives 50.
                val centerDX = (layerCenter.x - rect.centerX()) * scaleU - (layerCenter.x - rect.centerX())
                val centerDY = (layerCenter.y - rect.centerY()) * scaleU - (layerCenter.y - rect.centerY())
                val savedClipRect = layerItem.savedClipRect
                val matrix = layerItem.drawMatrix
                when (layerItem.layer.layerType) {
                    "background" -> {
                        matrix.reset()
                        val bgBitmap = layerItem.layer.layerBitmap
                        // Cover fit: a 500×500 bitmap in a 1000×500 rect gets scale 2. Scaling
                        // about the offset point keeps the scaled bitmap centred on the rect.
                        val scale = max(rect.width() * 1.0f / bgBitmap.width, rect.height() * 1.0f / bgBitmap.height)
                        val offsetX = rect.centerX() - bgBitmap.width * scale * 0.5f
                        val offsetY = rect.centerY() - bgBitmap.height * scale * 0.5f
                        matrix.postTranslate(offsetX, offsetY)
                        matrix.postScale(scale, scale, offsetX, offsetY)
                    }
                    "remove_logo" -> {
                        // Pin the logo to the bottom-right corner with a small margin
                        val logoBitmap = layerItem.layer.layerBitmap
                        matrix.reset()
                        // The logo keeps its bitmap size. At density 2 the margins are 16.5 px
                        // right and 8.5 px bottom.
                        matrix.postTranslate(
                            rect.right - logoBitmap.width - (8 * Resources.getSystem().displayMetrics.density + 0.5f),
                            rect.bottom - logoBitmap.height - (4 * Resources.getSystem().displayMetrics.density + 0.5f)
                        )
                    }
                    else -> {
                        val sourceDX = rect.centerX() - savedClipRect.centerX()
                        val sourceDY = rect.centerY() - savedClipRect.centerY()
                        // Each frame restarts from outlineMatrix, then adds the centre shift of
                        // the rect and the scale about its centre.
                        matrix.set(layerItem.outlineMatrix)
                        matrix.postTranslate(centerDX + sourceDX, centerDY + sourceDY)
                        matrix.postScale(scaleU, scaleU, rect.centerX(), rect.centerY())
                        // The shadow, watermark and outline matrices follow drawMatrix, so they
                        // are updated only after it is set.
                        layerItem.updateShadow()
                        layerItem.updateWatermarkMatrix()
                        layerItem.updateOutlineMatrix()
                        if (layerItem.isTiledWatermark()) {
                            layerItem.layer.watermarkInfo?.let {
                                layerItem.updateWatermark(it.isTiled, false, false)
                            }
                        }
                    }
                }
                layerItem.showRect.set(rect)
                layerItem.updateMatrices()
            }
        }
        // One invalidate after all layers are updated.
        view.invalidate()
    }
}
