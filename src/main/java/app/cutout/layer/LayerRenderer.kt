/*
 * Draws one editable layer of a cutout editor onto a Canvas and maps touches back onto it. The
 * layer can be a cutout, image, text, background, template, logo, single watermark or tiled
 * watermark. drawMatrix maps layer pixels to view coordinates. updateMatrices rebuilds the corner
 * points, the clip path, the handle positions and the shadow, outline and template-mask matrices
 * from drawMatrix, so each transform method ends by calling it. Shadow and outline bitmaps come
 * from flows launched in parentView.scope; each emission is stored in a field that draw uses on
 * the next invalidate. savedMatrix holds a baseline that resetMatrix, the bounce animation and
 * applyWatermarkScale rebuild from. A tiled watermark repeats its text or image across a bitmap
 * 1.5 times the size of the clip rect.
 */
package app.cutout.layer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.graphics.Shader
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.Gravity
import android.view.animation.AccelerateDecelerateInterpolator

import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.data.WatermarkInfo
import com.melvovan.drararix.module.cutout.view.cutout.AbstractCutoutView
import com.melvovan.drararix.module.cutout.view.cutout.TransformView

import app.bitmap3.BitmapHelper
import app.cutout4.LayerRecord
import app.util.AppHelper

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.exp
import kotlin.math.max
import kotlin.math.sqrt

class LayerRenderer(
    val parentView: AbstractCutoutView,
    @JvmField
    var layer: CutoutLayer,
    val showRect: RectF,
    private val showAsCutout: Boolean = true,
    isRestored: Boolean = false
) {
    /**
     * Divides the text shadow's blur in updateTextShadow, so a blur of 50 becomes a shadow-layer
     * radius of 5; shadowOffsetScale divides its x and y offsets the same way.
     */
    private val shadowBlurScale = 10
    /**
     * Upper bound for the tiled watermark's matrix scale. The slider value 0..1 maps linearly from
     * minWatermarkScale up to this value.
     */
    private val maxWatermarkScale = 3f
    private val shadowOffsetScale = 10
    /**
     * Set in createWatermarkLayer to the scale at which the tiled bitmap exactly covers the clip
     * rect; slider value 0 maps to it.
     */
    private var minWatermarkScale = 0f
    /**
     * Pixels of extra gap between watermark tiles per unit of watermarkInfo.watermarkSpacing,
     * added to the tile's own width and height.
     */
    private val watermarkSpacingBase = 300f
    /**
     * Toggled by flip(). These flags are read only by getShadowFlipMode, and only when the layer
     * has no shadowParams.
     */
    private var flipVertical = false
    private var flipHorizontal = false
    /**
     * Outline of the layer in view coordinates, rebuilt by updateMatrices. It drives hitTest, the
     * selection clip and the selection stroke.
     */
    private val clipPath = Path()
    /**
     * Scratch path holding one edge at a time so pathMeasure can find points along it.
     */
    private val linePath = Path()
    var outlinePath: Path? = null
    /**
     * textBoundsRect, textWidth and textHeight cache the size of the replace label text; a zero
     * width or height means it has not been measured yet.
     */
    private val textBoundsRect = Rect()
    private var textWidth = 0
    private var textHeight = 0
    /**
     * Twelve dp in whole pixels. It is added to a text layer's width, and half of it shifts the
     * text right in drawContent so the text sits centred in the padded box.
     */
    private val textPadding = (12 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    val tempRectF = RectF()
    /**
     * Centre snapshot taken by saveTransformState. It differs from layerCenterPoint, which every
     * updateMatrices call refreshes.
     */
    val layerCenter = PointF()
    var lastScale = 1f
    private val edgePoint = PointF()
    var showOutline = false
    /**
     * Set for the lifetime of the bounce animation so that a second playBounceAnimation call
     * during it does nothing.
     */
    private var animating = false
    /**
     * Reused by hitTest to rasterise clipPath into a region for point containment.
     */
    private val hitRegion = Region()

    /**
     * Copy of parentView.currentClipRect taken together with the other snapshots in
     * saveTransformState.
     */
    val savedClipRect = RectF()

    /**
     * Downscaled alpha mask of a template cutout, made by updateTemplateAlpha and drawn tinted
     * over replaceable template layers.
     */
    private var templateMaskBitmap: Bitmap? = null

    /**
     * Copy of drawMatrix stored by saveTransformState. It is not the matrix returned by
     * getOutlineMatrix, which places the outline bitmap.
     */
    @JvmField
    val outlineMatrix = Matrix()

    /**
     * Matrix that positions outlineBitmap. outlineOffsetProvider yields 0, so the offset terms in
     * updateWatermarkMatrix and updateOutlineMatrix add nothing.
     */
    private val outlineMatrixProvider = lazy { Matrix() }
    private val outlineOffsetProvider = lazy { 0 }
    var outlineBitmap: Bitmap? = null
    /**
     * View-space centre of the layer, refreshed by updateMatrices. It is the pivot for rotateBy,
     * flip, fitWidth, replaceLayer and the shadow rotation, and the anchor of the replace label.
     */
    val layerCenterPoint = PointF()
    val tempRect = RectF()
    private val pathMeasure = PathMeasure()
    val tempPoint = PointF()
    /**
     * Receives the x and y position from PathMeasure.getPosTan while the rounded clip path is
     * built.
     */
    private val tempFloats = FloatArray(2)
    var textOutlineBitmap: Bitmap? = null
    /**
     * Vertical gap, in pixels, between the replace icon and its label text.
     */
    private val labelGap = 4 * Resources.getSystem().displayMetrics.density + 0.5f
    var isDirty = false
    private val templateMaskMatrixProvider = lazy { Matrix() }
    /**
     * Colour set on the fill paint used to draw the template mask. For an alpha-only bitmap,
     * Android paints the mask in this colour.
     */
    private val templateMaskColorProvider = lazy { 0x1aff2737 }
    /**
     * View position of the bottom middle of the shadow content, found in updateShadow. It is the
     * pivot for the shadow's skew, vertical stretch and rotations.
     */
    private val lastTranslate = PointF()
    var shadowBitmapCache: Bitmap? = null
    var textLayout: StaticLayout? = null

    /**
     * Pan phase of the tiled watermark in bitmap pixels. translateBy accumulates it when not
     * dragging, and drawWatermark reduces it modulo the tile spacing.
     */
    @JvmField
    var watermarkOffsetX = 0f

    @JvmField
    var watermarkOffsetY = 0f

    /**
     * Shadow source bitmap emitted by ShadowBitmapCollector; shadowMatrix positions it, and draw
     * skips the shadow while this is null.
     */
    var shadowBitmap: Bitmap? = null

    /**
     * Layout: [0,1] centre, [2,3] top-left, [4,5] top-right, [6,7] bottom-right, [8,9]
     * bottom-left, all mapped into view coordinates. getCurrentScale and updateShadow also
     * overwrite it as scratch, so read it right after updateCorners.
     */
    private val cornerPoints = FloatArray(10)
    /**
     * Copy of cornerPoints taken at the end of updateMatrices, so handle positions survive later
     * scratch use. The rotate handle sits top-left, the scale or edit handle top-right, and the
     * move handle bottom-right.
     */
    private val pointsBuffer = FloatArray(10)
    /**
     * Maps layer pixels to view pixels. Every transform method edits it and then calls
     * updateMatrices to bring the derived state up to date.
     */
    val drawMatrix = Matrix()
    /**
     * Four dp. drawContent divides half of it by the layer scale to inset the text background by
     * the same number of view pixels at any zoom.
     */
    private val handleRadius = 4 * Resources.getSystem().displayMetrics.density + 0.5f
    /**
     * Distance from each corner at which the rounded clip path leaves an edge and curves into the
     * next one.
     */
    private val handleOffset = 6 * Resources.getSystem().displayMetrics.density + 0.5f
    /**
     * Baseline matrix. fitToCutSize and restoreMatrix set it, resetMatrix and the bounce animation
     * return drawMatrix to it, and applyWatermarkScale rescales from it.
     */
    val savedMatrix = Matrix()
    var baseScale = 1f
    var initialScale = 1f
    /**
     * Maps the padded shadow bitmap onto the layer, with the shadow's offset, skew and stretch;
     * updateShadow rebuilds it.
     */
    private val shadowMatrix = Matrix()

    /**
     * Size of the layer relative to showRect, taken as the larger of its width ratio and height
     * ratio.
     */
    @JvmField
    var fitScale = 1f
    /**
     * Six dp added to each handle icon's half-width, so a touch can land slightly outside the
     * icon.
     */
    private val touchSlop = 6 * Resources.getSystem().displayMetrics.density + 0.5f

    private val canvasProvider = lazy { Canvas() }
    /**
     * Canvas bound to the tiled watermark bitmap by createWatermarkLayer; drawWatermark draws all
     * tiles through it.
     */
    private val watermarkCanvasProvider = lazy { Canvas() }
    /**
     * Handle icons are decoded once on first use; a null decode result makes draw and
     * hitTestHandle skip that icon.
     */
    private val replaceIconProvider = lazy<Bitmap?> {
        BitmapFactory.decodeResource(parentView.resources, R.mipmap.ic_edit_text_handle)
    }
    private val rotateHandleProvider = lazy<Bitmap?> {
        BitmapFactory.decodeResource(parentView.resources, R.mipmap.ic_cutout_h)
    }
    private val editHandleProvider = lazy<Bitmap?> {
        BitmapFactory.decodeResource(parentView.resources, R.mipmap.ic_text_edit)
    }
    private val scaleHandleProvider = lazy<Bitmap?> {
        BitmapFactory.decodeResource(parentView.resources, R.mipmap.ic_cutout_v)
    }
    private val moveHandleProvider = lazy<Bitmap?> {
        BitmapFactory.decodeResource(parentView.resources, R.mipmap.ic_cut_content)
    }
    /**
     * Label drawn under the replace icon on replaceable template layers.
     */
    private val labelTextProvider =
        lazy { parentView.context.getString(R.string.key_replace) }
    /**
     * Dash pattern of 12 px on and 8 px off, used for the stroke around text layers.
     */
    private val dashPathEffectProvider = lazy {
        DashPathEffect(floatArrayOf(12f, 8f), 0f)
    }
    private val outlineColorProvider = lazy { 0xff3182f6.toInt() }
    /**
     * CLEAR transfer mode used when textColor is 0, so the glyphs punch holes through the text
     * background.
     */
    private val clearXfermodeProvider = lazy { PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
    private val outlinePaintProvider = lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val layerPaintProvider = lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val shadowPaintProvider = lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val strokePaintProvider = lazy { Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE } }
    private val labelPaintProvider = lazy { Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE } }
    /**
     * Built by TextPaintFactory; getTextPaint casts the value to TextPaint. The same paint is
     * shared by text layout, text drawing, text shadow and the watermark text.
     */
    private val textPaintProvider = lazy(TextPaintFactory(this, 0))
    private val handlePaintProvider = lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    init {
        // A watermark not being restored gets its bitmap built now, tiled or single, without
        // invalidating and without saving a matrix; a restored watermark keeps its stored bitmap.
        // A restored text-mode watermark falls through to the text branch. Text layers need the
        // layout first, because it sets layerWidth and layerHeight.
        if (layer.layerType == "watermark" && !isRestored) {
            layer.watermarkInfo?.let { info ->
                updateWatermark(info.isTiled, false, false)
            }
        } else if (isTextLayer()) {
            updateTextLayout()
            updateTextShadow()
        }
    }

    /**
     * Paints in this order: shadow, outline bitmap, content, selection stroke, template mask,
     * handles, replace label. With drawContentOnly it stops after the content, though the shadow
     * and outline are still drawn. Handle positions come from pointsBuffer, so updateMatrices must
     * have run since the last transform.
     */
    fun draw(
        canvas: Canvas, drawContentOnly: Boolean = false,
        hideLabel: Boolean = false,
        selected: Boolean = false,
        clipRect: RectF,
        showHandles: Boolean = true
    ) {
        val handlePoints = pointsBuffer

        val clipPath = clipPath

        val shadowParams = layer.shadowParams
        // The shadow needs enabled set and at least one of offset, blur or opacity nonzero.
        // Opacity 0..100 becomes an alpha, so 40 gives 102; the alpha is set back to 255 because
        // the paint is shared.
        if (shadowParams != null &&
            shadowParams.enabled && (shadowParams.translateX != 0f || shadowParams.translateY != 0f || shadowParams.blur != 0f || shadowParams.opacity != 0f)
        ) {
            canvas.save()
            canvas.clipRect(clipRect)
            shadowBitmap?.let { shadowBitmap ->
                shadowPaintProvider.value.alpha = (shadowParams.opacity / 100 * 255).toInt()
                canvas.drawBitmap(shadowBitmap, shadowMatrix, shadowPaintProvider.value)
                shadowPaintProvider.value.alpha = 255
            }
            canvas.restore()
        }

        val outlineInfo = layer.outlineInfo
        // The outline bitmap is drawn under the content with the matrix kept by
        // updateWatermarkMatrix or updateOutlineMatrix, and is skipped until a flow has produced
        // it.
        if (outlineInfo != null && outlineInfo.enable) {
            canvas.save()
            canvas.clipRect(clipRect)
            outlineBitmap?.let { outlineBitmap ->
                canvas.drawBitmap(outlineBitmap, getOutlineMatrix(), null)
            }
            canvas.restore()
        }

        if (drawContentOnly) {
            drawContent(canvas, clipRect)
            return
        }

        canvas.save()
        // A selected layer's content and stroke are clipped to the rounded clipPath.
        if (selected) {
            canvas.clipPath(clipPath)
        }
        drawContent(canvas, clipRect)
        // Text layers get the stroke whenever showOutline is set; the listed kinds get it only
        // when selected. Text strokes are dashed and others solid.
        if ((showOutline && isTextLayer()) ||
            ((isTextLayer() || isImageWatermark() || layer.layerType == "cutout" || layer.layerType == "image" || layer.layerType == "background") && selected)
        ) {
            strokePaintProvider.value.style = Paint.Style.STROKE
            strokePaintProvider.value.color = outlineColorProvider.value
            strokePaintProvider.value.pathEffect = if (isTextLayer()) {
                dashPathEffectProvider.value
            } else {
                null
            }
            canvas.drawPath(clipPath, strokePaintProvider.value)
        }
        canvas.restore()

        // Replaceable template layers get their alpha mask drawn tinted over the content.
        if (layer.canReplace && layer.isTemplateLayer) {
            canvas.save()
            canvas.clipRect(clipRect)
            templateMaskBitmap?.let { templateMaskBitmap ->
                handlePaintProvider.value.style =
                    Paint.Style.FILL
                handlePaintProvider.value.color = templateMaskColorProvider.value
                canvas.drawBitmap(templateMaskBitmap, templateMaskMatrixProvider.value, handlePaintProvider.value)
            }
            canvas.restore()
        }

        // Image-like handles: when parentView.transformType is 2, the rotate and scale icons are
        // left out and only the move icon remains.
        if ((layer.layerType == "cutout" || layer.layerType == "image" || isImageWatermark()) && selected && showHandles) {
            if (parentView.transformType != 2) {
                rotateHandleProvider.value?.let { b ->
                    canvas.drawBitmap(
                        b,
                        handlePoints[2] - b.width / 2,
                        handlePoints[3] - b.height / 2,
                        outlinePaintProvider.value
                    )
                }
                scaleHandleProvider.value?.let { b ->
                    canvas.drawBitmap(
                        b,
                        handlePoints[4] - b.width / 2,
                        handlePoints[5] - b.height / 2,
                        outlinePaintProvider.value
                    )
                }
            }
            moveHandleProvider.value?.let { b ->
                canvas.drawBitmap(
                    b,
                    handlePoints[6] - b.width / 2,
                    handlePoints[7] - b.height / 2,
                    outlinePaintProvider.value
                )
            }
        }
        // Text handles: rotate at top-left, edit at top-right except while textInfo.isEditMode is
        // set, move at bottom-right.
        if (isTextLayer() && selected) {
            rotateHandleProvider.value?.let { b ->
                canvas.drawBitmap(
                    b,
                    handlePoints[2] - b.width / 2,
                    handlePoints[3] - b.height / 2,
                    outlinePaintProvider.value
                )
            }
            val textInfo = layer.textInfo
            if (textInfo != null && !textInfo.isEditMode) {
                editHandleProvider.value?.let { b ->
                    canvas.drawBitmap(
                        b,
                        handlePoints[4] - b.width / 2,
                        handlePoints[5] - b.height / 2,
                        outlinePaintProvider.value
                    )
                }
            }
            moveHandleProvider.value?.let { b ->
                canvas.drawBitmap(
                    b,
                    handlePoints[6] - b.width / 2,
                    handlePoints[7] - b.height / 2,
                    outlinePaintProvider.value
                )
            }
        }
        // Reduces to canReplace and isTemplateLayer, with either not selected or hideLabel false.
        if ((!hideLabel && layer.canReplace && selected && layer.isTemplateLayer) ||
            (!selected && layer.canReplace && layer.isTemplateLayer)
        ) {
            val center = layerCenterPoint
            val bounds = textBoundsRect
            val text = labelTextProvider.value
            // The label's bounds are measured once and then reused from textWidth and textHeight.
            if (textHeight == 0 || textWidth == 0) {
                labelPaintProvider.value.getTextBounds(
                    text,
                    0,
                    text.length,
                    bounds
                )
                textHeight = bounds.height()
                textWidth = bounds.width()
            }
            replaceIconProvider.value?.let { bitmap ->
                canvas.save()
                canvas.clipRect(clipRect)

                val bWidth = bitmap.width
                val bHeight = bitmap.height
                // The icon and the text form one block centred vertically on layerCenterPoint,
                // with the icon above and labelGap between them.
                val totalHeight = bHeight + labelGap + textHeight

                val left = center.x - bWidth / 2
                val top = center.y - totalHeight / 2
                canvas.drawBitmap(bitmap, left, top, outlinePaintProvider.value)

                // The text's vertical centre sits textHeight/2 above the block's bottom;
                // subtracting (descent+ascent)/2 turns that centre into a baseline for drawText.
                val textBaseline =
                    (center.y + totalHeight / 2) - textHeight / 2 - (labelPaintProvider.value.descent() + labelPaintProvider.value.ascent()) / 2
                canvas.drawText(
                    text,
                    center.x - textWidth / 2,
                    textBaseline,
                    labelPaintProvider.value
                )
                canvas.restore()
            }
        }
    }

    /**
     * The cast works because TextPaintFactory builds the value stored in textPaintProvider.
     */
    fun getTextPaint(): TextPaint {
        return textPaintProvider.value as TextPaint
    }

    fun getWatermarkCanvas(): Canvas {
        return watermarkCanvasProvider.value
    }

    /**
     * Copies the current drawMatrix into savedMatrix, making it the point that resetMatrix and the
     * bounce animation return to.
     */
    fun restoreMatrix() {
        savedMatrix.set(drawMatrix)
    }

    /**
     * A touch hits when it falls inside clipPath. For layers other than text and remove_logo, it
     * must also land on a non-transparent pixel of the layer bitmap. The point is mapped through
     * the inverse of drawMatrix, so with scale 2 and translation (20,10) the touch (100,50) reads
     * pixel (40,20).
     */
    fun hitTest(x: Float, y: Float): Boolean {
        val clipPath = clipPath
        // The region's clip comes from the path bounds truncated to ints, so the containment test
        // works at whole-pixel resolution.
        clipPath.computeBounds(tempRectF, true)
        hitRegion.setEmpty()
        hitRegion.setPath(
            clipPath,
            Region(
                tempRectF.left.toInt(),
                tempRectF.top.toInt(),
                tempRectF.right.toInt(),
                tempRectF.bottom.toInt()
            )
        )
        if (hitRegion.contains(x.toInt(), y.toInt())) {
            // Text and logo layers are hit anywhere inside the path, so transparent gaps between
            // glyphs still select them.
            if (isTextLayer() || layer.layerType == "remove_logo") {
                return true
            }
            val tempMatrix = tempMatrix
            tempMatrix.reset()
            drawMatrix.invert(tempMatrix)
            val points = floatArrayOf(x, y)
            tempMatrix.mapPoints(points)

            val layerWidth: Int
            val layerHeight: Int
            // A tiled watermark's layerWidth and layerHeight can differ from the bitmap actually
            // drawn, so its bounds come from the bitmap itself.
            if (isTiledWatermark()) {
                layerWidth = layer.layerBitmap.width
                layerHeight = layer.layerBitmap.height
            } else {
                layerWidth = layer.layerWidth
                layerHeight = layer.layerHeight
            }

            // The bounds check keeps getPixel inside the bitmap; the catch covers any remaining
            // case, such as a layer size larger than the bitmap, and treats it as a miss.
            if (points[0] < 0 || points[1] < 0 ||
                points[0] >= layerWidth || points[1] >= layerHeight
            ) {
                return false
            }
            try {
                val a = Color.alpha(
                    layer.layerBitmap.getPixel(
                        points[0].toInt(),
                        points[1].toInt()
                    )
                )
                if (a == 0) {
                    return false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
            return true
        }
        return false
    }

    /**
     * Picks a target rect in view coordinates according to the layer kind, then builds savedMatrix
     * as a translate to the rect's top-left followed by a scale from layer size to rect size.
     * drawMatrix copies it. Afterwards updateMatrices, saveTransformState and clearCaches bring
     * the corners, the snapshots and the shadow and outline bitmaps in line with the new
     * placement.
     */
    fun fitToCutSize(cutSize: CutSize, fitByRect: Boolean) {
        // Backgrounds and replaceable layers keep their stored position. Backgrounds are scaled by
        // the bitmap size and others by cutSize; with showRect 1000x800 at the origin and a
        // 2000x1600 background, factors are 0.5 and layerX 200 maps to left 100.
        val destRect: RectF = if (layer.layerType == "background" || layer.canReplace) {
            val widthFactor = showRect.width() /
                    (if (layer.layerType == "background") layer.layerBitmap.width else cutSize.width)
            val heightFactor = showRect.height() /
                    (if (layer.layerType == "background") layer.layerBitmap.height else cutSize.height)

            val l = showRect.left + layer.layerX * widthFactor
            val t = showRect.top + layer.layerY * heightFactor
            val r = l + layer.layerWidth * widthFactor
            val b = t + layer.layerHeight * heightFactor
            RectF(l, t, r, b)
        } else {
            // A logo keeps its natural pixel size and sits in the bottom-right corner of showRect,
            // inset by 16 dp.
            if (layer.layerType == "remove_logo") {
                val logoBitmap = layer.layerBitmap
                val padding = 16 * Resources.getSystem().displayMetrics.density + 0.5f
                val left = showRect.right - logoBitmap.width - padding
                val top = showRect.bottom - logoBitmap.height - padding
                RectF(left, top, left + logoBitmap.width, top + logoBitmap.height)
            } else if (isTextLayer()) {
                // Text keeps the size its layout gave it and is centred in showRect.
                val left = showRect.centerX() - layer.layerWidth / 2
                val top = showRect.centerY() - layer.layerHeight / 2
                RectF(left, top, left + layer.layerWidth, top + layer.layerHeight)
            } else if (layer.layerType == "image") {
                // Images fit inside a fraction of showRect when fitByRect is set; otherwise they
                // fill the whole showRect, aspect ratio not kept.
                if (fitByRect) getCutoutRect(showRect) else RectF(showRect)
            } else if (layer.fitXY) {
                computeFitRect(cutSize, showRect)
            } else {
                getCutoutRect(showRect)
            }
        }

        // Both matrices are reset so the placement starts from identity rather than composing with
        // the old transform.
        val matrix = drawMatrix
        matrix.reset()
        savedMatrix.reset()

        savedMatrix.postTranslate(destRect.left, destRect.top)
        computeScale(destRect)

        // The x and y scales are independent, so the layer stretches if the target rect's aspect
        // differs from the layer's own.
        val scaleX = 1f * destRect.width() / layer.layerWidth
        val scaleY = 1f * destRect.height() / layer.layerHeight
        val widthScale = destRect.width() / showRect.width()
        // The larger of the width ratio and the height ratio; a 500x300 target in an 800-high,
        // 1000-wide showRect gives 0.5 against 0.375, so 0.5.
        fitScale = if (destRect.height() > showRect.height() * widthScale) {
            destRect.height() / showRect.height()
        } else {
            widthScale
        }

        // Scaling about the target's top-left keeps the translated origin fixed, so the layer
        // spans exactly destRect.
        savedMatrix.postScale(scaleX, scaleY, destRect.left, destRect.top)
        matrix.set(savedMatrix)

        updateMatrices()
        saveTransformState()
        clearCaches()
    }

    /**
     * Mode 1 and not tiled: one image watermark, transformed like an image layer.
     */
    fun isImageWatermark(): Boolean {
        val watermarkInfo = layer.watermarkInfo
        return layer.layerType == "watermark" && watermarkInfo != null
                && watermarkInfo.mode == 1 && !watermarkInfo.isTiled
    }

    /**
     * Text layers, plus mode-0 watermarks that are not tiled, which are laid out and drawn as
     * text.
     */
    fun isTextLayer(): Boolean {
        val watermarkInfo = layer.watermarkInfo
        return layer.layerType == "text" || (
                layer.layerType == "watermark" && watermarkInfo != null
                        && watermarkInfo.mode == 0 && !watermarkInfo.isTiled)
    }

    /**
     * Tiled watermarks are one large generated bitmap; rotateBy ignores them, and scaling and
     * panning have their own paths.
     */
    fun isTiledWatermark(): Boolean {
        val watermarkInfo = layer.watermarkInfo
        return layer.layerType == "watermark" && watermarkInfo != null && watermarkInfo.isTiled
    }

    /**
     * Encodes the flip state as 0 for none, 3 for both axes, and 1 or 2 for one axis. With
     * shadowParams it uses the shadow's own flags, horizontal alone giving 2 and vertical alone
     * giving 1; without it, it uses the flags toggled by flip().
     */
    fun getShadowFlipMode(): Int {
        return if (layer.shadowParams == null) {
            if (flipVertical && flipHorizontal) {
                3
            } else if (flipVertical && !flipHorizontal) {
                2
            } else if (!flipVertical && flipHorizontal) {
                1
            } else {
                0
            }
        } else {
            val horizontal = layer.shadowParams!!.isFlipHorizontal
            val vertical = layer.shadowParams!!.isFlipVertical
            if (horizontal && vertical) {
                3
            } else if (horizontal && !vertical) {
                2
            } else if (!horizontal && vertical) {
                1
            } else {
                0
            }
        }
    }

    /**
     * Fills cornerPoints with the centre and the four corners, clockwise from top-left, and maps
     * them through drawMatrix.
     */
    fun updateCorners() {
        val textLayer = isTextLayer()
        val drawMatrix = drawMatrix

        // Text layers use layerWidth and layerHeight from the layout; all other layers use the
        // bitmap's own dimensions.
        if (textLayer) {
            cornerPoints[0] = layer.layerWidth * 0.5f
            cornerPoints[1] = layer.layerHeight * 0.5f
            cornerPoints[2] = 0f
            cornerPoints[3] = 0f
            cornerPoints[4] = layer.layerWidth.toFloat()
            cornerPoints[5] = 0f
            cornerPoints[6] = layer.layerWidth.toFloat()
            cornerPoints[7] = layer.layerHeight.toFloat()
            cornerPoints[8] = 0f
            cornerPoints[9] = layer.layerHeight.toFloat()
            drawMatrix.mapPoints(cornerPoints)
        } else {
            val bitmap = layer.layerBitmap
            cornerPoints[0] = bitmap.width * 0.5f
            cornerPoints[1] = bitmap.height * 0.5f
            cornerPoints[2] = 0f
            cornerPoints[3] = 0f
            cornerPoints[4] = bitmap.width.toFloat()
            cornerPoints[5] = 0f
            cornerPoints[6] = bitmap.width.toFloat()
            cornerPoints[7] = bitmap.height.toFloat()
            cornerPoints[8] = 0f
            cornerPoints[9] = bitmap.height.toFloat()
            drawMatrix.mapPoints(cornerPoints)
        }
    }

    /**
     * Drops every derived bitmap and starts rebuilding the outline and shadow bitmaps, plus the
     * text outline for text layers. Until the flows emit, draw finds those fields null and skips
     * the shadow and outline.
     */
    fun clearCaches() {
        shadowBitmapCache = null
        textOutlineBitmap = null
        shadowBitmap = null
        outlineBitmap = null
        outlinePath = null
        // Each rebuild starts from the layer's current bitmap and size, so call this after they
        // change.
        updateOutline()
        updateShadowBitmap()
        if (isTextLayer()) updateTextOutline()
    }

    /**
     * Replaces the layer bitmap with a blank one 1.5 times the clip rect, so rotated or panned
     * tiles still cover the visible area. The matrix starts at the scale where this bitmap exactly
     * covers the clip rect, and that scale becomes minWatermarkScale. With keepMatrix, the
     * previous untiled matrix is stored in watermarkInfo so a later switch back to a single
     * watermark can restore it.
     */
    fun createWatermarkLayer(info: WatermarkInfo, keepMatrix: Boolean) {
        val clipRect = parentView.currentClipRect
        // For an 800x600 clip rect the bitmap is 1200x900, the scale is 800/1200 = 0.667, and the
        // bitmap's 800x600 on-screen size starts exactly at the clip rect's corner.
        val width = (clipRect.width() * 1.5f).toInt()
        val height = (clipRect.height() * 1.5f).toInt()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        layer.layerBitmap = bitmap
        layer.layerWidth = bitmap.width
        layer.layerHeight = bitmap.height

        val widthScale = clipRect.width() / width.toFloat()
        val heightScale = clipRect.height() / height.toFloat()
        val scale = max(widthScale, heightScale)
        val centeredX = clipRect.centerX() - (width * scale) * 0.5f
        val centeredY = clipRect.centerY() - (height * scale) * 0.5f

        val drawMatrix = drawMatrix
        // watermarkInfo is replaced by a copy marked tiled rather than changed in place; the
        // incoming info still supplies the scale below.
        if (keepMatrix) {
            val values = FloatArray(9)
            drawMatrix.getValues(values)
            layer.watermarkInfo = info.copy(isTiled = true, unTiledWatermarkMatrix = values)
        } else {
            layer.watermarkInfo = info.copy(isTiled = true)
        }
        drawMatrix.reset()
        drawMatrix.postTranslate(centeredX, centeredY)
        drawMatrix.postScale(scale, scale, centeredX, centeredY)
        // Recorded before applyWatermarkScale, which maps its 0..1 value between this and
        // maxWatermarkScale.
        minWatermarkScale = scale

        // With fromSlider 0, this fit matrix becomes savedMatrix, the baseline later slider moves
        // rescale from.
        applyWatermarkScale(info.watermarkScale, 0)
        // Binds the watermark canvas to the new bitmap, so drawWatermark draws into it.
        getWatermarkCanvas().setBitmap(layer.layerBitmap)
    }

    /**
     * Rotates about the layer's on-screen centre; tiled watermarks are left unchanged.
     */
    fun rotateBy(angle: Float) {
        if (isTiledWatermark()) return
        // Refreshes layerCenterPoint first, so the pivot matches the current matrix.
        updateMatrices()
        val center = layerCenterPoint
        val centerX = center.x
        val centerY = center.y
        drawMatrix.postRotate(angle, centerX, centerY)
        // For watermarks the angle is stored as the negative of the rotation AppHelper reads from
        // the matrix, which is what updateWatermark later combines with the matrix rotation.
        val rotation = with(AppHelper) { drawMatrix.getRotation() }
        if (layer.layerType == "watermark") {
            layer.watermarkInfo = layer.watermarkInfo?.copy(watermarkAngle = -rotation)
        }
        updateMatrices()
    }

    /**
     * Mirrors the layer on the canvas about its middle: left to right with horizontal, else top to
     * bottom, however it is turned.
     */
    fun flip(horizontal: Boolean) {
        // Refreshes layerCenterPoint first so the mirror pivot is current; the toggled flags feed
        // getShadowFlipMode.
        updateMatrices()
        val center = layerCenterPoint
        if (horizontal) {
            flipHorizontal = !flipHorizontal
            drawMatrix.postScale(-1f, 1f, center.x, center.y)
        } else {
            flipVertical = !flipVertical
            drawMatrix.postScale(1f, -1f, center.x, center.y)
        }
        updateMatrices()
    }

    /**
     * rawScale multiplies the current scale, about the given pivot. For text the result is clamped
     * to an absolute scale of at least 0.2 unless ignoreTextMinScale is set. A tiled watermark in
     * watermark mode is clamped between minWatermarkScale and maxWatermarkScale and scaled about
     * the clip rect's centre instead.
     */
    fun scaleTo(
        rawScale: Float, pivotX: Float, pivotY: Float,
        ignoreTextMinScale: Boolean = false,
        useWatermarkMode: Boolean
    ) {
        var scale = rawScale

        // Dividing by the current scale turns the absolute floor into a factor; at scale 0.5 any
        // factor below 0.4 becomes 0.4, giving 0.2.
        if (isTextLayer() && !ignoreTextMinScale) {
            val minAllowed = 0.2f / getCurrentScale()
            if (scale < minAllowed) {
                scale = minAllowed
            }
        }

        if (isTiledWatermark()) {
            if (useWatermarkMode) {
                var finalScale = scale
                val currentScale = getCurrentScale()
                // The same conversion for the watermark bounds: the factor is kept so the
                // resulting absolute scale stays within [minWatermarkScale, maxWatermarkScale].
                val minScaleAdj = minWatermarkScale / currentScale
                if (finalScale < minScaleAdj) finalScale = minScaleAdj
                val maxScaleAdj = maxWatermarkScale / currentScale
                if (finalScale > maxScaleAdj) finalScale = maxScaleAdj

                drawMatrix.postScale(
                    finalScale,
                    finalScale,
                    parentView.currentClipRect.centerX(),
                    parentView.currentClipRect.centerY()
                )
                val newScale = with(AppHelper) { drawMatrix.getScale() }
                val minScale = minWatermarkScale
                // Converts the new scale back to slider units; with min 0.667 and max 3, a scale
                // of 1.833 gives 0.5. The value is stored in watermarkInfo and pushed to the
                // view's listener.
                val normalizedScale = (newScale - minScale) / (maxWatermarkScale - minScale)
                layer.watermarkInfo = layer.watermarkInfo?.copy(
                    watermarkScale = normalizedScale
                )
                (parentView as? TransformView)?.transformActionListener?.setScale(normalizedScale)
            } else {
                // Without watermark mode a tiled watermark scales freely about the given pivot,
                // with no clamping.
                drawMatrix.postScale(scale, scale, pivotX, pivotY)
            }
        } else {
            drawMatrix.postScale(scale, scale, pivotX, pivotY)
        }
        updateMatrices()
    }

    /**
     * Sets or clears the shadow layer on the shared text paint from textInfo.textShadow; with no
     * shadow or a disabled one, the radius and colour are zeroed.
     */
    fun updateTextShadow() {
        val textShadow = layer.textInfo?.textShadow
        if (textShadow != null && textShadow.enabled) {
            val colorStr = textShadow.color
            // An empty or unparsable colour leaves Int.MIN_VALUE, whose red, green and blue are
            // all 0, so the shadow comes out black at the chosen opacity.
            var shadowColor = Int.MIN_VALUE
            if (!colorStr.isNullOrEmpty()) {
                try {
                    shadowColor = Color.parseColor(if (colorStr.startsWith("#")) colorStr else "#$colorStr")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Opacity 0..100 becomes 0..255, so 50 gives 127; the parsed colour's own alpha is
            // replaced.
            val alpha = (255 * textShadow.opacity / 100).toInt()
            val finalColor = Color.argb(alpha, Color.red(shadowColor), Color.green(shadowColor), Color.blue(shadowColor))
            // Blur and offsets are divided by 10, so a stored offset of 30 moves the shadow 3 px
            // in layer units.
            getTextPaint().setShadowLayer(
                textShadow.blur / shadowBlurScale,
                textShadow.translateX / shadowOffsetScale,
                textShadow.translateY / shadowOffsetScale,
                finalColor
            )
        } else {
            getTextPaint().setShadowLayer(0f, 0f, 0f, 0)
        }
    }

    /**
     * Snapshots the current placement into layerCenter, lastScale, outlineMatrix and
     * savedClipRect.
     */
    fun saveTransformState() {
        updateCorners()
        // The centre has to be read before getCurrentScale, which overwrites cornerPoints with
        // matrix values.
        layerCenter.set(cornerPoints[0], cornerPoints[1])
        lastScale = getCurrentScale()
        outlineMatrix.set(drawMatrix)
        savedClipRect.set(parentView.currentClipRect)
    }

    /**
     * Shrinks the layer to 95% and eases it back to full size over 200 ms, then runs endRunnable.
     * Each frame rebuilds from savedMatrix, so the animation leaves the matrix as it was. The
     * scale has no pivot, so it is taken about the view origin.
     */
    @SuppressLint("Recycle")
    fun playBounceAnimation(endRunnable: () -> Unit) {
        // A second call while the animation runs neither vibrates nor restarts the animation, and
        // its endRunnable is never run.
        if (animating) {
            return
        }
        parentView.vibrate()
        // Stores the pre-animation matrix as the base each frame scales from.
        restoreMatrix()
        val xScaleAnim = ValueAnimator.ofFloat(0.95f, 1f)
        xScaleAnim.duration = 200
        xScaleAnim.interpolator = AccelerateDecelerateInterpolator()
        xScaleAnim.addUpdateListener { animation: ValueAnimator? ->
            val scaleFactor = animation?.animatedValue as Float
            drawMatrix.set(savedMatrix)
            drawMatrix.postScale(scaleFactor, scaleFactor)
            updateMatrices()
            parentView.invalidate()
        }
        xScaleAnim.addListener(object : AnimatorListenerAdapter() {
            // The flag is set when the animator reports its start and cleared at the end, just
            // before endRunnable runs.
            override fun onAnimationStart(animation: Animator) {
                animating = true
            }

            override fun onAnimationEnd(animation: Animator) {
                animating = false
                endRunnable.invoke()
            }
        })
        xScaleAnim.start()
    }

    /**
     * Builds a record from a copy of drawMatrix plus the bitmap centre's offset from the clip
     * rect's centre in view pixels. The centre uses the bitmap size even for text layers.
     */
    fun toLayerRecord(isEraserMode: Boolean, clipRect: RectF): LayerRecord {
        val layerBitmap = layer.layerBitmap
        val points = floatArrayOf(layerBitmap.width * 0.5f, layerBitmap.height * 0.5f)
        val currentDrawMatrix = Matrix(drawMatrix)
        drawMatrix.mapPoints(points)
        return layer.toLayerRecord(
            currentDrawMatrix,
            isEraserMode,
            showOutline,
            points[0] - clipRect.centerX(),
            points[1] - clipRect.centerY()
        )
    }

    /**
     * Moves the layer by a view-space delta. For a tiled watermark, a drag moves the whole
     * generated bitmap. Otherwise the delta is divided by the scale and added to the tile phase
     * before the tiles are redrawn, so at scale 0.5 a 10 px move shifts them 20 bitmap pixels.
     */
    fun translateBy(dx: Float, dy: Float, isDragging: Boolean) {
        if (isTiledWatermark()) {
            if (isDragging) {
                drawMatrix.postTranslate(dx, dy)
                updateMatrices()
            } else {
                val scale = with(AppHelper) { drawMatrix.getScale() }
                watermarkOffsetX += dx / scale
                watermarkOffsetY += dy / scale
                layer.watermarkInfo?.apply { drawWatermark(this) }
            }
        } else {
            drawMatrix.postTranslate(dx, dy)
            updateMatrices()
        }
    }

    /**
     * With keepTransform, the matrix shifts by the change in stored layer position times the
     * matrix's scale entries, so the new layer keeps its placement in cut-size coordinates.
     * Otherwise the new bitmap is scaled so its longer side matches the old layer's on-screen
     * longer side, then recentred on the old centre.
     */
    fun replaceLayer(
        newLayer: CutoutLayer,
        cutSize: CutSize,
        clipRect: RectF,
        keepTransform: Boolean
    ) {
        if (keepTransform) {
            val values = FloatArray(9)
            drawMatrix.getValues(values)
            val scaleX = values[Matrix.MSCALE_X]
            drawMatrix.getValues(values)
            val scaleY = values[Matrix.MSCALE_Y]
            // With scale 0.5 and layerX going from 200 to 300, the layer moves 50 view pixels
            // right.
            drawMatrix.postTranslate(
                scaleX  * (newLayer.layerX - layer.layerX),
                scaleY * (newLayer.layerY - layer.layerY)
            )
            layer = newLayer
            // fitScale is recomputed from the new layer's size and the unchanged matrix scale.
            fitScale = computeFitScale()
            saveTransformState()
            updateMatrices()
            clearCaches()
            parentView.invalidate()
        } else {
            // Old bitmap 400x200 at scale 0.5 shows as 200x100. A new 1000x500 bitmap needs scale
            // 200/1000 = 0.2, so the factor is 0.2/0.5 = 0.4.
            val oldBitmap = layer.layerBitmap
            val newBitmap = newLayer.layerBitmap

            val currentWidth = oldBitmap.width * getCurrentScale()
            val currentHeight = oldBitmap.height * getCurrentScale()

            val maxDimension = if (newBitmap.width > newBitmap.height) {
                newBitmap.width.toFloat()
            } else {
                newBitmap.height.toFloat()
            }
            val newMaxDimension = if (currentWidth > currentHeight) {
                currentWidth / maxDimension
            } else {
                currentHeight / maxDimension
            }
            val scaleFactor = newMaxDimension / getCurrentScale()

            layer = newLayer
            // The scale has no pivot and moves the layer, which is why the centre is corrected
            // right after.
            drawMatrix.postScale(scaleFactor, scaleFactor)

            newLayer.layerBitmap.let {
                val points = floatArrayOf(it.width * 0.5f, it.height * 0.5f)
                drawMatrix.mapPoints(points)
                val center = layerCenterPoint
                // layerCenterPoint still holds the old centre here, because updateMatrices has not
                // run since the old matrix.
                drawMatrix.postTranslate(center.x - points[0], center.y - points[1])
            }
            saveTransformState()
            updateMatrices()
            clearCaches()
            parentView.invalidate()
        }
    }

    /**
     * Scales the layer about its centre to a fitted absolute scale, and records the scale argument
     * in fitScale.
     */
    fun fitWidth(scale: Float, cutSize: CutSize, clipRect: RectF) {
        var widthScale: Float
        // At original size the layer fits inside the clip rect shrunk by scale, keeping aspect.
        // For a 1000x800 clip, scale 0.9 and a 2000x1000 layer: 900/2000 = 0.45, and the height of
        // 450 stays under 720.
        if (cutSize.isOriginalSize()) {
            widthScale = clipRect.width() * scale / layer.layerWidth
            if (layer.layerHeight * widthScale > clipRect.height() * scale) {
                widthScale = clipRect.height() * scale / layer.layerHeight
            }
        } else {
            // Other cut sizes use the fit scale for the cutout rect inside the clip rect.
            widthScale = computeScale(getCutoutRect(clipRect))
        }

        fitScale = scale
        val currentScale = with(AppHelper) { drawMatrix.getScale() }
        // The target is absolute, so it is divided by the current scale to get the factor
        // postScale needs.
        val targetScale = widthScale / currentScale
        val center = layerCenterPoint
        drawMatrix.postScale(targetScale, targetScale, center.x, center.y)
        updateMatrices()
        parentView.invalidate()
    }

    /**
     * Replaces the matrix so the bitmap covers rect, centred, with overflow cropped. A 500x500
     * bitmap in a 1000x500 rect gets scale 2 and top -250.
     */
    fun fitRect(rect: RectF) {
        val drawMatrix = drawMatrix
        drawMatrix.reset()

        val bitmap = layer.layerBitmap
        val widthScale = rect.width() * 1f / bitmap.width
        val heightScale = rect.height() * 1f / bitmap.height

        // max chooses covering over fitting; computeScale does the fitting case.
        val scale = max(widthScale, heightScale)
        val left = rect.centerX() - (bitmap.width * scale) * 0.5f
        val top = rect.centerY() - (bitmap.height * scale) * 0.5f

        drawMatrix.postTranslate(left, top)
        drawMatrix.postScale(scale, scale, left, top)
        updateMatrices()
        parentView.invalidate()
    }

    /**
     * Builds the StaticLayout for the text and sets layerWidth and layerHeight from it. Empty or
     * missing text returns early, keeping the previous layout and size.
     */
    fun updateTextLayout() {
        val text = layer.textInfo?.text
        if (text == null || text.isEmpty()) {
            return
        }
        val input = layer.textInfo?.text ?: ""
        val paint = getTextPaint()

        val lines = input.split("\n")
        // The layout width is the widest explicit line, rounded up to an int.
        val maxWidth = lines.mapNotNull { line ->
            paint.measureText(line)
        }.maxOrNull() ?: 0f
        val width = maxWidth
        // Gravity maps to alignment: START with CENTER_VERTICAL is normal, END with
        // CENTER_VERTICAL is opposite, and anything else is centred.
        val interval = if (layer.textInfo?.textAlignment == (Gravity.START or Gravity.CENTER_VERTICAL)) {
            Layout.Alignment.ALIGN_NORMAL
        } else if (layer.textInfo?.textAlignment == (Gravity.END or Gravity.CENTER_VERTICAL)) {
            Layout.Alignment.ALIGN_OPPOSITE
        } else {
            Layout.Alignment.ALIGN_CENTER
        }
        // With the width equal to the widest line, explicit newlines are the only line breaks.
        // Line spacing is 1x with no extra, and font padding is left out, so the height is just
        // the lines.
        val layout = StaticLayout.Builder.obtain(
            layer.textInfo?.text ?: "",
            0, layer.textInfo?.text?.length ?: 0,
            getTextPaint(), ceil(width).toInt()
        ).setAlignment(interval)
            .setLineSpacing(
                0f,
                1f
            ).setIncludePad(false).build()

        var heightPadding = 0f
        if (layer.textInfo?.isFontAdjustBaseline == true) {
            val fontMetrics = getTextPaint().fontMetrics
            // Half the font's line height minus its descent; with ascent -40 and descent 10 this
            // is 25 - 10 = 15 px added to the height.
            heightPadding = ((fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent)
        }

        // The padding widens the box; drawContent moves the text right by half of it.
        layer.layerWidth = layout.width + textPadding
        layer.layerHeight = layout.height + heightPadding.toInt()
        textLayout = layout
        updateTextOutline()
    }

    /**
     * Sets the matrix scale from a 0..1 value, linear between minWatermarkScale and
     * maxWatermarkScale, about the clip rect's centre. With fromSlider 0 the current matrix
     * becomes the new baseline. Any other value rescales from the earlier baseline, so repeated
     * slider events replace each other instead of compounding.
     */
    fun applyWatermarkScale(rawValue: Float, fromSlider: Int) {
        val matrix = drawMatrix
        if (fromSlider == 0) {
            savedMatrix.set(matrix)
        }
        // Starting from the baseline makes the result depend only on rawValue, not on earlier
        // calls.
        matrix.set(savedMatrix)

        val scale = with(AppHelper) { matrix.getScale() }
        val minScale = minWatermarkScale
        val maxScale = maxWatermarkScale
        // With min 0.667 and raw 0.5 this is 1.833; a baseline scale of 0.667 gives a factor of
        // 2.75.
        val scaledValue = (maxScale - minScale) * rawValue + minScale
        val targetScale = scaledValue / scale
        matrix.postScale(
            targetScale,
            targetScale,
            parentView.currentClipRect.centerX(),
            parentView.currentClipRect.centerY()
        )

        // The stored value is rawValue recomputed through the same linear map, equal to it up to
        // float rounding.
        val minScaleVal = minWatermarkScale
        val range = maxWatermarkScale - minScaleVal
        val normalized = (scaledValue - minScaleVal) / range
        layer.watermarkInfo?.let {
            layer.watermarkInfo =
                it.copy(
                    watermarkScale = normalized
                )
        }
    }

    /**
     * Returns a rect centred in rect, with the bitmap's aspect ratio, fitted inside a fraction of
     * rect's size: 0.3 for image watermarks, else parentView.cutoutScaleFactor. With rect
     * 1000x800, ratio 0.3 and a 400x800 bitmap: width 300 gives height 600, above 240, so it
     * becomes 120x240.
     */
    fun getCutoutRect(rect: RectF): RectF {
        val ratio = if (isImageWatermark()) {
            0.3f
        } else {
            parentView.cutoutScaleFactor
        }

        var width = rect.width() * ratio
        var height = width * layer.layerBitmap.height / layer.layerBitmap.width

        if (height > rect.height() * ratio) {
            height = rect.height() * ratio
            width = height * layer.layerBitmap.width / layer.layerBitmap.height
        }

        val halfWidth = width / 2
        val halfHeight = height / 2
        return RectF(
            rect.centerX() - halfWidth,
            rect.centerY() - halfHeight,
            rect.centerX() + halfWidth,
            rect.centerY() + halfHeight
        )
    }

    /**
     * Switches the watermark between tiled and single. Tiled builds and fills a new bitmap. Single
     * copies the watermark image into a mutable ARGB_8888 layer bitmap when there is one, restores
     * the stored untiled matrix if present, and rotates it using watermarkAngle and the current
     * matrix rotation.
     */
    fun updateWatermark(
        useWatermarkMode: Boolean,
        invalidate: Boolean,
        keepMatrix: Boolean
    ) {
        // Layers without watermarkInfo are left as they are.
        val currentWatermarkInfo = layer.watermarkInfo ?: return
        if (useWatermarkMode) {
            createWatermarkLayer(currentWatermarkInfo, keepMatrix)
            drawWatermark(currentWatermarkInfo)
        } else {
            // Cleared first, so isTextLayer and isImageWatermark treat the layer as untiled for
            // the rest of this call.
            layer.watermarkInfo = currentWatermarkInfo.copy(isTiled = false)
            currentWatermarkInfo.watermarkBitmap?.let {
                // The copy is mutable and separate from watermarkBitmap, so edits to the layer
                // bitmap do not touch the watermark source.
                layer.layerBitmap = it.copy(Bitmap.Config.ARGB_8888, true)
                layer.layerWidth = it.width
                layer.layerHeight = it.height
            }
            val watermarkMatrix = currentWatermarkInfo.unTiledWatermarkMatrix
            if (watermarkMatrix != null) {
                drawMatrix.reset()
                drawMatrix.setValues(watermarkMatrix)
            }
            val rotation = with(AppHelper) { drawMatrix.getRotation() }
            val angle = -currentWatermarkInfo.watermarkAngle - rotation
            val target = layerCenterPoint
            // The pivot is layerCenterPoint from the last updateMatrices, before the matrix above
            // was restored.
            drawMatrix.postRotate(360f - angle, target.x, target.y)
            // Re-lays out the text, which for a text-mode watermark sets the layer size; without
            // text it returns early.
            updateTextLayout()
        }
        updateMatrices()
        if (invalidate) {
            parentView.invalidate()
        }
    }

    /**
     * Maps the layer's stored position and size from cut-size coordinates into rect. The cut size
     * is first capped at 2048 on its longer side, keeping aspect: 4096x3000 becomes 2048x1500,
     * using integer division.
     */
    fun computeFitRect(cutSize: CutSize, rect: RectF): RectF {
        var width = cutSize.width
        var height = cutSize.height

        val maxDimension = 2048
        if (width > maxDimension || height > maxDimension) {
            if (width > height) {
                height = maxDimension * height / width
                width = maxDimension
            } else {
                width = maxDimension * width / height
                height = maxDimension
            }
        }

        val scaleX = rect.width() * 1f / width
        val scaleY = rect.height() * 1f / height
        val left = rect.left + layer.layerX * scaleX
        val top = rect.top + layer.layerY * scaleY
        val right = left + layer.layerWidth * scaleX
        val bottom = top + layer.layerHeight * scaleY

        return RectF(left, top, right, bottom)
    }

    /**
     * Returns drawMatrix to the baseline; updateMatrices has to be called afterwards to refresh
     * the derived state.
     */
    fun resetMatrix() {
        drawMatrix.set(savedMatrix)
    }

    /**
     * Rebuilds everything derived from drawMatrix: the corners, the centre, clipPath, the handle
     * positions, and the shadow, outline and template-mask matrices. Any method that changes
     * drawMatrix must call it before the next draw, hitTest or hitTestHandle.
     */
    fun updateMatrices() {
        updateCorners()
        val points = cornerPoints

        layerCenterPoint.set(points[0], points[1])

        val type = layer.layerType
        val path = clipPath
        // Backgrounds, logos, and layers not shown as cutouts get a plain four-corner outline.
        if (!showAsCutout || type == "background" || type == "remove_logo") {
            path.reset()
            path.moveTo(points[2], points[3])
            path.lineTo(points[4], points[5])
            path.lineTo(points[6], points[7])
            path.lineTo(points[8], points[9])
            path.close()
        } else {
            // Otherwise each edge is cut back by handleOffset at both ends, and each corner is
            // bridged by a quadratic curve with the corner as control point, giving rounded
            // corners.
            path.reset()
            val line = linePath
            line.reset()
            line.moveTo(points[2], points[3])
            line.lineTo(points[4], points[5])

            val measure = pathMeasure
            measure.setPath(line, false)
            // getPosTan clamps the distance to the edge length, so very short edges leave almost
            // no straight segment.
            measure.getPosTan(handleOffset, tempFloats, null)
            path.moveTo(tempFloats[0], tempFloats[1])
            edgePoint.set(tempFloats[0], tempFloats[1])

            measure.getPosTan(measure.length - handleOffset, tempFloats, null)
            path.lineTo(tempFloats[0], tempFloats[1])

            line.reset()
            line.moveTo(points[4], points[5])
            line.lineTo(points[6], points[7])

            measure.setPath(line, false)
            measure.getPosTan(handleOffset, tempFloats, null)

            path.quadTo(
                points[4],
                points[5], tempFloats[0], tempFloats[1]
            )

            measure.getPosTan(measure.length - handleOffset, tempFloats, null)

            path.lineTo(tempFloats[0], tempFloats[1])

            line.reset()

            line.moveTo(points[6], points[7])

            line.lineTo(points[8], points[9])

            measure.setPath(line, false)

            measure.getPosTan(handleOffset, tempFloats, null)

            path.quadTo(
                points[6],
                points[7], tempFloats[0], tempFloats[1]
            )

            measure.getPosTan(measure.length - handleOffset, tempFloats, null)

            path.lineTo(tempFloats[0], tempFloats[1])

            line.reset()

            line.moveTo(points[8], points[9])

            line.lineTo(points[2], points[3])

            measure.setPath(line, false)

            measure.getPosTan(handleOffset, tempFloats, null)
            path.quadTo(points[8], points[9], tempFloats[0], tempFloats[1])
            measure.getPosTan(measure.length - handleOffset, tempFloats, null)
            path.lineTo(tempFloats[0], tempFloats[1])
            // Rounds the last corner back to edgePoint, the point where the path started.
            path.quadTo(points[2], points[3], edgePoint.x, edgePoint.y)
            path.close()
        }

        // Copied before updateShadow runs, because it overwrites cornerPoints[0] and [1].
        System.arraycopy(points, 0, pointsBuffer, 0, points.size)
        // The order matters: each of these reads drawMatrix and layerCenterPoint, which are
        // current only now.
        updateShadow()
        updateWatermarkMatrix()
        updateOutlineMatrix()
        updateTemplateMask()
    }

    /**
     * Returns the uniform scale that fits the layer inside rect: the height ratio when rect is
     * relatively wider, else the width ratio. A 300x200 rect and a 100x100 layer give 2.
     */
    fun computeScale(rect: RectF): Float {
        var rectAspect = 1f * rect.width() / rect.height()
        var layerAspect = 1f * layer.layerWidth / layer.layerHeight
        return if (rectAspect > layerAspect) {
            1f * rect.height() / layer.layerHeight
        } else {
            1f * rect.width() / layer.layerWidth
        }
    }

    /**
     * For non-text layers, places the outline bitmap on the layer: drawMatrix, then a scale from
     * the outline's inner area to layer size. Returns early until an outline bitmap exists.
     */
    fun updateWatermarkMatrix() {
        if (isTextLayer() || outlineBitmap == null) return
        getOutlineMatrix().set(drawMatrix)
        // Assumes an offset-wide border on each side of the outline bitmap; with offset 0 this is
        // just layer size over bitmap size.
        val scaleX = layer.layerWidth / (outlineBitmap!!.width - getOutlineOffset() * 2).toFloat()
        val scaleY =
            layer.layerHeight / (outlineBitmap!!.height - getOutlineOffset() * 2).toFloat()
        getOutlineMatrix().preScale(scaleX, scaleY)
        getOutlineMatrix().preTranslate(
            -getOutlineOffset().toFloat(),
            -getOutlineOffset().toFloat()
        )
    }

    /**
     * The same larger-of-two-ratios rule as fitToCutSize, but from the layer size at the current
     * matrix scale.
     */
    fun computeFitScale(): Float {
        val scale = with(AppHelper) { drawMatrix.getScale() }
        val scaledWidth = layer.layerWidth * scale
        val scaledHeight = layer.layerHeight * scale

        val rect = showRect
        val widthRatio = scaledWidth / rect.width()

        return if (scaledHeight > rect.height() * widthRatio) {
            scaledHeight / rect.height()
        } else {
            widthRatio
        }
    }

    /**
     * Places the shadow bitmap over the layer, moves it by the shadow offset, and skews and
     * stretches it about its bottom-middle point. It also sets a vertical gradient shader whose
     * top fades as the shadow's vertical scale moves away from the layer's. It returns early
     * without shadowParams or before the shadow bitmap exists.
     */
    fun updateShadow() {
        val shadowParams = layer.shadowParams
        val shadowBitmap = shadowBitmap
        if (shadowParams == null || shadowBitmap == null) return

        val shadowMatrix = shadowMatrix
        // The base mapping scales the bitmap's inner area, without the margin, onto the layer,
        // then shifts by the margin so the content lines up.
        shadowMatrix.set(drawMatrix)
        // The shadow bitmap carries a 160px margin on every side.
        val padding = 160 * 2
        val scaleX = layer.layerWidth / (shadowBitmap.width - padding).toFloat()
        val scaleY = layer.layerHeight / (shadowBitmap.height - padding).toFloat()
        shadowMatrix.preScale(scaleX, scaleY)
        val offset = padding / 2.0f
        shadowMatrix.preTranslate(-offset, -offset)

        // Modes 1 and 2 take the negated matrix rotation; modes 0 and 3 use it as is.
        val flipMode = getShadowFlipMode()
        val angle: Float
        when (flipMode) {
            1 -> {
                angle = 0f - with(AppHelper) { drawMatrix.getRotation() }
            }

            2 -> {
                angle = 0f - with(AppHelper) { drawMatrix.getRotation() }
            }

            3 -> {
                angle = with(AppHelper) { drawMatrix.getRotation() }
            }

            else -> {
                angle = with(AppHelper) { drawMatrix.getRotation() }
            }
        }

        // Turning, translating and turning back applies the shadow offset in a frame turned by
        // angle about the centre, not along the screen axes.
        shadowMatrix.postRotate(angle, layerCenterPoint.x, layerCenterPoint.y)
        shadowMatrix.postTranslate(shadowParams.translateX * 1f, shadowParams.translateY * 1f)
        shadowMatrix.postRotate(-angle, layerCenterPoint.x, layerCenterPoint.y)

        val bitmapHeight = shadowBitmap.height.toFloat()
        // cornerPoints is reused as scratch for the bottom middle of the content area (margin
        // excluded), mapped through the current shadow matrix.
        cornerPoints[0] = shadowBitmap.width / 2.0f
        cornerPoints[1] = bitmapHeight - offset
        shadowMatrix.mapPoints(cornerPoints)

        lastTranslate.set(cornerPoints[0], cornerPoints[1])
        // The skew and stretch below happen in a frame turned by angle about the anchor; the
        // rotation at the end turns it back.
        shadowMatrix.postRotate(angle, lastTranslate.x, lastTranslate.y)

        val horizontalFlip = if (shadowParams.isFlipHorizontal) -1f else 1f
        val verticalFlip = if (shadowParams.isFlipVertical) -1f else 1f
        // offsetX over the layer width gives a horizontal skew, so 50 on a 500-wide layer skews by
        // 0.1; each active flip inverts its sign. offsetY over the height stretches vertically, so
        // -100 on 400 gives a scale of 0.75.
        val skewX = (shadowParams.offsetX / layer.layerWidth) * horizontalFlip * verticalFlip
        val scaleYNorm = shadowParams.offsetY / layer.layerHeight

        shadowMatrix.postSkew(skewX, 0f, lastTranslate.x, lastTranslate.y)
        shadowMatrix.postScale(1f, 1 + scaleYNorm, lastTranslate.x, lastTranslate.y)

        val tempMatrix = tempMatrix
        tempMatrix.set(drawMatrix)
        tempMatrix.postRotate(angle, lastTranslate.x, lastTranslate.y)
        val matrixValues = FloatArray(9)
        tempMatrix.getValues(matrixValues)

        // The layer's vertical scale in the same turned frame, for comparison with the shadow's
        // own.
        val originalScaleY = abs(scaleY * matrixValues[Matrix.MSCALE_Y])

        val shadowValues = FloatArray(9)
        shadowMatrix.getValues(shadowValues)
        val shadowScaleY = abs(shadowValues[Matrix.MSCALE_Y])

        // The further the two vertical scales differ, the fainter the gradient's top: a ratio of
        // 0.9 gives exp(-1.5), about 0.22, and equal scales give 1.
        var alphaRatio = 1f
        if (shadowScaleY < originalScaleY) {
            alphaRatio = exp((-15 * (1 - shadowScaleY / originalScaleY).toDouble())).toFloat()
        } else if (shadowScaleY > originalScaleY) {
            alphaRatio = exp((-15 * (1 - originalScaleY / shadowScaleY).toDouble())).toFloat()
        }
        // Factors below 0.003 become a fully transparent top.
        if (alphaRatio < 0.003f) alphaRatio = 0f

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        val rawColor = Color.parseColor(shadowParams.color)
        val shadowPaint = getShadowPaint()
        shadowPaint.color = rawColor
        val alpha = Color.argb(
            (alphaRatio * 255).toInt(),
            Color.red(rawColor),
            Color.green(rawColor),
            Color.blue(rawColor)
        )

        // The gradient runs down the shadow bitmap's height, from the faded colour at the top to
        // the full colour at the bottom.
        val shader = LinearGradient(
            0f,
            0f,
            0f,
            shadowBitmap.height.toFloat(),
            alpha,
            rawColor,
            Shader.TileMode.CLAMP
        )
        shadowPaint.shader = shader
        // Undoes the turn applied at the anchor, leaving the skew and stretch in the turned frame.
        shadowMatrix.postRotate(-angle, lastTranslate.x, lastTranslate.y)
    }

    /**
     * Keeps the mask's matrix as drawMatrix plus an upscale from the small mask to the bitmap
     * size. The mask is dropped when the layer stops being a replaceable template.
     */
    fun updateTemplateMask() {
        var mask = templateMaskBitmap
        if (mask != null && layer.isTemplateLayer && layer.canReplace) {
            val matrix = templateMaskMatrixProvider.value
            matrix.set(drawMatrix)
            // The mask is a downscaled copy, so this factor brings it back to the layer bitmap's
            // pixel grid.
            val scaleX = layer.layerBitmap.width / mask.width.toFloat()
            val scaleY = layer.layerBitmap.height / mask.height.toFloat()
            matrix.preScale(scaleX, scaleY)
            return
        }
        templateMaskBitmap = null
    }

    /**
     * For text layers drawContent has already applied drawMatrix to the canvas, so the outline
     * matrix only needs the offset shift.
     */
    fun updateOutlineMatrix() {
        if (!isTextLayer() || outlineBitmap == null) return
        getOutlineMatrix().reset()
        getOutlineMatrix().postTranslate(
            -getOutlineOffset().toFloat(),
            -getOutlineOffset().toFloat()
        )
    }

    /**
     * Starts an outline build from the current layer bitmap when outlineInfo is enabled. Each
     * emitted bitmap is stored, placed and redrawn. Overlapping calls run side by side, and the
     * last bitmap assigned is the one kept.
     */
    fun updateOutline() {
        val outlineInfo = layer.outlineInfo
        if (outlineInfo != null && outlineInfo.enable) {
            val layerBitmap = layer.layerBitmap
            // Errors are printed and leave outlineBitmap as it was.
            flow(OutlineBitmapCollector(this, layerBitmap, outlineInfo))
                .onEach { outlineBitmap ->
                    this@LayerRenderer.outlineBitmap = outlineBitmap
                    updateWatermarkMatrix()
                    parentView.invalidate()
                }.catch { e ->
                    e.printStackTrace()
                }.launchIn(parentView.scope)
        }
    }

    /**
     * Sets the shadow colour and starts a blurred shadow build; the blur maps 0..100 to a radius
     * of 0..25, so 60 gives 15. Without enabled shadowParams it returns without touching
     * shadowBitmap.
     */
    fun updateShadowBitmap() {
        val shadowParams = layer.shadowParams
        if (shadowParams == null || !shadowParams.enabled) {
            return
        }
        getShadowPaint().color =
            Color.parseColor(shadowParams.color)
        // The radius is truncated to an int, so blur values below 4 give radius 0.
        val blurRadius = (25 * shadowParams.blur / 100.0f).toInt()
        val bitmap = layer.layerBitmap
        flow(ShadowBitmapCollector(this, bitmap, blurRadius))
            .onEach { shadowBitmap ->
                this@LayerRenderer.shadowBitmap = shadowBitmap
                updateShadow()
                parentView.invalidate()
            }.catch { e ->
                e.printStackTrace()
            }.launchIn(parentView.scope)
    }

    /**
     * Only template cutout layers get a mask: their alpha channel, downscaled through
     * BitmapHelper.scaleBitmap. Any other layer loses its mask.
     */
    fun updateTemplateAlpha() {
        if (layer.isTemplateLayer && layer.layerType == "cutout") {
            val alphaBitmap = layer.layerBitmap.extractAlpha()
            templateMaskBitmap = BitmapHelper.scaleBitmap(400, alphaBitmap)
            updateTemplateMask()
        } else {
            templateMaskBitmap = null
        }
    }

    /**
     * Without a textOutline the state is left unchanged. Disabling clears the outline bitmaps and
     * the path. A blur radius above 0 starts a bitmap build; otherwise drawContent strokes the
     * text directly.
     */
    fun updateTextOutline() {
        val textOutline = layer.textInfo?.textOutline ?: return
        // outlineBitmap is shared with the image outline, so disabling the text outline also
        // clears it.
        if (!textOutline.enable) {
            textOutlineBitmap = null
            outlinePath = null
            outlineBitmap = null
            parentView.invalidate()
            return
        }
        if (textOutline.blurRadius > 0) {
            flow(TextOutlineCollector(this, textOutline))
                .onEach { bitmap ->
                    outlineBitmap = bitmap
                    updateOutlineMatrix()
                    parentView.invalidate()
                }.catch { e ->
                    e.printStackTrace()
                }.launchIn(parentView.scope)
        } else {
            // No bitmap is needed; a redraw is enough for drawContent to apply the new stroke
            // settings.
            parentView.invalidate()
        }
    }

    /**
     * Compares the touch with layerCenterPoint within 3 px on each axis: 2 when both match, 0 for
     * x only, 1 for y only, -1 for neither.
     */
    fun hitHandle(x: Float, y: Float): Int {
        val handleCenter = layerCenterPoint
        val isXMatch = abs(x - handleCenter.x) < 3f
        val isYMatch = abs(y - handleCenter.y) < 3f
        return if (isXMatch && isYMatch) 2 else if (isXMatch) 0 else if (isYMatch) 1 else -1
    }

    /**
     * Returns 0 for the top-left rotate handle, then 3 or 1 for the top-right handle, then 2 for
     * the bottom-right move handle, or -1 when none is hit. The first match wins where circles
     * overlap. Each radius is half the icon width plus touchSlop, so a 48 px icon at density 2
     * gives 24 + 12.5 = 36.5.
     */
    fun hitTestHandle(x: Float, y: Float): Int {
        val isTextLayer = isTextLayer()
        val parentView = parentView
        val slop = touchSlop
        val handles = pointsBuffer
        // Squared distances avoid a square root: a handle is hit when the radius squared is at
        // least the touch's squared distance.
        if (isTextLayer || isImageWatermark() || layer.layerType == "cutout" || layer.layerType == "image") {
            if (isTextLayer || parentView.transformType != 2) {
                val dx = x - handles[2]
                val dy = y - handles[3]
                val distSq = dx * dx + dy * dy
                rotateHandleProvider.value?.let {
                    // Integer halving happens before the slop is added, so odd icon widths lose
                    // half a pixel.
                    val radius = it.width / 2 + slop
                    if (radius * radius >= distSq)
                        return 0
                }
            }
        }

        if (layer.layerType == "cutout" || isTextLayer || isImageWatermark() || layer.layerType == "image") {
            if (isTextLayer || parentView.transformType != 2) {
                var dx = x - handles[4]
                var dy = y - handles[5]
                var distSq = dx * dx + dy * dy
                editHandleProvider.value?.let {
                    val radius = it.width / 2 + slop
                    if (radius * radius >= distSq)
                        // The top-right handle's radius comes from the edit icon for every layer
                        // kind. The hit reports 3 for cutouts, images and single-image watermark
                        // mode, and 1 otherwise.
                        return if (layer.layerType == "cutout" || layer.layerType == "image" || layer.isSingleImageWatermarkMode()) {
                            3
                        } else {
                            1
                        }
                }
            }
        }

        // The move handle is tested regardless of transformType, matching draw, which always shows
        // it for these kinds.
        if (isTextLayer || isImageWatermark() || layer.layerType == "cutout" || layer.layerType == "image") {
            val dx = x - handles[6]
            val dy = y - handles[7]
            val distSq = dx * dx + dy * dy
            moveHandleProvider.value?.let {
                val radius = it.width / 2 + slop
                if (radius * radius >= distSq)
                    return 2
            }
        }
        // -1 means the touch hit no handle.
        return -1
    }

    /**
     * Draws the layer body clipped to clipRect. Text goes through the layer matrix with optional
     * background, stroke and fill. Image watermarks use their opacity, and everything else is a
     * plain bitmap through drawMatrix.
     */
    fun drawContent(canvas: Canvas, clipRect: RectF) {
        canvas.save()
        canvas.clipRect(clipRect)

        val textInfo = layer.textInfo
        val isText = isTextLayer()
        val drawMatrix = drawMatrix

        if (isText && textInfo != null) {
            textLayout?.let { layout ->
                canvas.save()
                val tempMatrix = tempMatrix
                tempMatrix.reset()
                // The layer's matrix goes onto the canvas's own (the view's, or the export's scale),
                // so the text is drawn in layer units. The saved matrix is put back afterwards.
                canvas.getMatrix(tempMatrix)
                canvas.concat(drawMatrix)
                val matrixScale = with(AppHelper) { drawMatrix.getScale() }
                var layerSaved = false

                // A text colour of 0 draws in an offscreen layer, so the CLEAR fill below erases
                // the background only where the glyphs are.
                if (textInfo.textColor == 0) {
                    layerSaved = true
                    canvas.saveLayer(0f, 0f, layer.layerWidth.toFloat(), layer.layerHeight.toFloat(), null)
                }
                // Int.MIN_VALUE and 0 both mean no background.
                if (textInfo.bgColor != Int.MIN_VALUE && textInfo.bgColor != 0) {
                    getStrokePaint().style = Paint.Style.FILL
                    getStrokePaint().color = textInfo.bgColor
                    getStrokePaint().pathEffect = null
                    val left = layer.layerWidth.toFloat()
                    val top = layer.layerHeight.toFloat()
                    tempRectF.set(0f, 0f, left, top)
                    // In layer units, so the inset stays at handleRadius/2 view pixels at any
                    // zoom: 4.25 px at density 2.
                    val padding = handleRadius / 2 / matrixScale
                    tempRectF.inset(padding, padding)
                    canvas.drawRect(tempRectF, getStrokePaint())
                }
                // Matches the height padding added in updateTextLayout, shifting the text down by
                // the same amount.
                var baselineOffset = 0f
                if (textInfo.isFontAdjustBaseline) {
                    val fontMetrics = getTextPaint().fontMetrics
                    baselineOffset = ((fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent)
                }
                // Centres the layout inside the width padded by textPadding, and applies the
                // baseline shift.
                canvas.translate(textPadding / 2.0f, baselineOffset)
                val textOutline = textInfo.textOutline
                val outlineEnabled = textOutline?.enable ?: false
                val strokeWidth = textOutline?.strokeWidth ?: 0f
                val strokeColor = textOutline?.strokeColor ?: Int.MIN_VALUE
                val blurRadius = textOutline?.blurRadius ?: 0f
                val alpha = (textInfo.opacity / 100.0f * 255).toInt()

                // The stroke is drawn before the fill, so the fill covers its inner half and only
                // the outer rim shows.
                if (outlineEnabled && strokeColor != Int.MIN_VALUE && strokeColor != 0 && strokeWidth > 0) {
                    // A blurred outline uses the prebuilt bitmap, drawn only once a flow has
                    // produced it.
                    if (blurRadius > 0) {
                        outlineBitmap?.let { outlineBitmap ->
                            canvas.drawBitmap(outlineBitmap, getOutlineMatrix(), getOutlinePaint())
                        }
                    } else {
                        // The stroke uses the text opacity with the stroke colour's RGB; its own
                        // alpha is ignored.
                        getTextPaint().xfermode = null
                        getTextPaint().style = Paint.Style.STROKE
                        getTextPaint().strokeWidth = strokeWidth
                        getTextPaint().color = Color.argb(
                            alpha,
                            Color.red(strokeColor),
                            Color.green(strokeColor),
                            Color.blue(strokeColor)
                        )
                        layout.draw(canvas)
                    }
                }

                // These settings stay on the shared paint after drawing; drawWatermark sets style
                // and transfer mode again before using it.
                getTextPaint().xfermode = if (textInfo.textColor == 0) clearXfermodeProvider.value else null
                getTextPaint().style = Paint.Style.FILL
                getTextPaint().color = Color.argb(
                    alpha,
                    Color.red(textInfo.textColor),
                    Color.green(textInfo.textColor),
                    Color.blue(textInfo.textColor)
                )
                layout.draw(canvas)

                // Restores only the saveLayer from above; the next two lines undo the matrix and
                // the outer save.
                if (layerSaved) {
                    canvas.restore()
                }
                canvas.setMatrix(tempMatrix)
                canvas.restore()
            }
        } else if (isImageWatermark()) {
            // Watermark opacity 0..100 becomes the paint alpha, and the alpha is reset to 255
            // because the paint is shared.
            val watermarkInfo = layer.watermarkInfo
            if (watermarkInfo != null) {
                val alphaVal = (255 * (watermarkInfo.opacity / 100.0f)).toInt()
                getLayerPaint().alpha = alphaVal
            }
            canvas.drawBitmap(layer.layerBitmap, drawMatrix, getLayerPaint())
            getLayerPaint().alpha = 255
        } else {
            // Cutouts, images, backgrounds, logos and tiled watermarks draw their bitmap at full
            // opacity.
            canvas.drawBitmap(layer.layerBitmap, drawMatrix, getLayerPaint())
        }
        canvas.restore()
    }

    /**
     * Clears the tiled watermark bitmap and fills it with a staggered grid of rotated tiles, drawn
     * as image or text depending on the mode. It draws through the canvas bound in
     * createWatermarkLayer, so that must have run first.
     */
    fun drawWatermark(watermarkInfo: WatermarkInfo) {
        val mode = watermarkInfo.mode
        val spacingBase = watermarkSpacingBase
        val tempRect = tempRectF

        // Image mode; without a watermark bitmap nothing is cleared or drawn.
        if (mode == 1) {
            watermarkInfo.watermarkBitmap?.let { bitmap ->
                getWatermarkCanvas().drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                val width = layer.layerBitmap.width
                val height = layer.layerBitmap.height
                // Each image tile is a tenth of the bitmap's width, with height kept in
                // proportion: a 1200-wide bitmap and a 200x100 image give 120x60 tiles.
                val drawWidth = width / 10f
                val ratio = bitmap.height * drawWidth / bitmap.width

                val alpha = (255 * (watermarkInfo.opacity / 100.0f)).toInt()
                getLayerPaint().alpha = alpha

                val angle = watermarkInfo.watermarkAngle
                // The spacing is the tile size plus watermarkSpacing times the spacing base, so
                // the tiles never overlap.
                val hSpacing = drawWidth + spacingBase * watermarkInfo.watermarkSpacing
                val vSpacing = ratio + spacingBase * watermarkInfo.watermarkSpacing
                // Odd rows are shifted right by this fraction of the horizontal spacing.
                val stagger = hSpacing * watermarkInfo.watermarkInterLeaving

                // The offset is reduced to one period and moved to zero or below, so the first
                // tile starts at or before the left edge: an offset of 130 with spacing 200 starts
                // at -70.
                var startX = watermarkOffsetX % hSpacing
                if (startX > 0) startX -= hSpacing
                var startY = watermarkOffsetY % vSpacing
                if (startY > 0) startY -= vSpacing

                var rowIndex = 0
                var y = startY
                while (y < height) {
                    // Stagger applies to odd rows only, counted from the first row drawn.
                    val staggerOffset = if (rowIndex % 2 == 0) 0f else stagger
                    var x = startX + staggerOffset
                    while (x < width) {
                        tempRect.set(x, y, x + drawWidth, y + ratio)
                        getWatermarkCanvas().save()
                        // Each tile turns about its own centre, so the grid stays axis-aligned
                        // while the tiles are turned.
                        getWatermarkCanvas().rotate(angle, tempRect.centerX(), tempRect.centerY())
                        getWatermarkCanvas().drawBitmap(bitmap, null, tempRect, getLayerPaint())
                        getWatermarkCanvas().restore()
                        x += hSpacing
                    }
                    y += vSpacing
                    rowIndex++
                }
                getLayerPaint().alpha = 255
            }
        } else {
            // Text mode; empty or missing text leaves the bitmap as it was.
            val text = watermarkInfo.watermarkText
            if (!text.isNullOrEmpty()) {
                getWatermarkCanvas().drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                val width = layer.layerBitmap.width
                val height = layer.layerBitmap.height

                getTextPaint().xfermode = null
                getTextPaint().style = Paint.Style.FILL
                val alpha = (255 * (watermarkInfo.opacity / 100.0f)).toInt()
                getTextPaint().color = watermarkInfo.textColor
                // This sets the size on the shared text paint, which text layers also use for
                // layout and drawing.
                getTextPaint().textSize = watermarkInfo.watermarkSize

                var totalWidth = 0
                var totalHeight = 0
                var lineHeight = 0
                // Each line adds its height plus 3 dp to the block. lineHeight ends up as the last
                // line's height, which is used to space every line.
                val lines = text.split("\n")
                for (line in lines) {
                    val paint = getTextPaint()
                    val count = line.length
                    val bounds = textBoundsRect
                    paint.getTextBounds(line, 0, count, bounds)
                    lineHeight = bounds.height()
                    if (bounds.width() > totalWidth) {
                        totalWidth = bounds.width()
                    }
                    totalHeight += bounds.height() + (3 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                }

                val angle = watermarkInfo.watermarkAngle
                // The tile size is the measured text block plus watermarkSpacing times the spacing
                // base.
                val hSpacing = totalWidth + spacingBase * watermarkInfo.watermarkSpacing
                val vSpacing = totalHeight + spacingBase * watermarkInfo.watermarkSpacing
                val stagger = hSpacing * watermarkInfo.watermarkInterLeaving

                var startX = watermarkOffsetX % hSpacing
                if (startX > 0) startX -= hSpacing
                var startY = watermarkOffsetY % vSpacing
                if (startY > 0) startY -= vSpacing

                var rowIndex = 0
                var y = startY
                while (y < height) {
                    val staggerOffset = if (rowIndex % 2 == 0) 0f else stagger
                    var x = startX + staggerOffset
                    while (x < width) {
                        getWatermarkCanvas().save()
                        val centerX = x + totalWidth.toFloat() / 2
                        val centerY = y + totalHeight.toFloat() / 2
                        getWatermarkCanvas().rotate(angle, centerX, centerY)

                        // An alpha of 1 fills each tile's rectangle almost invisibly before the
                        // text is drawn at full opacity.
                        getTextPaint().alpha = 1
                        tempRect.set(x, y, x + totalWidth, y + totalHeight)
                        getWatermarkCanvas().drawRect(tempRect, getTextPaint())
                        getTextPaint().alpha = alpha

                        // Each line is centred horizontally in the block and placed lineHeight
                        // plus 3 dp below the previous one.
                        lines.forEachIndexed { i, line ->
                            var textBaseline = y + lineHeight.toFloat() / 2
                            textBaseline -= (getTextPaint().descent() + getTextPaint().ascent()) / 2
                            val lineWidth = getTextPaint().measureText(line).toFloat()
                            getWatermarkCanvas().drawText(
                                line,
                                x + (totalWidth - lineWidth) / 2,
                                textBaseline + (lineHeight + 3 * Resources.getSystem().displayMetrics.density + 0.5f) * i,
                                getTextPaint()
                            )
                        }
                        getWatermarkCanvas().restore()
                        x += hSpacing
                    }
                    y += vSpacing
                    rowIndex++
                }
            }
        }
    }

    /**
     * The paint accessors expose the shared paints without copying them, so any state a caller
     * sets carries over to later draws.
     */
    fun getStrokePaint(): Paint {
        return strokePaintProvider.value
    }

    fun getOutlinePaint(): Paint {
        return outlinePaintProvider.value
    }

    fun getLayerPaint(): Paint {
        return layerPaintProvider.value
    }

    /**
     * Returns the length of the matrix's x-axis column, sqrt(scaleX² + skewY²), which ignores
     * rotation: 90 degrees at scale 2 gives 2. It writes the nine matrix values into cornerPoints,
     * overwriting the corner data.
     */
    fun getCurrentScale(): Float {
        drawMatrix.getValues(cornerPoints)
        return sqrt((cornerPoints[0] * cornerPoints[0] + cornerPoints[3] * cornerPoints[3]).toDouble()).toFloat()
    }

    /**
     * This is the matrix that places outlineBitmap, separate from the snapshot in outlineMatrix.
     */
    fun getOutlineMatrix(): Matrix {
        return outlineMatrixProvider.value
    }

    /**
     * The value is 0, so no margin is assumed around outline bitmaps.
     */
    fun getOutlineOffset(): Int {
        return outlineOffsetProvider.value
    }

    fun getHandlePaint(): Paint {
        return handlePaintProvider.value
    }

    fun getShadowPaint(): Paint {
        return shadowPaintProvider.value
    }

    /**
     * Scratch matrix shared by hitTest, updateShadow and drawContent; none of them keeps its
     * contents across calls.
     */
    val tempMatrix = Matrix()

}
