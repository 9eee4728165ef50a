/*
 * Drives one animated change of the TransformView clip rect and keeps each layer in step with it.
 * On each frame the clip rect moves linearly from fromRect by the four deltas and listeners are
 * told about the new rect. Each layer's matrix is then rebuilt from a stored transform, so frames
 * never add up. A lone cutout layer outside a user touch is re-centered and zoomed. Other layers
 * are pinned, cover-fitted or scaled about the clip center, depending on their type. The view
 * redraws once per frame.
 */
package app.cutout.internal

import android.animation.ValueAnimator
import android.content.res.Resources
import android.graphics.RectF
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.view.cutout.TransformView
import kotlin.math.max

/**
 * Animates the clip rect of [TransformView] from [fromRect] by the given deltas
 * and moves each layer along with it.
 */
class TransformAnimationUpdater(
    val view: TransformView,
    val fromRect: RectF,
    val deltaLeft: Float,
    val deltaTop: Float,
    val deltaRight: Float,
    val deltaBottom: Float,
    val skipLayer: Boolean,
    val layerCount: Int,
    val cutSize: CutSize,
    val scale: Float
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The fraction is 0 at the start and 1 at the end. With left 100, deltaLeft 50 and t 0.4,
        // the left edge sits at 120.
        val t = animator.animatedFraction

        view.clipRect.set(
            fromRect.left   + deltaLeft   * t,
            fromRect.top    + deltaTop    * t,
            fromRect.right  + deltaRight  * t,
            fromRect.bottom + deltaBottom * t
        )
        view.updateAiTextSize()
        view.watermarkDetectListener?.onRectChanged(view.clipRect, view.width)

        for (layer in view.layers) {
            // This path is taken only by a cutout layer when layerCount is at most 1, the user has
            // not touched inside the clip and skipLayer is false. Every other layer takes the else
            // branch.
            if (!view.touchedInClip && layer.layer.layerType == "cutout" &&
                !skipLayer && layerCount <= 1
            ) {
                val isPhotoCrop = cutSize.type == 2
                val lastMatrix = layer.transform
                val lastBounds = layer.boundsRect
                val initialScale = layer.scaleFactor
                val baseScale = layer.initialScale
                // The relative zoom goes from 1 at t 0 to scaleFactor / initialScale at t 1. With
                // initialScale 2, scaleFactor 3 and t 0.5 it is (1 * 0.5 + 2) / 2 = 1.25.
                val centerProgress = ((initialScale - baseScale) * t + baseScale) / baseScale
                val anchorPoint = layer.tempPoint

                val centerDeltaX: Float
                val centerDeltaY: Float
                // A cut size of type 2 moves the anchor toward the center of the layer bounds and
                // zooms there; other types aim at the clip rect center.
                if (isPhotoCrop) {
                    centerDeltaX = lastBounds.centerX() - anchorPoint.x
                    centerDeltaY = lastBounds.centerY() - anchorPoint.y
                } else {
                    centerDeltaX = view.clipRect.centerX() - anchorPoint.x
                    centerDeltaY = view.clipRect.centerY() - anchorPoint.y
                }

                // Starting from savedTransform on every frame makes the matrix depend only on t,
                // not on how many frames have run.
                lastMatrix.set(layer.savedTransform)
                lastMatrix.postTranslate(centerDeltaX * t, centerDeltaY * t)

                if (isPhotoCrop) {
                    lastMatrix.postScale(
                        centerProgress,
                        centerProgress,
                        lastBounds.centerX(),
                        lastBounds.centerY()
                    )
                } else {
                    lastMatrix.postScale(
                        centerProgress,
                        centerProgress,
                        view.clipRect.centerX(),
                        view.clipRect.centerY()
                    )
                }

                // Tiled watermarks are rebuilt for the new matrix. This path passes isGesture
                // true, and the other path passes false.
                if (layer.isTiledWatermark()) {
                    layer.layer.watermarkInfo?.let { wm ->
                        layer.updateWatermark(
                            wm.isTiled,
                            isScaleTiled = false,
                            isGesture = true
                        )
                    }
                }
                layer.showRect.set(view.clipRect)
                layer.updateShape()
            } else {
                val startScale = layer.startScale
                val iniScale = layer.initialScale
                // The scale moves from initialScale at t 0 to scale * startScale at t 1 and is
                // then taken relative to startScale. With startScale 2, initialScale 2, scale 1.5
                // and t 0.5 this gives 2.5, so translateScale is 1.25.
                val progress = (scale * startScale - iniScale) * t + iniScale
                val translateScale = progress / startScale

                val anchor = layer.anchor
                val anchorXDelta = anchor.x - view.clipRect.centerX()
                val anchorYDelta = anchor.y - view.clipRect.centerY()
                // The anchor's offset from the clip center grows by translateScale - 1, so an
                // offset of 100 at 1.25 yields 25.
                val lastAnchorX = anchorXDelta * translateScale - anchorXDelta
                val lastAnchorY = anchorYDelta * translateScale - anchorYDelta
                val lastClipRect = layer.lastClipRect
                val lastMatrix = layer.transform

                when (layer.layer.layerType) {
                    "remove_logo" -> {
                        val layerBitmap = layer.layer.layerBitmap
                        // The logo is pinned inside the bottom-right corner of the clip rect, 8 dp
                        // from the right and 4 dp from the bottom, with no scaling. The reset
                        // below drops any earlier transform.
                        val translateX = view.clipRect.right - layerBitmap.width -
                            (Resources.getSystem().displayMetrics.density * 8 + 0.5f)
                        val translateY = view.clipRect.bottom - layerBitmap.height -
                            (Resources.getSystem().displayMetrics.density * 4 + 0.5f)
                        lastMatrix.reset()
                        lastMatrix.postTranslate(translateX, translateY)
                    }
                    "background" -> {
                        lastMatrix.reset()
                        val layerBitmap = layer.layer.layerBitmap
                        val scaleX = view.clipRect.width() * 1.0f / layerBitmap.width
                        val scaleY = view.clipRect.height() * 1.0f / layerBitmap.height
                        // Taking the larger ratio makes the bitmap cover the clip rect. A 1000x800
                        // clip and a 500x500 bitmap use 2, so the 1000x1000 image overflows by 100
                        // at the top and bottom. This local scale hides the constructor's scale
                        // inside this branch.
                        val scale = max(scaleX, scaleY)
                        val left = view.clipRect.centerX() - layerBitmap.width * scale * 0.5f
                        val top = view.clipRect.centerY() - layerBitmap.height * scale * 0.5f
                        lastMatrix.postTranslate(left, top)
                        // Scaling about (left, top) keeps that corner in place, so the centered
                        // offset holds.
                        lastMatrix.postScale(scale, scale, left, top)
                    }
                    else -> {
                        val centerDeltaX = view.clipRect.centerX() - lastClipRect.centerX()
                        val centerDeltaY = view.clipRect.centerY() - lastClipRect.centerY()
                        // Restoring lastTransform first keeps frames from adding up. The layer
                        // then follows the clip center's shift from lastClipRect plus the anchor
                        // correction, and is scaled about the new center.
                        lastMatrix.set(layer.lastTransform)
                        lastMatrix.postTranslate(
                            lastAnchorX + centerDeltaX,
                            lastAnchorY + centerDeltaY
                        )
                        lastMatrix.postScale(
                            translateScale,
                            translateScale,
                            view.clipRect.centerX(),
                            view.clipRect.centerY()
                        )
                        // The shadow and outline updates are called after this frame's matrix is
                        // set.
                        layer.updateShadow()
                        layer.updateOutlineMatrix()
                        layer.resetOutlineMatrix()
                        if (layer.isTiledWatermark()) {
                            layer.layer.watermarkInfo?.let { wm ->
                                layer.updateWatermark(
                                    wm.isTiled,
                                    isScaleTiled = false,
                                    isGesture = false
                                )
                            }
                        }
                    }
                }
                // Both paths end by giving the layer the current clip rect as its shown area and
                // refreshing its shape.
                layer.showRect.set(view.clipRect)
                layer.updateShape()
            }
        }
        view.invalidate()
    }
}
