/*
 * Draws and edits one cutout layer inside a parent view, with imageMatrix mapping the layer
 * bitmap's pixels into view coordinates. fitLayer, fitToRect, translateBy and scaleAt each change
 * that matrix and then call updateOutline, which maps the bitmap center and corners and rebuilds
 * clipPath from them. drawLayer, hitTest and getHandleIndex read clipPath or the mapped center, so
 * they reflect the matrix only as of the last updateOutline. drawLayer clips to the outline, tints
 * the bitmap with color matrices built from the layer's brightness and saturation, and can overlay
 * a replace icon and label. baseMatrix holds a snapshot from fitLayer or saveMatrix that
 * restoreMatrix puts back, and buildCutoutData copies the current matrix and layer fields into a
 * CutoutData.
 */
package com.pelnemex.baselib.view.cut

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import androidx.core.content.ContextCompat
import com.pelnemex.baselib.R
import com.pelnemex.baselib.common.manager.TransformManager
import com.pelnemex.baselib.data.CutSize
import com.pelnemex.baselib.data.CutoutLayer
import kotlin.math.sqrt
import unnamed.AnimationUpdateListener
import unnamed.CutoutData

/**
 * parentView supplies the context for resources, the vibrator and colors, and fitToRect
 * invalidates it; showRect is the area in view coordinates that fitLayer places the layer into.
 */
class LayerView(
    val parentView: View,
    var layer: CutoutLayer,
    private val showRect: RectF
) {

    /**
     * Inset from each corner used to round the outline, in pixels: 6dp plus 0.5 for rounding, so
     * 18.5 at density 3.
     */
    private val handleSize = Resources.getSystem().displayMetrics.density * 6 + 0.5f

    private val clipPath = Path()

    private val outlinePath = Path()

    private val clipRegion = Region()

    private val boundsRect = RectF()

    private val center = PointF()

    /**
     * Index 0-1 hold the bitmap center, then 2-3 top-left, 4-5 top-right, 6-7 bottom-right and 8-9
     * bottom-left, all in view coordinates after updateCorners.
     */
    private val corners = FloatArray(10)

    /**
     * Maps bitmap pixel coordinates to view coordinates; after changing it, updateOutline must run
     * before drawing or hit testing.
     */
    val imageMatrix = Matrix()

    /**
     * Snapshot written by fitLayer and saveMatrix and copied back by restoreMatrix.
     */
    private val baseMatrix = Matrix()

    private val inverseMatrix = Matrix()

    private val edgePoint = PointF()

    /**
     * Scratch output for PathMeasure.getPosTan, reused for every edge in updateOutline.
     */
    private val tangentPos = FloatArray(2)

    private val pathMeasure = PathMeasure()

    var animating = false

    var scale = 1f

    var zoom = 1f

    private val centerPoint = PointF()

    private val lastMatrix = Matrix()

    private val imagePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
        }
    }

    private val mixColorMatrix by lazy { ColorMatrix() }

    private val brightnessColorMatrix by lazy { ColorMatrix() }

    private val saturationColorMatrix by lazy { ColorMatrix() }

    private var colorFilter: ColorMatrixColorFilter? = null

    private val replaceBitmap by lazy {
        BitmapFactory.decodeResource(parentView.context.resources, R.drawable.ic_replace_image)
    }

    private val replaceText by lazy {
        parentView.context.getString(R.string.key_replace)
    }

    private val textBounds = Rect()

    private var textHeight = 0
    private var textWidth = 0

    /**
     * Vertical space between the replace icon and its label, 4dp.
     */
    private val textGap = Resources.getSystem().displayMetrics.density * 4 + 0.5f

    private val vibrator by lazy {
        parentView.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    private val strokePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            style = Paint.Style.STROKE
            isFilterBitmap = true
            color = ContextCompat.getColor(parentView.context, R.color.colorPrimary)
            strokeWidth = Resources.getSystem().displayMetrics.density * 4 + 0.5f
        }
    }

    private val textPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            color = Color.WHITE
            isFilterBitmap = true
            textSize = Resources.getSystem().displayMetrics.density * 16 + 0.5f
            setShadowLayer(
                Resources.getSystem().displayMetrics.density * 2 + 0.5f,
                0f,
                0f,
                ContextCompat.getColor(parentView.context, R.color.colorCC000000)
            )
        }
    }

    var showOutline = false

    fun saveMatrix() {
        baseMatrix.set(imageMatrix)
    }

    fun restoreMatrix() {
        imageMatrix.set(baseMatrix)
    }

    /**
     * Rebuilds the clip path from the mapped corners. Background and watermark layers use a
     * plain quadrilateral, other layers get rounded corners of [handleSize].
     */
    fun updateOutline() {
        updateCorners()
        // center tracks the mapped bitmap center and is what getHandleIndex and the replace
        // overlay use.
        center.set(corners[0], corners[1])
        val type = layer.layerType
        if (type == "background" || type == "watermark") {
            clipPath.apply {
                reset()
                moveTo(corners[2], corners[3])
                lineTo(corners[4], corners[5])
                lineTo(corners[6], corners[7])
                lineTo(corners[8], corners[9])
                close()
            }
        } else {
            clipPath.reset()

            // top
            outlinePath.reset()
            // Each edge is measured as its own path so that handleSize can be stepped in from both
            // of its ends.
            outlinePath.moveTo(corners[2], corners[3])
            outlinePath.lineTo(corners[4], corners[5])
            pathMeasure.setPath(outlinePath, false)
            // PathMeasure pins distances to 0..length, so on an edge shorter than twice handleSize
            // the two inset points meet or cross instead of failing.
            pathMeasure.getPosTan(handleSize, tangentPos, null)
            clipPath.moveTo(tangentPos[0], tangentPos[1])
            // The first inset point is kept so the last curve around the top-left corner can close
            // back onto it.
            edgePoint.set(tangentPos[0], tangentPos[1])
            pathMeasure.getPosTan(pathMeasure.length - handleSize, tangentPos, null)
            clipPath.lineTo(tangentPos[0], tangentPos[1])

            // right
            outlinePath.reset()
            outlinePath.moveTo(corners[4], corners[5])
            outlinePath.lineTo(corners[6], corners[7])
            pathMeasure.setPath(outlinePath, false)
            pathMeasure.getPosTan(handleSize, tangentPos, null)
            // With the corner itself as the control point, quadTo bends from the previous edge's
            // end inset into this edge's start inset, which rounds the corner.
            clipPath.quadTo(corners[4], corners[5], tangentPos[0], tangentPos[1])
            pathMeasure.getPosTan(pathMeasure.length - handleSize, tangentPos, null)
            clipPath.lineTo(tangentPos[0], tangentPos[1])

            // bottom
            outlinePath.reset()
            outlinePath.moveTo(corners[6], corners[7])
            outlinePath.lineTo(corners[8], corners[9])
            pathMeasure.setPath(outlinePath, false)
            pathMeasure.getPosTan(handleSize, tangentPos, null)
            clipPath.quadTo(corners[6], corners[7], tangentPos[0], tangentPos[1])
            pathMeasure.getPosTan(pathMeasure.length - handleSize, tangentPos, null)
            clipPath.lineTo(tangentPos[0], tangentPos[1])

            // left
            outlinePath.reset()
            outlinePath.moveTo(corners[8], corners[9])
            outlinePath.lineTo(corners[2], corners[3])
            pathMeasure.setPath(outlinePath, false)
            pathMeasure.getPosTan(handleSize, tangentPos, null)
            clipPath.quadTo(corners[8], corners[9], tangentPos[0], tangentPos[1])
            pathMeasure.getPosTan(pathMeasure.length - handleSize, tangentPos, null)
            clipPath.lineTo(tangentPos[0], tangentPos[1])
            // Rounds the top-left corner last, since the path started just past it.
            clipPath.quadTo(corners[2], corners[3], edgePoint.x, edgePoint.y)
            clipPath.close()
        }
    }

    /**
     * Returns 2 when both coordinates hit the layer center, 0 for x only, 1 for y only, else -1.
     */
    fun getHandleIndex(x: Float, y: Float): Int {
        // Both sides are truncated to whole pixels, so a touch counts as matching when it falls in
        // the same integer column or row as the center.
        val xi = center.x.toInt()
        val yi = center.y.toInt()
        val isX = x.toInt() == xi
        val isY = y.toInt() == yi
        return when {
            isX && isY -> 2
            isX -> 0
            isY -> 1
            else -> -1
        }
    }

    fun drawLayer(
        canvas: Canvas,
        drawZ: Boolean = false,
        isTemplate: Boolean = false,
        isReplace: Boolean = false
    ) {
        canvas.save()
        // drawZ draws the bare bitmap without clipping, outline or replace overlay.
        if (!drawZ) {
            canvas.clipPath(clipPath)
        }
        layer.run {
            // Unchanged layers clear the filter, because imagePaint is shared across draws and
            // would otherwise keep the last tint.
            if (brightness != 0 || saturation != 0) {
                when {
                    brightness != 0 && saturation != 0 -> {
                        getMixColorMatrix().reset()
                        updateSaturation()
                        updateBrightness()
                        // setConcat(saturation, brightness) applies the brightness shift to a
                        // color first and then the saturation change.
                        getMixColorMatrix().setConcat(
                            getSaturationColorMatrix(), getBrightnessColorMatrix()
                        )
                        colorFilter = ColorMatrixColorFilter(getMixColorMatrix())
                    }

                    brightness != 0 && saturation == 0 -> {
                        updateBrightness()
                        colorFilter = ColorMatrixColorFilter(getBrightnessColorMatrix())
                    }

                    brightness == 0 && saturation != 0 -> {
                        updateSaturation()
                        colorFilter = ColorMatrixColorFilter(getSaturationColorMatrix())
                    }
                }
                imagePaint.colorFilter = colorFilter
            } else {
                imagePaint.colorFilter = null
            }
            canvas.drawBitmap(
                layerBitmap,
                imageMatrix,
                imagePaint
            )
        }
        if (showOutline && !drawZ) {
            canvas.drawPath(clipPath, strokePaint)
        }
        canvas.restore()
        if (!drawZ) {
            // && binds tighter than ||, so a replaceable layer gets the overlay unless isReplace
            // and isTemplate are both true; for example canReplace with isReplace false shows it
            // even on a template.
            if (!isTemplate && layer.canReplace && isReplace || !isReplace && layer.canReplace) {
                // Label size is measured once on first draw and cached, since the text and paint
                // do not change.
                if (textHeight == 0 || textWidth == 0) {
                    getTextPaint().getTextBounds(
                        getReplaceText(),
                        0,
                        getReplaceText().length,
                        textBounds
                    )
                    textHeight = textBounds.height()
                    textWidth = textBounds.width()
                }
                // Replace icon and its label are centered together on the layer center
                canvas.drawBitmap(
                    getReplaceBitmap(),
                    center.x - getReplaceBitmap().width / 2,
                    center.y - (getReplaceBitmap().height + textGap + textHeight) * 0.5f,
                    strokePaint
                )
                // The icon-plus-label block of height H is centered on center.y; the label's
                // center sits textHeight/2 above the block's bottom, and subtracting (descent +
                // ascent)/2 turns that center into a text baseline.
                val baseline =
                    center.y + (getReplaceBitmap().height + textGap + textHeight) * 0.5f - textHeight / 2 - (getTextPaint().descent() + getTextPaint().ascent()) / 2
                canvas.drawText(
                    getReplaceText(),
                    center.x - textWidth / 2,
                    baseline,
                    getTextPaint()
                )
            }
        }
    }

    fun updateBrightness() {
        // Maps brightness -100..100 to an offset added to R, G and B, which works out to
        // brightness * 1.275: 50 gives a = 0.75 and b = (382.5 - 255) / 2 = 63.75, -100 gives
        // -127.5 and 0 gives 0.
        val a = (100 + layer.brightness) * 1.0f / 200
        val b = (a * 510 + -255) / 2
        getBrightnessColorMatrix().reset()
        getBrightnessColorMatrix().set(
            floatArrayOf(
                1f, 0f, 0f, 0f, b,
                0f, 1f, 0f, 0f, b,
                0f, 0f, 1f, 0f, b,
                0f, 0f, 0f, 1f, 0f
            )
        )
    }

    fun getBrightnessColorMatrix(): ColorMatrix {
        return brightnessColorMatrix
    }

    /**
     * Returns a new array holding the bitmap center mapped through the given matrix, leaving this
     * view's state untouched.
     */
    fun mapCenter(matrix: Matrix): FloatArray {
        val bitmap = layer.layerBitmap
        val center = floatArrayOf(bitmap.width * 0.5f, bitmap.height * 0.5f)
        matrix.mapPoints(center)
        return center
    }

    fun getMatrixScale(): Float {
        val vs = FloatArray(9)
        imageMatrix.getValues(vs)
        // Length of the mapped x unit vector, so rotation does not change it: a 90-degree turn at
        // scale 2 has scaleX 0 and skewY 2, giving 2.
        return sqrt(
            vs[Matrix.MSCALE_X] * vs[Matrix.MSCALE_X] + vs[Matrix.MSKEW_Y] * vs[Matrix.MSKEW_Y]
        )
    }

    fun getMixColorMatrix(): ColorMatrix {
        return mixColorMatrix
    }

    fun getReplaceBitmap(): Bitmap {
        return replaceBitmap
    }

    fun getReplaceText(): String {
        return replaceText
    }

    fun getSaturationColorMatrix(): ColorMatrix {
        return saturationColorMatrix
    }

    fun getTextPaint(): Paint {
        return textPaint
    }

    fun updateSaturation() {
        // Maps saturation -100..100 to a setSaturation factor of (100 + saturation) / 100: -100
        // gives 0 (greyscale), 0 gives 1 (unchanged) and 100 gives 2.
        val a = (100 + layer.saturation) * 1.0f / 200
        val b = 2 * a
        getSaturationColorMatrix().reset()
        getSaturationColorMatrix().setSaturation(b)
    }

    /**
     * True when the point lies inside the clip path and on a non-transparent pixel of the layer.
     */
    fun hitTest(x: Float, y: Float): Boolean {
        clipPath.computeBounds(boundsRect, true)
        clipRegion.setEmpty()
        // The clip region passed to setPath is the path's bounds truncated to ints, and the touch
        // point is truncated the same way before the contains check.
        clipRegion.setPath(
            clipPath,
            Region(
                boundsRect.left.toInt(),
                boundsRect.top.toInt(),
                boundsRect.right.toInt(),
                boundsRect.bottom.toInt()
            )
        )
        if (!clipRegion.contains(x.toInt(), y.toInt())) {
            return false
        }
        // Reset first so that, if imageMatrix cannot be inverted, invert leaves the identity here
        // rather than a stale inverse.
        inverseMatrix.reset()
        imageMatrix.invert(inverseMatrix)
        val points = floatArrayOf(x, y)
        inverseMatrix.mapPoints(points)
        // Bitmap.getPixel throws for coordinates outside the bitmap, so points that map outside it
        // are rejected first.
        if (points[0] < 0 || points[1] < 0 ||
            points[0] >= layer.layerBitmap.width || points[1] >= layer.layerBitmap.height
        ) {
            return false
        }
        return Color.alpha(
            layer.layerBitmap.getPixel(
                points[0].toInt(),
                points[1].toInt()
            )
        ) != 0
    }

    fun fitLayer(cutSize: CutSize) {
        val rect = RectF()
        // Layers that are neither background nor replaceable are laid out from showRect alone;
        // background and replaceable layers use their stored layerX, layerY, layerWidth and
        // layerHeight.
        if (layer.layerType != "background" && !layer.canReplace) {
            if (layer.layerType == "watermark") {
                val bitmap = layer.layerBitmap
                // Watermarks keep their native pixel size and sit in the bottom-right of showRect,
                // 8dp in from the right and 4dp up from the bottom.
                val x =
                    showRect.right - bitmap.width - (Resources.getSystem().displayMetrics.density * 8 + 0.5f)
                val y =
                    showRect.bottom - bitmap.height - (Resources.getSystem().displayMetrics.density * 4 + 0.5f)
                rect.set(x, y, x + bitmap.width, y + bitmap.height)
            } else {
                // The longer bitmap side becomes 80% of showRect's shorter side: showRect 1000x800
                // and bitmap 400x200 give a 640x320 rect centered in showRect.
                val min = showRect.width().coerceAtMost(showRect.height())
                val width: Float
                val height: Float
                if (layer.layerBitmap.width > layer.layerBitmap.height) {
                    width = min * 0.8f
                    height = width * layer.layerBitmap.height / layer.layerBitmap.width
                } else {
                    height = min * 0.8f
                    width = height * layer.layerBitmap.width / layer.layerBitmap.height
                }
                rect.set(
                    showRect.centerX() - width / 2,
                    showRect.centerY() - height / 2,
                    showRect.centerX() + width / 2,
                    showRect.centerY() + height / 2
                )
            }
        } else {
            // Stored positions are in the bitmap's own pixels for backgrounds and in cutSize units
            // otherwise; with showRect 500 wide and cutSize.width 1000, wScale is 0.5 and layerX
            // 200 lands 100 pixels right of showRect.left.
            val wScale = showRect.width() * 1f / if (layer.layerType == "background") {
                layer.layerBitmap.width
            } else {
                cutSize.width
            }
            val hScale = showRect.height() * 1f / if (layer.layerType == "background") {
                layer.layerBitmap.height
            } else {
                cutSize.height
            }
            val left = showRect.left + layer.layerX * wScale
            val top = showRect.top + layer.layerY * hScale
            rect.set(
                left,
                top,
                left + layer.layerWidth * wScale,
                top + layer.layerHeight * hScale
            )
        }
        imageMatrix.reset()
        baseMatrix.reset()
        baseMatrix.postTranslate(rect.left, rect.top)
        val bitmap = layer.layerBitmap
        // Uniform fit-inside scale pivoted at rect's top-left, so the image keeps that corner and
        // is not centered: rect 300x100 and bitmap 200x200 give scale 0.5, a 100x100 image at the
        // left end of rect.
        baseMatrix.postScale(
            if (rect.width() * 1f / rect.height() > bitmap.width * 1f / bitmap.height) {
                rect.height() * 1f / bitmap.height
            } else {
                rect.width() * 1f / bitmap.width
            },
            if (rect.width() * 1f / rect.height() > bitmap.width * 1f / bitmap.height) {
                rect.height() * 1f / bitmap.height
            } else {
                rect.width() * 1f / bitmap.width
            },
            rect.left,
            rect.top
        )
        // Both matrices now hold the fitted placement, so a later restoreMatrix returns to it.
        imageMatrix.set(baseMatrix)
        updateOutline()
        updateCenter()
    }

    /**
     * Fills [corners] with the bitmap center followed by its four corners, mapped by [imageMatrix].
     */
    fun updateCorners() {
        val bitmap = layer.layerBitmap
        corners[0] = bitmap.width * 0.5f
        corners[1] = bitmap.height * 0.5f
        corners[2] = 0f
        corners[3] = 0f
        corners[4] = bitmap.width.toFloat()
        corners[5] = 0f
        corners[6] = bitmap.width.toFloat()
        corners[7] = bitmap.height.toFloat()
        corners[8] = 0f
        corners[9] = bitmap.height.toFloat()
        // The source coordinates are rewritten each call because mapPoints overwrites the array in
        // place.
        imageMatrix.mapPoints(corners)
    }

    /**
     * The scale is post-concatenated onto the current matrix around (px, py); only updateOutline
     * runs, so scale, centerPoint and lastMatrix stay as of the last updateCenter.
     */
    fun scaleAt(scaleValue: Float, px: Float, py: Float) {
        imageMatrix.postScale(scaleValue, scaleValue, px, py)
        updateOutline()
    }

    /**
     * Refreshes centerPoint, scale and lastMatrix from imageMatrix; fitLayer calls it, while
     * translateBy, scaleAt and fitToRect do not.
     */
    fun updateCenter() {
        updateCorners()
        centerPoint.set(corners[0], corners[1])
        scale = getMatrixScale()
        lastMatrix.set(imageMatrix)
    }

    fun playBounceAnimation(onAnimEnd: () -> Unit) {
        // Returns early while a previous bounce is still running, so only one runs at a time.
        if (animating) return
        // VibrationEffect exists only from API 26, and older devices use the duration-only call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(25, VibrationEffect.DEFAULT_AMPLITUDE)
            )
        } else {
            vibrator.vibrate(25)
        }
        // The current matrix is stored in baseMatrix before the animator starts, overwriting any
        // earlier snapshot.
        saveMatrix()
        // Values run from 0.95 to 1 over 200 ms; onAnimEnd runs from the end callback.
        val animator = ObjectAnimator.ofFloat(0.95f, 1f)
        animator.duration = 200
        animator.addUpdateListener(AnimationUpdateListener(this))
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                animating = true
            }

            override fun onAnimationEnd(animation: Animator) {
                animating = false
                onAnimEnd()
            }
        })
        animator.start()
    }

    fun buildCutoutData(isTempAdded: Boolean, bgRegion: RectF): CutoutData {
        val mapCenter = mapCenter(imageMatrix)
        // A copy is taken so later edits to imageMatrix do not change the returned data.
        val matrix = Matrix(imageMatrix)
        val showOutline = this.showOutline
        val centerOffsetX = mapCenter[0] - bgRegion.centerX()
        val centerOffsetY = mapCenter[1] - bgRegion.centerY()
        // Layers without a layerColor have their bitmap cached under its hashCode, the same key
        // stored in the CutoutData below.
        if (layer.layerColor.isNullOrEmpty()) {
            TransformManager.getInstance().bitmapCache
                .put(layer.layerBitmap.hashCode(), layer.layerBitmap)
        }
        return CutoutData(
            layer.layerType,
            layer.layerBitmap.hashCode(),
            layer.name,
            layer.layerWidth,
            layer.layerHeight,
            layer.layerX,
            layer.layerY,
            layer.layerZ,
            layer.brightness,
            layer.saturation,
            layer.canReplace,
            layer.layerColor,
            matrix = Matrix(matrix),
            isTempAdded = isTempAdded,
            isEditable = showOutline,
            layer.isTemplateBg,
            centerOffsetX = centerOffsetX,
            centerOffsetY = centerOffsetY
        )
    }

    /**
     * Post-concatenated, so dx and dy are in view pixels whatever the current scale; only
     * updateOutline runs, not updateCenter.
     */
    fun translateBy(dx: Float, dy: Float) {
        imageMatrix.postTranslate(dx, dy)
        updateOutline()
    }

    /**
     * Scales the layer to cover [rect] and centers it there.
     */
    fun fitToRect(rect: RectF) {
        imageMatrix.reset()
        val bitmap = layer.layerBitmap
        // maxOf picks the cover scale, so the image fills rect and may overflow one axis; this
        // sets imageMatrix only, leaving baseMatrix as it was.
        val scale = maxOf(rect.width() / bitmap.width, rect.height() / bitmap.height)
        val cx = rect.centerX() - bitmap.width * 0.5f * scale
        val cy = rect.centerY() - bitmap.height * 0.5f * scale
        imageMatrix.postTranslate(cx, cy)
        // Pivoting the scale at (cx, cy) keeps the top-left there, which centers the result: rect
        // 400x400 at the origin and bitmap 200x100 give scale 4 and an 800x400 image at (-200, 0).
        imageMatrix.postScale(scale, scale, cx, cy)
        updateOutline()
        parentView.invalidate()
    }
}
