/*
 * Places one editable layer (cutout, image, background, remove_logo, text or watermark) on a
 * parent editing view, then draws it and hit-tests touches against it. A single matrix, transform,
 * maps layer coordinates to canvas coordinates. Every fit, move, scale, rotate or replace edits
 * that matrix and then calls updateShape, which recomputes the corner points, the outline path and
 * the matrices of the shadow, outline and template overlays. Shadow and outline bitmaps are
 * rendered by flows launched in the parent's scope; when each result arrives, its matrix is
 * rebuilt and the parent is invalidated. Tiled watermarks work differently: they paint repeated
 * tiles into an oversized bitmap, and dragging shifts the tile pattern instead of the matrix.
 */
package app.cutout.internal

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BlurMaskFilter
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

import com.melvovan.common.cutout.data.ShadowParams
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.data.WatermarkInfo
import com.melvovan.drararix.module.cutout.view.cutout.AbstractCutoutView
import com.melvovan.drararix.module.cutout.view.cutout.TransformView

import app.util.matrixRotation
import app.util.matrixScale
import app.cutout.model.LayerRecord
import imageutil.BitmapUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.exp
import kotlin.math.max
import kotlin.math.sqrt

/**
 * showRect is the area that fitToCutSize fits the layer into and that getScale measures against.
 * fullClip selects the rounded outline in updateShape. isRestoring stops init from rebuilding a
 * watermark, so a restored watermark layer keeps the bitmap it already has.
 */
class LayerView(
    val parentView: AbstractCutoutView,
    var layer: CutoutLayer,
    private val showRect: RectF,
    private val fullClip: Boolean = true,
    isRestoring: Boolean = false,
) {

    /**
     * Outline of the layer in canvas coordinates, rebuilt by every updateShape. draw uses it for
     * clipping and the selection stroke, and hitTest uses it as its first test.
     */
    private val clipPath = Path()

    /**
     * Scratch path and measurer that hold one edge at a time while updateShape cuts the corners.
     */
    private val tempPath = Path()
    private val textBounds = Rect()

    /**
     * Scratch rectangle shared by drawContent, hitTest and drawWatermark; its value only means
     * something within a single call.
     */
    private val tempRect = RectF()
    private val anchor = PointF()

    /**
     * Refilled from clipPath on each hitTest, so that a touch can be tested against the outline's
     * interior.
     */
    private val clipRegion = Region()
    /**
     * Layer centre in canvas coordinates as of the last updateShape. Rotation, setScale,
     * playScaleAnimation and non-animated replacement all turn or scale around it, so it goes
     * stale whenever transform changes without an updateShape.
     */
    private val pivot = PointF()
    private val boundsRect = RectF()
    private val pathMeasure = PathMeasure()
    private val tempPoint = PointF()
    private val edgeStart = PointF()
    private val posTan = FloatArray(2)
    private val tempMatrix = Matrix()

    /**
     * Maps layer coordinates to canvas coordinates: bitmap pixels for image-like layers, or the
     * text box of layerWidth by layerHeight for text layers.
     */
    val transform = Matrix()
    /**
     * Snapshot restored by restoreTransform. applyWatermarkScale and playScaleAnimation also
     * rebuild from it on every step, so their changes do not compound.
     */
    private val savedTransform = Matrix()
    /**
     * Written by recordStartState together with anchor, startScale and lastClipRect.
     */
    private val lastTransform = Matrix()
    private val lastClipRect = RectF()

    /**
     * Pixel sizes come from the dp helper at the end of the file, so they follow the system
     * display density: at density 3, 4 dp gives 12.5 as a Float.
     */
    private val handlePadding = 4.dp<Float>()

    /**
     * Slot layout: centre x,y, then top-left, top-right, bottom-right and bottom-left corners as
     * x,y pairs. getMatrixScale and updateShadow also overwrite it as scratch, so it holds corners
     * only right after updateCornerPoints.
     */
    private val points = FloatArray(10)

    /**
     * Stable copy of the corners taken at the end of each outline build. Handle hit tests and
     * handle drawing read this array, so the scratch use of points does not disturb them.
     */
    private val lastPoints = FloatArray(10)

    private val strokeWidth = 4.dp<Float>()

    /**
     * Length trimmed from both ends of every edge when updateShape rounds the corners.
     */
    private val arcGap = 6.dp<Float>()

    /**
     * startScale is the x-axis scale recorded by recordStartState.
     */
    var startScale = 1f
    var initialScale = 1f
    private var scaleFactor = 1f
    /**
     * Largest matrix scale a tiled watermark may reach; a scale progress of 1 maps to this value.
     */
    private val maxScale = 3f
    /**
     * Set while playScaleAnimation runs, so overlapping calls are ignored.
     */
    private var isAnimating = false

    /**
     * Maps the padded shadow bitmap onto the canvas, including its offset, skew, stretch and fade;
     * updateShadow builds it.
     */
    val shadowMatrix = Matrix()

    /**
     * Blurred silhouette with 160 px of padding per side, produced by startShadowBlur and dropped
     * by clearCaches.
     */
    var shadowBitmap: Bitmap? = null

    /**
     * Gap in watermark-bitmap pixels per unit of watermarkSpacing: a spacing of 0.5 leaves 150 px
     * between tiles.
     */
    private val watermarkSpacingUnit = 300f
    /**
     * Accumulated drag offset of the tiled pattern, in watermark-bitmap pixels. drawWatermark uses
     * only its remainder modulo the tile pitch.
     */
    private var accumX = 0f
    private var accumY = 0f

    /**
     * Extra touch slack added to half a handle icon's width in getHandleAt.
     */
    private val hitRadius = 6.dp<Float>()
    /**
     * These view-level flip flags only feed getFlipMode when the layer has no shadow parameters.
     */
    var flipVertical = false
    var flipHorizontal = false

    /**
     * Total horizontal padding added to the width of a text layer; drawContent puts half of it on
     * the left.
     */
    private val textPadding = 12.dp<Int>()

    /**
     * Text shadow blur and offsets are divided by these values before being passed to
     * setShadowLayer: a blur of 50 becomes a radius of 5.
     */
    private val shadowBlurDivisor = 10
    private val offsetDivisor = 10
    private val shadowAnchor = PointF()

    /**
     * When true, a text layer keeps its dashed stroke even while draw is called with needRecycle
     * false.
     */
    var showStroke = false

    /**
     * Matrix scale at which the tiled watermark bitmap just covers the clip rect; it is set by
     * initWatermarkLayer and is the scale at progress 0.
     */
    var baseScale = 0f

    private var needsRefresh = false

    /**
     * Shared by text-layer drawing, the blurred outline copy and tiled text watermarks. Each of
     * these sets style, color and xfermode itself before drawing, and drawWatermark also changes
     * textSize.
     */
    private val textPaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG)
    }
    private val templatePaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private var textLayout: StaticLayout? = null
    private val strokePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = this@LayerView.strokeWidth
        }
    }

    /**
     * Applied to the text fill when the text color is transparent, so the glyphs erase what lies
     * under them inside the saved layer.
     */
    private val clearMode by lazy {
        PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    /**
     * Dash pattern for the text-layer stroke: 8 dp on, 8 dp off.
     */
    private val dashEffect by lazy {
        DashPathEffect(floatArrayOf(8.dp<Float>(), 8.dp<Float>()), 0f)
    }

    private var scale = 1f

    /**
     * Bound to the tiled watermark bitmap in initWatermarkLayer; drawWatermark paints through it,
     * so that call must come first.
     */
    private val watermarkCanvas by lazy { Canvas() }

    private val blurPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    }

    private val strokeColor by lazy { Color.WHITE }

    private val bitmapPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    }

    /**
     * Handle icons are decoded on first use. BitmapFactory returns null when decoding fails, and a
     * null icon is then neither drawn nor hit.
     */
    private val rotateHandle: Bitmap? by lazy {
        BitmapFactory.decodeResource(parentView.resources, R.drawable.ic_cutout_rotate)
    }
    private val flipHandle: Bitmap? by lazy {
        BitmapFactory.decodeResource(parentView.resources, R.drawable.ic_cutout_flip)
    }
    private val moveHandle: Bitmap? by lazy {
        BitmapFactory.decodeResource(parentView.resources, R.drawable.ic_cutout_move)
    }
    private val resizeHandle: Bitmap? by lazy {
        BitmapFactory.decodeResource(parentView.resources, R.drawable.ic_cutout_resize)
    }

    /**
     * Size of the replacement label, measured once in draw and reused while both dimensions are
     * non-zero.
     */
    private var textHeight: Int = 0

    private var textWidth: Int = 0

    private val shadowPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }

    private var layerCache: Bitmap? = null

    private val outlineMatrix by lazy { Matrix() }

    /**
     * Border in pixels around outline bitmaps that keeps the outer glow or blur from being cut
     * off; updateOutlineMatrix and resetOutlineMatrix shift it back out.
     */
    private val outlinePadding by lazy { 20 }

    private val labelPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = 14.dp<Float>()
        }
    }

    /**
     * Holds either the image outline from startOutlineBlur or the blurred text outline from
     * startTextOutlineBlur, whichever finished last.
     */
    private var outlineBitmap: Bitmap? = null

    private val templateMatrix by lazy {
        Matrix()
    }
    /**
     * Paint color applied when the template overlay is drawn.
     */
    private val templateColor by lazy { 0x80000000.toInt() }

    /**
     * Alpha mask shown over replaceable template layers, built by updateTemplateBitmap and
     * positioned by updateTemplate.
     */
    private var templateBitmap: Bitmap? = null

    private val labelBitmap: Bitmap? by lazy {
        BitmapFactory.decodeResource(parentView.resources, R.drawable.ic_replace_icon)
    }
    private val labelText by lazy { parentView.context.getString(R.string.key_edit_replacement) }
    private var textOutlineBitmap: Bitmap? = null
    private var outlinePath: Path? = null

    private val fillPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    /**
     * A watermark that is not being restored is rebuilt from its stored info at construction. A
     * text layer, which includes an untiled text watermark, is measured first so that layerWidth
     * and layerHeight are valid, and then gets its paint shadow.
     */
    init {
        if (layer.layerType == "watermark" && !isRestoring) {
            layer.watermarkInfo?.let {
                updateWatermark(it.isTiled, false, isInit = false)
            }
        } else if (isTextLayer()) {
            updateTextLayout()

            applyTextShadow()
        }
    }

    /**
     * Draws only the layer body, clipped to clipRect. Text is laid out under transform, a
     * single-image watermark bitmap uses its opacity, and every other layer draws layerBitmap
     * through transform. Shadow, outline, stroke and handles are left to draw.
     */
    fun drawContent(canvas: Canvas, clipRect: RectF) {
        canvas.save()
        canvas.clipRect(clipRect)

        val textInfo = layer.textInfo

        if (isTextLayer() && textInfo != null) {
            val layout = textLayout
            if (layout != null) {
                canvas.save()

                // The parent canvas matrix is saved, then replaced outright by transform, so the
                // text is drawn in layer units. The setMatrix call at the end puts the saved
                // matrix back.
                val matrix = tempMatrix.apply { reset() }
                canvas.getMatrix(matrix)
                canvas.setMatrix(transform)

                val matrixScale = transform.matrixScale
                // With a transparent text color, the fill below uses CLEAR. An offscreen layer the
                // size of the text box keeps the erasing confined to the background and outline
                // drawn here. The matching restore follows the fill.
                if (textInfo.textColor == Color.TRANSPARENT) {
                    canvas.saveLayer(0f, 0f, layer.layerWidth.toFloat(), layer.layerHeight.toFloat(), null)
                }

                val bgColor = textInfo.bgColor
                // Int.MIN_VALUE means no background. The inset is half the stroke width converted
                // to layer units so that it equals half a stroke on screen: a 12.5 px stroke at
                // scale 2.5 gives 2.5 layer units.
                if (bgColor != Int.MIN_VALUE && textInfo.bgColor != Color.TRANSPARENT) {
                    strokePaint.apply {
                        style = Paint.Style.FILL
                        color = textInfo.bgColor
                        pathEffect = null
                    }
                    val width = layer.layerWidth.toFloat()
                    val height = layer.layerHeight.toFloat()
                    tempRect.set(0f, 0f, width, height)
                    val inset = strokeWidth / 2f / matrixScale
                    tempRect.inset(inset, inset)
                    canvas.drawRect(tempRect, strokePaint)
                }
                // Pushes the text down by half the font's ascent-to-descent span minus its
                // descent. updateTextLayout adds the same amount to layerHeight.
                val baselineShift =
                    textInfo
                        .takeIf { it.isFontAdjustBaseline }
                        ?.let { textPaint.fontMetrics.let { (it.descent - it.ascent) / 2 - it.descent } }
                        ?: 0f
                // Half of textPadding goes on the left, which centres the layout in the width that
                // updateTextLayout widened.
                canvas.translate(textPadding / 2f, baselineShift)

                val outlineEnabled = textInfo.textOutline?.enable ?: false
                val outlineWidth = textInfo.textOutline?.strokeWidth ?: 0f
                val outlineColor = textInfo.textOutline?.strokeColor ?: Int.MIN_VALUE
                val outlineBlur = textInfo.textOutline?.blurRadius ?: 0f
                // Opacity runs from 0 to 100 and becomes an 8-bit alpha: 50 gives 127.
                val alpha = (textInfo.opacity / 100.0f * 255).toInt()
                if (outlineEnabled && outlineColor != Int.MIN_VALUE && outlineColor != Color.TRANSPARENT && outlineWidth > 0) {

                    // A blurred outline comes from the bitmap prepared by startTextOutlineBlur;
                    // its matrix only removes the padding, because the canvas already carries
                    // transform. A sharp outline is stroked live with the shared paint.
                    if (outlineBlur > 0) {
                        outlineBitmap?.let {
                            canvas.drawBitmap(it, outlineMatrix, blurPaint)
                        }
                    } else {
                        textPaint.xfermode = null
                        textPaint.style = Paint.Style.STROKE
                        textPaint.strokeWidth = outlineWidth
                        textPaint.color = Color.argb(alpha, Color.red(outlineColor), Color.green(outlineColor), Color.blue(outlineColor))
                        layout.draw(canvas)
                    }
                }

                // The fill resets style and xfermode after the outline pass, so the paint always
                // ends in FILL state.
                textPaint.xfermode = if (textInfo.textColor == Color.TRANSPARENT) clearMode else null
                textPaint.style = Paint.Style.FILL
                textPaint.color = Color.argb(alpha, Color.red(textInfo.textColor), Color.green(textInfo.textColor), Color.blue(textInfo.textColor))
                layout.draw(canvas)

                if (textInfo.textColor == Color.TRANSPARENT) {
                    canvas.restore()
                }

                canvas.setMatrix(matrix)
                canvas.restore()
            }
        } else if (isSingleImageWatermark()) {
            layer.watermarkInfo?.let { info ->
                bitmapPaint.alpha = (info.opacity / 100.0f * 255.0f).toInt()
            }
            canvas.drawBitmap(layer.layerBitmap, transform, bitmapPaint)
            bitmapPaint.alpha = 255
        } else {
            canvas.drawBitmap(layer.layerBitmap, transform, bitmapPaint)
        }

        canvas.restore()
    }

    /**
     * Cover fit: the larger of the two ratios is used, so the bitmap fills rect on both axes and
     * overflows on one. Example: a 50 by 50 bitmap in a 100 by 200 rect gets scale 4 and tx = -50,
     * so it spans 200 by 200 around the rect centre.
     */
    fun fitToRect(rect: RectF) {
        transform.reset()
        val bw = layer.layerBitmap.width
        val bh = layer.layerBitmap.height
        val scale = max(rect.width() * 1f / bw, rect.height() * 1f / bh)
        val tx = rect.centerX() - bw * scale * 0.5f
        val ty = rect.centerY() - bh * scale * 0.5f
        transform.postTranslate(tx, ty)
        // Scaling about (tx, ty) keeps the translated top-left corner fixed, so the scaled bitmap
        // ends up centred on rect.
        transform.postScale(scale, scale, tx, ty)
        updateShape()
        parentView.invalidate()
    }

    /**
     * Chooses a target rectangle by layer kind and maps the layer box onto it. Afterwards it
     * snapshots savedTransform, records the start state, and restarts the cached shadow and
     * outline rendering.
     */
    fun fitToCutSize(cutSize: CutSize, animate: Boolean) {
        val isBackground = layer.layerType == "background"

        // Cases are checked in order, so a replaceable layer uses its stored position even if it
        // is also of type image or text.
        val targetRect = when {
            isBackground || layer.canReplace -> {
                // A background scales its stored position by showRect over its own bitmap size;
                // other replaceable layers scale by showRect over the cut size.
                val sc = if (isBackground) {
                    showRect.width() / layer.layerBitmap.width
                } else {
                    showRect.width() / cutSize.width
                }
                val sy = if (isBackground) {
                    showRect.height() / layer.layerBitmap.height
                } else {
                    showRect.height() / cutSize.height
                }
                val x = showRect.left + layer.layerX * sc
                val y = showRect.top + layer.layerY * sy
                val w = sc * layer.layerWidth
                val h = sy * layer.layerHeight
                RectF(x, y, x + w, y + h)
            }
            // remove_logo keeps its native pixel size and sits 16 dp in from the bottom-right
            // corner of showRect.
            layer.layerType == "remove_logo" -> {
                val bitmap = layer.layerBitmap
                val left = showRect.right - bitmap.width - 16.dp<Float>()
                val top = showRect.bottom - bitmap.height - 16.dp<Float>()
                RectF(left, top, left + bitmap.width, top + bitmap.height)
            }
            // Centres the text box at its own size; the halves use integer division, so a 201-wide
            // box starts 100 px left of centre.
            isTextLayer() -> {
                val x = showRect.centerX() - layer.layerWidth / 2
                val y = showRect.centerY() - layer.layerHeight / 2
                RectF(x, y, x + layer.layerWidth, y + layer.layerHeight)
            }
            layer.layerType == "image" -> {
                if (animate) {
                    computeFitRect(showRect)
                } else {
                    RectF(showRect)
                }
            }
            layer.fitXY -> {
                computeRectFromSize(cutSize, showRect)
            }
            else -> {
                computeFitRect(showRect)
            }
        }
        // The layerWidth by layerHeight box is mapped exactly onto targetRect with separate x and
        // y factors, which are named pivotX and pivotY.
        transform.reset()
        savedTransform.reset()
        savedTransform.postTranslate(targetRect.left, targetRect.top)
        computeFitScale(targetRect)
        val pivotX = targetRect.width() * 1f / layer.layerWidth
        val pivotY = targetRect.height() * 1f / layer.layerHeight
        // scale is the target's size relative to showRect, using the height ratio when it is
        // larger than the width ratio; getScale applies the same rule.
        val showRectScale = targetRect.width() / showRect.width()
        scale = if (targetRect.height() > showRectScale * showRect.height()) {
            targetRect.height() / showRect.height()
        } else {
            showRectScale
        }
        savedTransform.postScale(pivotX, pivotY, targetRect.left, targetRect.top)
        transform.set(savedTransform)
        updateShape()
        recordStartState()
        clearCaches()
    }

    /**
     * Stores the current centre, x-axis scale, matrix and the parent's clip rect.
     * updateCornerPoints runs first because getMatrixScale reuses points as scratch.
     */
    fun recordStartState() {
        updateCornerPoints()

        val bl = points[0]
        val br = points[1]
        anchor.set(bl, br)

        startScale = getMatrixScale()
        lastTransform.set(transform)
        lastClipRect.set(parentView.currentClipRect)
    }

    /**
     * Does not call updateShape, so points, clipPath and the overlays stay as they were until the
     * caller refreshes them.
     */
    fun restoreTransform() {
        transform.set(savedTransform)
    }

    /**
     * Switches a watermark between tiled and single placement. Tiled mode rebuilds the oversized
     * bitmap and repaints the tiles. Single mode copies the watermark bitmap into the layer,
     * restores the stored untiled matrix and reapplies the stored angle.
     */
    fun updateWatermark(isTiled: Boolean, redraw: Boolean, isInit: Boolean) {
        val info = layer.watermarkInfo ?: return
        if (isTiled) {
            initWatermarkLayer(info, isInit)
            drawWatermark(info)
        } else {
            // info still refers to the object from before this copy, so the reads below see the
            // same values apart from isTiled.
            layer.watermarkInfo = info.copy(isTiled = false)
            info.watermarkBitmap?.let { wmBitmap ->
                layer.layerBitmap = wmBitmap.copy(Bitmap.Config.ARGB_8888, true)
                layer.layerWidth = wmBitmap.width
                layer.layerHeight = wmBitmap.height
            }
            info.unTiledWatermarkMatrix?.let { matrixValues ->
                transform.reset()
                transform.setValues(matrixValues)
            }
            val wmAngle = transform.matrixRotation
            // Rotates by 360 plus the stored angle plus the current angle. Because rotateLayer
            // stores the negated matrix angle, a matrix still at that angle gets 360, which leaves
            // it unchanged. The pivot is the centre from the previous updateShape.
            val angleDelta = 360f - (-info.watermarkAngle - wmAngle)
            transform.postRotate(angleDelta, pivot.x, pivot.y)

            updateTextLayout()
        }
        updateShape()

        if (redraw) {
            parentView.invalidate()
        }
    }

    /**
     * Measures the text and lays it out, then resizes the layer to fit it. The widest line,
     * rounded up, becomes the layout width, so alignment only moves the shorter lines. Empty or
     * missing text leaves everything unchanged.
     */
    fun updateTextLayout() {
        val textContent = layer.textInfo?.text
        if (textContent.isNullOrEmpty()) return
        val text = layer.textInfo?.text ?: ""
        val paint = textPaint
        val textLayout = text.split("\n").map { paint.measureText(it) }.maxOrNull()
        val maxWidth: Float = textLayout ?: 0f
        val textAlignment = layer.textInfo?.textAlignment
        // START or END combined with CENTER_VERTICAL maps to normal or opposite alignment; any
        // other value, including null, centres the lines.
        val alignment = when (textAlignment) {
            Gravity.START or Gravity.CENTER_VERTICAL -> Layout.Alignment.ALIGN_NORMAL
            Gravity.END or Gravity.CENTER_VERTICAL -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_CENTER
        }
        val textStr = layer.textInfo?.text ?: ""

        val end = layer.textInfo?.text?.length ?: 0
        // Extra line spacing is zero and font padding is off, so the layout height is the plain
        // line height times the number of lines.
        val staticLayout = StaticLayout.Builder.obtain(textStr, 0, end, textPaint, ceil(maxWidth).toInt())
            .setAlignment(alignment)
            .setLineSpacing(0f, 1f)
            .setIncludePad(false)
            .build()

        val adjustedHeight = layer.textInfo
            ?.takeIf { it.isFontAdjustBaseline }
            ?.let { textPaint.fontMetrics.let { (it.descent - it.ascent) / 2 - it.descent } }
            ?: 0f

        // Width gains textPadding and height gains the baseline shift that drawContent applies.
        // The text outline is then regenerated for the new layout.
        layer.layerWidth = staticLayout.width + textPadding
        layer.layerHeight = staticLayout.height + adjustedHeight.toInt()
        this.textLayout = staticLayout
        startTextOutlineBlur()
    }

    fun saveTransform() {
        savedTransform.set(transform)
    }

    /**
     * Fills points with the box centre and corners mapped through transform. Text layers use the
     * laid-out box, while all other layers use the bitmap size, even if layerWidth differs from
     * it.
     */
    fun updateCornerPoints() {
        if (isTextLayer()) {
            points[0] = layer.layerWidth * 0.5f
            points[1] = layer.layerHeight * 0.5f
            points[2] = 0f
            points[3] = 0f
            points[4] = layer.layerWidth.toFloat()
            points[5] = 0f
            points[6] = layer.layerWidth.toFloat()
            points[7] = layer.layerHeight.toFloat()
            points[8] = 0f
            points[9] = layer.layerHeight.toFloat()
            transform.mapPoints(points)
        } else {
            val bitmap = layer.layerBitmap
            points[0] = bitmap.width * 0.5f
            points[1] = bitmap.height * 0.5f
            points[2] = 0f
            points[3] = 0f
            points[4] = bitmap.width.toFloat()
            points[5] = 0f
            points[6] = bitmap.width.toFloat()
            points[7] = bitmap.height.toFloat()
            points[8] = 0f
            points[9] = bitmap.height.toFloat()
            transform.mapPoints(points)
        }
    }

    /**
     * Must run after every change to transform. It refreshes pivot, clipPath and lastPoints, then
     * the shadow, outline and template matrices, which all read transform or pivot.
     */
    fun updateShape() {
        updateCornerPoints()
        val cx = points[0]
        val cy = points[1]
        pivot.set(cx, cy)

        // Background and remove_logo layers, or any layer when fullClip is false, get a sharp
        // quadrilateral. All others get corners cut by arcGap and rounded with a quadratic curve
        // whose control point is the corner.
        if (fullClip && layer.layerType != "background" && layer.layerType != "remove_logo") {
            // Outline with rounded corners: each edge is shortened by arcGap and joined by a quad curve
            clipPath.reset()
            tempPath.reset()
            tempPath.moveTo(points[2], points[3])
            tempPath.lineTo(points[4], points[5])
            pathMeasure.setPath(tempPath, false)
            // PathMeasure pins distances to the edge length, so on an edge shorter than twice
            // arcGap the two trimmed points meet or cross.
            val startOffset = arcGap
            pathMeasure.getPosTan(startOffset, posTan, null)
            clipPath.moveTo(posTan[0], posTan[1])
            edgeStart.set(posTan[0], posTan[1])
            pathMeasure.getPosTan(pathMeasure.length - startOffset, posTan, null)
            clipPath.lineTo(posTan[0], posTan[1])
            tempPath.reset()
            tempPath.moveTo(points[4], points[5])
            tempPath.lineTo(points[6], points[7])
            pathMeasure.setPath(tempPath, false)
            pathMeasure.getPosTan(startOffset, posTan, null)
            clipPath.quadTo(points[4], points[5], posTan[0], posTan[1])
            pathMeasure.getPosTan(pathMeasure.length - startOffset, posTan, null)
            clipPath.lineTo(posTan[0], posTan[1])
            tempPath.reset()
            tempPath.moveTo(points[6], points[7])
            tempPath.lineTo(points[8], points[9])
            pathMeasure.setPath(tempPath, false)
            pathMeasure.getPosTan(startOffset, posTan, null)
            clipPath.quadTo(points[6], points[7], posTan[0], posTan[1])
            pathMeasure.getPosTan(pathMeasure.length - startOffset, posTan, null)
            clipPath.lineTo(posTan[0], posTan[1])
            tempPath.reset()
            tempPath.moveTo(points[8], points[9])
            tempPath.lineTo(points[2], points[3])
            pathMeasure.setPath(tempPath, false)
            pathMeasure.getPosTan(startOffset, posTan, null)
            clipPath.quadTo(points[8], points[9], posTan[0], posTan[1])
            pathMeasure.getPosTan(pathMeasure.length - startOffset, posTan, null)
            clipPath.lineTo(posTan[0], posTan[1])
            clipPath.quadTo(points[2], points[3], edgeStart.x, edgeStart.y)
            clipPath.close()
        } else {
            clipPath.reset()
            clipPath.moveTo(points[2], points[3])
            clipPath.lineTo(points[4], points[5])
            clipPath.lineTo(points[6], points[7])
            clipPath.lineTo(points[8], points[9])
            clipPath.close()
        }

        // Copied before updateShadow, which overwrites the first two slots of points as scratch.
        System.arraycopy(points, 0, lastPoints, 0, points.size)
        updateShadow()
        // Text outlines are drawn inside the transformed canvas in drawContent and only need their
        // padding removed; image outlines are drawn on the plain canvas and need the full
        // transform.
        if (isTextLayer()) resetOutlineMatrix() else updateOutlineMatrix()
        updateTemplate()
    }

    /**
     * Rescales the layer about its centre to a size derived from clipRect, then stores the given
     * scale. With an original-size cut, the layer fits inside clipRect times scale; otherwise it
     * uses the fit rectangle for clipRect.
     */
    fun setScale(
        scale: Float,
        cutSize: CutSize,
        clipRect: RectF,
    ) {
        // Example: clipRect 1000 by 800, scale 0.5, layer 400 by 200. Then w = 1.25 and the scaled
        // height is 250, which fits within 400, so the target matrix scale is 1.25.
        val targetScale = if (cutSize.isOriginalSize) {
            val w = clipRect.width() * scale / layer.layerWidth
            val h = layer.layerHeight * w
            if (h > clipRect.height() * scale) {
                clipRect.height() * scale / layer.layerHeight
            } else {
                w
            }
        } else {
            val fitRect = computeFitRect(clipRect)
            computeFitScale(fitRect)
        }
        this.scale = scale
        val current = transform.matrixScale
        var dx: Float
        var dy: Float
        // The factor turns the current matrix scale into the target: going from 2.5 to 1.25
        // applies 0.5 about pivot.
        val factor = targetScale / current
        pivot.let {
            dx = it.x
            dy = it.y
        }
        transform.postScale(factor, factor, dx, dy)
        updateShape()

        parentView.invalidate()
    }

    /**
     * Size of the layer relative to showRect under the current matrix scale. The height ratio is
     * used only when it exceeds the width ratio. Example: a 400 by 200 layer at scale 1 in an 800
     * by 800 showRect gives 0.5.
     */
    fun getScale(): Float {
        val matrixScale = transform.matrixScale
        val w = layer.layerWidth * matrixScale
        val h = layer.layerHeight * matrixScale
        val widthRatio = w / showRect.width()
        return if (h > showRect.height() * widthRatio) {
            h / showRect.height()
        } else {
            widthRatio
        }
    }

    /**
     * Returns 0 for the rotate handle at the top-left corner, 1 or 3 for the flip handle at the
     * top-right, 2 for the move handle at the bottom-right, and -1 for none. Handles are tested in
     * that order against lastPoints, so where they overlap the earlier one wins.
     */
    fun getHandleAt(x: Float, y: Float): Int {
        val textLayer = isTextLayer()
        val pv = parentView
        val radius = hitRadius
        val pts = lastPoints

        // Only text, single-image watermark, cutout and image layers have handles. A transformType
        // of 2 turns off rotate and flip for all but text layers.
        if ((textLayer || isSingleImageWatermark() || layer.layerType == "cutout" || layer.layerType == "image") &&
            (textLayer || pv.transformType != 2)
        ) {
            val dx = x - pts[2]
            val dy = y - pts[3]
            val distance = dy * dy + dx * dx
            rotateHandle?.let { bmp ->
                val reach = bmp.width / 2 + radius
                // Squared distances are compared, so no square root is needed. With a 48 px icon
                // and a 12.5 px slack, the reach is 36.5 px from the corner.
                if (reach * reach >= distance) return 0
            }
        }
        if ((layer.layerType == "cutout" || textLayer || isSingleImageWatermark() || layer.layerType == "image") &&
            (textLayer || pv.transformType != 2)
        ) {
            val dx = x - pts[4]
            val dy = y - pts[5]
            val distance = dy * dy + dx * dx
            flipHandle?.let { bmp ->
                val reach = bmp.width / 2 + radius
                if (reach * reach >= distance) {
                    // Image-like layers report 3 from this corner and text layers report 1.
                    return if (layer.layerType == "cutout" || layer.layerType == "image" || layer.isSingleImageWatermarkMode) 3 else 1
                }
            }
        }
        if (textLayer || isSingleImageWatermark() || layer.layerType == "cutout" || layer.layerType == "image") {
            val dx = x - pts[6]
            val dy = y - pts[7]
            val distance = dy * dy + dx * dx
            moveHandle?.let { bmp ->
                val reach = bmp.width / 2 + radius
                if (reach * reach >= distance) return 2
            }
        }
        return -1
    }

    /**
     * Turns the layer about its current centre. Tiled watermarks cannot rotate. A watermark stores
     * the negated matrix angle, which updateWatermark later relies on.
     */
    fun rotateLayer(delta: Float) {
        if (isTiledWatermark()) return
        // Refreshes pivot first, because earlier edits may not have updated it.
        updateShape()
        val cx = pivot.x
        val cy = pivot.y
        transform.postRotate(delta, cx, cy)
        val angle = transform.matrixRotation
        if (layer.layerType == "watermark") {
            layer.watermarkInfo = layer.watermarkInfo?.copy(watermarkAngle = -angle)
        }
        updateShape()
    }

    /**
     * Multiplies the matrix scale by scaleFactor about (px, py). Text layers cannot drop below a
     * matrix scale of 0.2. Tiled watermarks, when perViewScale is set, stay between baseScale and
     * maxScale, always scale about the clip-rect centre, and publish their progress.
     */
    fun scaleLayer(
        scaleFactor: Float,
        px: Float,
        py: Float,
        isBackground: Boolean = false,
        perViewScale: Boolean = true,
    ) {
        var targetScale = if (isTextLayer() && !isBackground) {
            val ms = getMatrixScale()
            // Example: at a matrix scale of 0.4, the minimum factor is 0.5, so a requested 0.3
            // becomes 0.5 and the result is a scale of 0.2.
            if (scaleFactor < 0.2f / ms) 0.2f / ms else scaleFactor
        } else {
            scaleFactor
        }
        if (isTiledWatermark()) {
            if (perViewScale) {
                val ms = getMatrixScale()
                if (targetScale < baseScale / ms) targetScale = baseScale / ms
                if (targetScale > maxScale / ms) targetScale = maxScale / ms
                transform.postScale(targetScale, targetScale, parentView.currentClipRect.centerX(), parentView.currentClipRect.centerY())
                val scaleVal = transform.matrixScale
                // Progress is linear between the bounds: with baseScale 0.5 and maxScale 3, a
                // scale of 1.75 gives 0.5.
                val progress = (scaleVal - baseScale) / (maxScale - baseScale)
                layer.watermarkInfo = layer.watermarkInfo?.copy(watermarkScale = progress)
                (parentView as? TransformView)?.transformActionListener?.setProgress(progress)
            } else {
                transform.postScale(targetScale, targetScale, px, py)
            }
        } else {
            transform.postScale(targetScale, targetScale, px, py)
        }
        updateShape()
    }

    /**
     * Pans the layer. When a tiled watermark is dragged as a foreground layer, the matrix stays
     * put so that the oversized bitmap keeps covering the clip rect; the tile pattern is redrawn
     * with the offset instead.
     */
    fun translateLayer(dx: Float, dy: Float, isBackground: Boolean) {
        if (isTiledWatermark()) {
            if (isBackground) {
                transform.postTranslate(dx, dy)
                updateShape()
            } else {
                val ms = transform.matrixScale
                // Screen deltas are converted to bitmap pixels: a 30 px drag at scale 0.6 shifts
                // the pattern by 50 px.
                accumX += dx / ms
                accumY += dy / ms
                layer.watermarkInfo?.let { drawWatermark(it) }
            }
        } else {
            transform.postTranslate(dx, dy)
            updateShape()
        }
    }

    /**
     * Sets a tiled watermark's scale from a progress value between 0 and 1. A factor of 0
     * snapshots the current matrix; other values reuse the last snapshot, so repeated calls while
     * a slider moves all start from the same base.
     */
    fun applyWatermarkScale(progress: Float, factor: Int) {
        if (factor == 0) savedTransform.set(transform)
        transform.set(savedTransform)
        val currentScale = transform.matrixScale
        // Example: with baseScale 0.5 and maxScale 3, progress 0.2 gives a matrix scale of 1.0,
        // applied about the clip-rect centre.
        val newScale = (maxScale - baseScale) * progress + baseScale
        val scaleForView = newScale / currentScale
        transform.postScale(scaleForView, scaleForView, parentView.currentClipRect.centerX(), parentView.currentClipRect.centerY())
        val oldNewDiff = newScale - baseScale
        val maxDiff = maxScale - baseScale
        val progressVal = oldNewDiff / maxDiff
        layer.watermarkInfo = layer.watermarkInfo?.copy(watermarkScale = progressVal)
    }

    /**
     * Swaps in a new layer. With animate, the matrix keeps its scale and only moves by the
     * difference in stored positions. Without it, the new bitmap's longer side is matched to the
     * old layer's longer displayed side and the result is re-centred on the old centre.
     */
    fun replaceLayer(cutoutLayer: CutoutLayer, cutSize: CutSize, clipRect: RectF, animate: Boolean) {
        val pv = parentView

        if (animate) {
            val mat = transform
            // Entries 0 and 4 are the matrix x and y scale factors, which turn the layer-position
            // difference into canvas pixels.
            val scaleX = FloatArray(9).also { mat.getValues(it) }[0]
            val scaleY = FloatArray(9).also { mat.getValues(it) }[4]
            mat.postTranslate((cutoutLayer.layerX - layer.layerX) * scaleX, (cutoutLayer.layerY - layer.layerY) * scaleY)
            layer = cutoutLayer
            scale = getScale()
        } else {
            val oldBitmap = layer.layerBitmap
            val newBitmap = cutoutLayer.layerBitmap
            val curScale = getMatrixScale()
            val oldW = oldBitmap.width * curScale
            val oldH = oldBitmap.height * curScale
            val nbW = newBitmap.width
            val nbH = newBitmap.height
            // Example: an old 400 by 200 bitmap shown at scale 0.5 appears 200 by 100, so a new
            // 100 by 300 bitmap gets 200/300, about 0.67, and shows 67 by 200.
            val targetScale = if (oldW > oldH) oldW / max(nbW, nbH) else oldH / max(nbW, nbH)
            val scaleCorrection = targetScale / curScale
            layer = cutoutLayer
            transform.postScale(scaleCorrection, scaleCorrection)
            val newTemp = layer.layerBitmap
            val arr = floatArrayOf(newTemp.width * 0.5f, newTemp.height * 0.5f)
            transform.mapPoints(arr)
            // The scale was applied about the origin, which moves the layer; this translation
            // brings the new bitmap centre back onto the old pivot.
            transform.postTranslate(pivot.x - arr[0], pivot.y - arr[1])
        }
        recordStartState()
        updateShape()
        clearCaches()
        pv.invalidate()
    }

    /**
     * Paints in this order: shadow, outline, body, selection stroke, template overlay, handles and
     * the replacement label. transparentBg stops after the body. needRecycle enables clipping to
     * the outline, the stroke and the handles, and fitMode is also required for image handles.
     */
    fun draw(
        canvas: Canvas,
        transparentBg: Boolean = false,
        releaseMode: Boolean = false,
        needRecycle: Boolean = false,
        fitMode: Boolean = true,
        clipRect: RectF,
    ) {
        val pts = lastPoints
        val builtInLayerCache = layer
        val shadow = builtInLayerCache.shadowParams
        // The shadow is skipped when it is disabled, or when its offset, blur and opacity are all
        // zero.
        if (shadow != null && shadow.enabled) {
            if (!(shadow.translateX == 0f && shadow.translateY == 0f && shadow.blur == 0f && shadow.opacity == 0f)) {
                canvas.save()
                canvas.clipRect(clipRect)
                shadowBitmap?.let { bm ->
                    shadowPaint.alpha = (shadow.opacity / 100 * 255).toInt()
                    canvas.drawBitmap(bm, shadowMatrix, shadowPaint)
                    shadowPaint.alpha = 255
                }
                canvas.restore()
            }
        }
        // The outline bitmap is drawn with no paint, at full opacity.
        if (builtInLayerCache.outlineInfo?.enable == true) {
            canvas.save()
            canvas.clipRect(clipRect)
            outlineBitmap?.let { ob ->
                canvas.drawBitmap(ob, outlineMatrix, null)
            }
            canvas.restore()
        }
        if (transparentBg) {
            drawContent(canvas, clipRect)
            return
        }
        canvas.save()
        if (needRecycle) {
            canvas.clipPath(clipPath)
        }
        drawContent(canvas, clipRect)
        // The && binds tighter than ||. A text layer with showStroke set always gets a stroke; the
        // listed layer types get one only when needRecycle is true. Text strokes are dashed.
        val hasStroke = (showStroke && isTextLayer()) || (isTextLayer() || isSingleImageWatermark() || layer.layerType == "cutout" || layer.layerType == "image" || layer.layerType == "background") && needRecycle
        if (hasStroke) {
            strokePaint.style = Paint.Style.STROKE
            strokePaint.color = strokeColor
            strokePaint.pathEffect = if (isTextLayer()) dashEffect else null
            canvas.drawPath(clipPath, strokePaint)
        }
        canvas.restore()
        if (layer.canReplace && layer.isTemplateLayer) {
            canvas.save()
            canvas.clipRect(clipRect)
            templateBitmap?.let { tb ->
                templatePaint.style = Paint.Style.FILL
                templatePaint.color = templateColor
                canvas.drawBitmap(tb, templateMatrix, templatePaint)
            }
            canvas.restore()
        }
        // Image-like layers show rotate at the top-left and resize at the top-right, which are
        // hidden when transformType is 2, and always show move at the bottom-right.
        if ((layer.layerType == "cutout" || layer.layerType == "image" || isSingleImageWatermark()) && needRecycle && fitMode) {
            if (parentView.transformType != 2) {
                rotateHandle?.let { bmp ->
                    canvas.drawBitmap(bmp, pts[2] - bmp.width / 2, pts[3] - bmp.height / 2, blurPaint)
                }
                resizeHandle?.let { bmp ->
                    canvas.drawBitmap(bmp, pts[4] - bmp.width / 2, pts[5] - bmp.height / 2, blurPaint)
                }
            }
            moveHandle?.let { bmp ->
                canvas.drawBitmap(bmp, pts[6] - bmp.width / 2, pts[7] - bmp.height / 2, blurPaint)
            }
        }
        // Text layers show rotate, move and, outside edit mode, flip, whatever the value of
        // transformType.
        if (isTextLayer() && needRecycle) {
            rotateHandle?.let { bmp ->
                canvas.drawBitmap(bmp, pts[2] - bmp.width / 2, pts[3] - bmp.height / 2, blurPaint)
            }

            val info = builtInLayerCache.textInfo
            if (info != null) {
                if (!info.isEditMode) {
                    flipHandle?.let { bmp ->
                        canvas.drawBitmap(bmp, pts[4] - bmp.width / 2, pts[5] - bmp.height / 2, blurPaint)
                    }
                }
            }
            moveHandle?.let { bmp ->
                canvas.drawBitmap(bmp, pts[6] - bmp.width / 2, pts[7] - bmp.height / 2, blurPaint)
            }
        }
        // The replacement label appears on replaceable template layers either when needRecycle is
        // false, or when it is true and releaseMode is false.
        if ((!releaseMode && builtInLayerCache.canReplace && needRecycle && builtInLayerCache.isTemplateLayer) ||
            (!needRecycle && builtInLayerCache.canReplace && builtInLayerCache.isTemplateLayer)
        ) {
            val center = pivot
            val rect = textBounds
            if (textHeight == 0 || textWidth == 0) {
                labelPaint.getTextBounds(labelText, 0, labelText.length, rect)
                textHeight = rect.height()
                textWidth = rect.width()
            }
            labelBitmap?.let { bmp ->
                canvas.save()
                canvas.clipRect(clipRect)
                // Icon and label are stacked and centered vertically around the layer center
                val totalHeight = bmp.height + handlePadding + textHeight
                val halfHeight = totalHeight * 0.5f
                canvas.drawBitmap(bmp, center.x - bmp.width / 2, center.y - halfHeight, blurPaint)
                val textCenterY = center.y + halfHeight - textHeight / 2
                val textY = textCenterY - (labelPaint.ascent() + labelPaint.descent()) / 2
                canvas.drawText(labelText, center.x - textWidth / 2, textY, labelPaint)
                canvas.restore()
            }
        }
    }

    /**
     * A touch hits the layer when it lies inside the outline. Text and remove_logo layers stop at
     * that test; other layers also need a pixel with non-zero alpha under the point, which is
     * found by mapping the touch back through the inverted transform.
     */
    fun hitTest(x: Float, y: Float): Boolean {
        clipPath.computeBounds(tempRect, true)
        clipRegion.setEmpty()
        // Region coordinates are integers, so the bounds and the touch point are truncated toward
        // zero.
        clipRegion.setPath(clipPath, Region(tempRect.left.toInt(), tempRect.top.toInt(), tempRect.right.toInt(), tempRect.bottom.toInt()))
        if (!clipRegion.contains(x.toInt(), y.toInt())) return false
        if (isTextLayer() || layer.layerType == "remove_logo") return true

        // If transform cannot be inverted, invert leaves this matrix as the identity it was reset
        // to.
        val inverse = tempMatrix.apply { reset() }
        transform.invert(inverse)

        val pt = floatArrayOf(x, y)
        inverse.mapPoints(pt)
        val bmpW: Int
        val bmpH: Int
        if (isTiledWatermark()) {
            bmpW = layer.layerBitmap.width
            bmpH = layer.layerBitmap.height
        } else {
            bmpW = layer.layerWidth
            bmpH = layer.layerHeight
        }
        // Tiled watermarks are bounded by the actual bitmap size; other layers by layerWidth and
        // layerHeight, and reading a pixel outside the bitmap ends in the catch and returns false.
        if (pt[0] < 0 || pt[1] < 0 || pt[0] >= bmpW || pt[1] >= bmpH) return false

        return try {
            val alpha = Color.alpha(layer.layerBitmap.getPixel(pt[0].toInt(), pt[1].toInt()))
            alpha != 0
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Creates a transparent bitmap 1.5 times the clip rect and scales it down to cover the clip
     * rect. That scale becomes baseScale, and the stored progress is applied on top of it. Finally
     * it binds watermarkCanvas for drawWatermark.
     */
    fun initWatermarkLayer(info: WatermarkInfo, isTemplate: Boolean) {
        val clipRect = parentView.currentClipRect

        val w1 = (clipRect.width() * 1.5f).toInt()
        val h1 = (clipRect.height() * 1.5f).toInt()
        val wmBitmap = Bitmap.createBitmap(w1, h1, Bitmap.Config.ARGB_8888)
        layer.layerBitmap = wmBitmap
        layer.layerWidth = wmBitmap.width
        layer.layerHeight = wmBitmap.height

        // Example: a 600 by 400 clip rect gives a 900 by 600 bitmap at scale 0.667, centred so
        // that it exactly covers the clip rect.
        val scaleVal = max(clipRect.width() / w1.toFloat(), clipRect.height() / h1.toFloat())
        val left = clipRect.centerX() - w1 * scaleVal * 0.5f
        val top = clipRect.centerY() - h1 * scaleVal * 0.5f

        // When isTemplate is true, the current untiled matrix is stored first, so updateWatermark
        // can later put the single watermark back where it was.
        if (isTemplate) {
            layer.watermarkInfo =
                info.copy(isTiled = true, unTiledWatermarkMatrix = FloatArray(9).apply { transform.getValues(this) })
        } else {
            layer.watermarkInfo = info.copy(isTiled = true)
        }

        transform.reset()
        transform.postTranslate(left, top)
        transform.postScale(scaleVal, scaleVal, left, top)
        baseScale = scaleVal

        // Any progress of 0 or more keeps the scale at or above baseScale, so the tiles always
        // cover the clip rect; factor 0 also takes a fresh snapshot.
        applyWatermarkScale(info.watermarkScale, 0)

        val cv = watermarkCanvas
        cv.setBitmap(layer.layerBitmap)
    }

    /**
     * Maps the padded image outline onto the layer: the padding is shifted off first, then the
     * inner area is stretched to the layer size, then transform is applied. Example: a 440 by 340
     * outline for a 400 by 300 layer scales by 1, and outline pixel (20, 20) lands on the layer's
     * top-left corner.
     */
    fun updateOutlineMatrix() {
        val bitmap = outlineBitmap ?: return
        outlineMatrix.set(transform)
        val scaleX = layer.layerWidth.toFloat() / (bitmap.width - outlinePadding * 2)
        val scaleY = layer.layerHeight.toFloat() / (bitmap.height - outlinePadding * 2)
        outlineMatrix.preScale(scaleX, scaleY)
        outlineMatrix.preTranslate(-outlinePadding.toFloat(), -outlinePadding.toFloat())
    }

    /**
     * Text outlines are drawn after drawContent has already applied transform and the text
     * offsets, so only the padding needs to be removed here.
     */
    fun resetOutlineMatrix() {
        if (outlineBitmap == null) return
        outlineMatrix.reset()
        outlineMatrix.postTranslate(-outlinePadding.toFloat(), -outlinePadding.toFloat())
    }

    /**
     * Places the shadow bitmap under the layer. It first aligns the bitmap's inner area with the
     * layer, then adds the offset, then skews and stretches about the bottom-centre anchor, and
     * finally sets a fading gradient. It does nothing until both the shadow parameters and the
     * bitmap exist.
     */
    fun updateShadow() {
        val info = layer.shadowParams ?: return
        val shadow = shadowBitmap ?: return
        shadowMatrix.set(transform)
        // The shadow bitmap carries 160px of padding on every side
        val scaleX = layer.layerWidth.toFloat() / (shadow.width - 320)
        val scaleY = layer.layerHeight.toFloat() / (shadow.height - 320)
        shadowMatrix.preScale(scaleX, scaleY)
        shadowMatrix.preTranslate(-160f, -160f)
        // A single flip mirrors the angle, so modes 1 and 2 negate it. Flipping both axes is a
        // half turn, so mode 3 keeps the angle, as mode 0 does.
        val rotationDeg = when (getFlipMode()) {
            1, 2 -> -transform.matrixRotation
            3 -> transform.matrixRotation
            else -> transform.matrixRotation
        }
        // Rotating, translating and rotating back moves the shadow by its offset vector turned by
        // minus rotationDeg about pivot.
        shadowMatrix.postRotate(rotationDeg, pivot.x, pivot.y)
        shadowMatrix.postTranslate(info.translateX * 1f, info.translateY * 1f)
        shadowMatrix.postRotate(-rotationDeg, pivot.x, pivot.y)
        // Bottom-centre of the unpadded silhouette, mapped to canvas coordinates; the skew and
        // stretch below pivot on it.
        points[0] = shadow.width / 2f
        points[1] = shadow.height.toFloat() - 160
        shadowMatrix.mapPoints(points)
        shadowAnchor.set(points[0], points[1])
        shadowMatrix.postRotate(rotationDeg, shadowAnchor.x, shadowAnchor.y)
        // Horizontal offset becomes a skew relative to layer width; each flip reverses its sign.
        // Vertical offset stretches the height: an offsetY equal to half the layer height scales
        // it by 1.5.
        val skewX = (info.offsetX / layer.layerWidth) * (if (info.isFlipHorizontal) -1f else 1f) * (if (!info.isFlipVertical) 1f else -1f)
        val skewY = 0f
        shadowMatrix.postSkew(skewX, skewY, shadowAnchor.x, shadowAnchor.y)
        val scaleYVal = info.offsetY / layer.layerHeight + 1f
        shadowMatrix.postScale(1f, scaleYVal, shadowAnchor.x, shadowAnchor.y)
        tempMatrix.set(transform)
        tempMatrix.postRotate(rotationDeg, shadowAnchor.x, shadowAnchor.y)
        val matrixValues = FloatArray(9)
        tempMatrix.getValues(matrixValues)
        // Both heights are taken in the same rotated frame: the layer's y scale adjusted to the
        // shadow's inner size, and the stretched shadow's y scale.
        val originalBottom = abs(matrixValues[Matrix.MSCALE_Y] * scaleY)
        val currentMatrixValues = FloatArray(9)
        shadowMatrix.getValues(currentMatrixValues)
        val currentBottom = abs(currentMatrixValues[Matrix.MSCALE_Y])
        // The further the shadow is stretched or squashed, the more its far end fades out
        var ratio = if (currentBottom < originalBottom) {
            exp((1.0f - currentBottom / originalBottom) * -15.0f)
        } else if (currentBottom > originalBottom) {
            exp((1.0f - originalBottom / currentBottom) * -15.0f)
        } else {
            1.0f
        }
        // Example: a shadow 1.2 times the original height gives exp(-2.5), about 0.08, an alpha
        // near 20. Once the shorter height is under about 61 percent of the longer, the ratio
        // falls below 0.003 and is treated as zero.
        if (ratio < 0.003f) ratio = 0f
        val shadowColor = Color.parseColor(info.color)
        shadowPaint.color = shadowColor
        val shadowAlpha = Color.argb((ratio * 255).toInt(), Color.red(shadowColor), Color.green(shadowColor), Color.blue(shadowColor))
        // The gradient runs down the full shadow bitmap height, from the faded color at the top to
        // the full shadow color at the bottom.
        val gradient = LinearGradient(
            0f,
            0f,
            0f,
            shadow.height.toFloat(),
            shadowAlpha,
            shadowColor,
            Shader.TileMode.CLAMP,
        )
        shadowPaint.shader = gradient
        shadowMatrix.postRotate(-rotationDeg, shadowAnchor.x, shadowAnchor.y)
    }

    /**
     * Returns 0 for no flip, 1 for vertical only, 2 for horizontal only and 3 for both. Shadow
     * parameters, when present, take precedence over the view's own flags.
     */
    fun getFlipMode(): Int {
        if (layer.shadowParams == null) {
            if (flipHorizontal && flipVertical) return 3
            if (flipHorizontal && !flipVertical) return 2
            if (!flipHorizontal && flipVertical) return 1
            return 0
        } else {
            val horizontal = layer.shadowParams!!.isFlipHorizontal
            val vertical = layer.shadowParams!!.isFlipVertical
            if (horizontal && vertical) return 3
            if (horizontal && !vertical) return 2
            if (!horizontal && vertical) return 1
            return 0
        }
    }

    /**
     * Keeps the template mask aligned with the layer by stretching its size to the layer bitmap
     * under transform. If the layer is no longer a replaceable template, the mask is dropped
     * instead.
     */
    fun updateTemplate() {
        val bitmap = templateBitmap ?: return
        if (layer.isTemplateLayer && layer.canReplace) {
            templateMatrix.set(transform)
            val scaleX = layer.layerBitmap.width.toFloat() / bitmap.width
            val scaleY = layer.layerBitmap.height.toFloat() / bitmap.height
            templateMatrix.preScale(scaleX, scaleY)
        } else {
            templateBitmap = null
        }
    }

    /**
     * Only cutout template layers get a mask, built from the alpha channel of the layer bitmap;
     * any other layer clears it.
     */
    fun updateTemplateBitmap() {
        if (layer.isTemplateLayer && layer.layerType == "cutout") {
            val alphaBitmap = layer.layerBitmap.extractAlpha()
            templateBitmap = BitmapUtils.scaleBitmap(400, alphaBitmap)
            updateTemplate()
            return
        }
        templateBitmap = null
    }

    /**
     * Repaints the whole tiled watermark bitmap from scratch. Image mode stamps scaled copies of
     * the watermark bitmap; text mode stamps centred text blocks. Each tile is rotated about its
     * own centre, and every odd row is shifted by the interleaving fraction of the horizontal
     * pitch.
     */
    fun drawWatermark(wm: WatermarkInfo) {
        val spacing = watermarkSpacingUnit
        val clipRectObj = tempRect
        var row = 0
        if (wm.mode == 1) {
            val bmp = wm.watermarkBitmap
            if (bmp != null) {
                watermarkCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                val bgW = layer.layerBitmap.width
                val bgH = layer.layerBitmap.height
                // Tiles are one tenth of the bitmap width and keep the watermark's aspect ratio: a
                // 900 px bitmap and a 200 by 100 image give 90 by 45 tiles.
                val tileW = bgW / 10.0f
                val tileH = bmp.height * tileW / bmp.width
                val alpha = (wm.opacity / 100.0f * 255.0f).toInt()
                bitmapPaint.alpha = alpha
                val angle = wm.watermarkAngle
                val gap = wm.watermarkSpacing * spacing
                val gapX = tileW + gap
                val gapY = gap + tileH
                val shiftX = wm.watermarkInterLeaving * gapX
                // Wrapping the offset to zero or below makes the first tile start at or before the
                // edge. Example: accumX 250 with a pitch of 200 gives 50, then -150; a negative
                // remainder is kept as it is.
                var startX = accumX % gapX
                if (startX > 0) startX -= gapX
                var y = accumY % gapY
                if (y > 0) y -= gapY
                while (y < bgH) {
                    var x = (if (row % 2 == 0) 0f else shiftX) + startX
                    while (x < bgW) {
                        clipRectObj.set(x, y, x + tileW, y + tileH)
                        watermarkCanvas.save()
                        watermarkCanvas.rotate(angle, clipRectObj.centerX(), clipRectObj.centerY())
                        watermarkCanvas.drawBitmap(bmp, null, clipRectObj, bitmapPaint)
                        watermarkCanvas.restore()
                        x += gapX
                    }
                    y += gapY
                    row++
                }
                bitmapPaint.alpha = 255
            }
        } else {
            val text = wm.watermarkText
            if (text != null && text.isNotEmpty()) {
                watermarkCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                val bgW = layer.layerBitmap.width
                val bgH = layer.layerBitmap.height
                textPaint.xfermode = null
                textPaint.style = Paint.Style.FILL
                val alpha = (wm.opacity / 100.0f * 255.0f).toInt()
                textPaint.color = wm.textColor
                textPaint.textSize = wm.watermarkSize
                val lines = text.split("\n")
                // The block height adds the line gaps; lineHeight ends up as the last line's
                // height and is used as the height of every line.
                var maxTextWidth = 0
                var totalTextHeight = 0
                var lineHeight = 0
                for (line in lines) {
                    textPaint.getTextBounds(line, 0, line.length, textBounds)
                    lineHeight = textBounds.height()
                    if (textBounds.width() > maxTextWidth) maxTextWidth = textBounds.width()
                    totalTextHeight += 3.dp<Int>() + textBounds.height()
                }
                val angle = wm.watermarkAngle
                val gap = wm.watermarkSpacing * spacing
                val blockW = maxTextWidth.toFloat()
                val gapX = blockW + gap
                val shiftX = wm.watermarkInterLeaving * gapX
                val blockH = totalTextHeight.toFloat()
                val gapY = gap + blockH
                var startX = accumX % gapX
                if (startX > 0) startX -= gapX
                var y = accumY % gapY
                if (y > 0) y -= gapY
                while (y < bgH) {
                    var x = (if (row % 2 == 0) 0f else shiftX) + startX
                    while (x < bgW) {
                        watermarkCanvas.save()
                        watermarkCanvas.rotate(angle, blockW / 2.0f + x, blockH / 2.0f + y)
                        // Near-transparent backdrop so the whole tile area is painted
                        textPaint.alpha = 1
                        clipRectObj.set(x, y, x + blockW, y + blockH)
                        watermarkCanvas.drawRect(clipRectObj, textPaint)
                        textPaint.alpha = alpha
                        text.split("\n").forEachIndexed { txtIdx, line ->
                            val lineH = lineHeight.toFloat()
                            val descent = textPaint.descent()
                            // The first baseline centres a glyph band of lineHeight at the block
                            // top; each further line moves down by that height plus 3 dp.
                            val baseY = lineH / 2.0f + y - (textPaint.ascent() + descent) / 2
                            val measured = textPaint.measureText(line)
                            val tx = (blockW - measured) / 2.0f + x
                            watermarkCanvas.drawText(line, tx, (3.dp<Float>() + lineH) * txtIdx + baseY, textPaint)
                        }
                        watermarkCanvas.restore()
                        x += gapX
                    }
                    y += gapY
                    row++
                }
            }
        }
    }

    /**
     * Drops every derived bitmap and restarts the generation of outline and shadow, and of the
     * text outline for text layers. The new bitmaps arrive asynchronously and trigger their own
     * redraw.
     */
    fun clearCaches() {
        layerCache = null
        textOutlineBitmap = null
        shadowBitmap = null
        outlineBitmap = null
        outlinePath = null
        startOutlineBlur()
        startShadowBlur()
        if (isTextLayer()) startTextOutlineBlur()
    }

    /**
     * Contain-fit scale of the layer box into destRect, limited by the tighter axis. Example: a
     * 300 by 200 destination and a 100 by 100 layer give 2. Callers in this file discard the
     * result.
     */
    fun computeFitScale(destRect: RectF): Float {
        val ratioDest = destRect.width() * 1f / destRect.height()
        val ratioSrc = layer.layerWidth * 1f / layer.layerHeight
        return if (ratioDest > ratioSrc) {
            destRect.height() * 1f / layer.layerHeight
        } else {
            destRect.width() * 1f / layer.layerWidth
        }
    }

    /**
     * A watermark counts as a single image when it is in mode 1 and untiled.
     */
    fun isSingleImageWatermark(): Boolean {
        val info = layer.watermarkInfo
        return layer.layerType == "watermark" && info != null && info.mode == 1 && !info.isTiled
    }

    /**
     * An untiled watermark in mode 0 is treated as text everywhere, so it is laid out, stroked and
     * handled like a text layer.
     */
    fun isTextLayer(): Boolean {
        val info = layer.watermarkInfo
        return layer.layerType == "text"
            || (layer.layerType == "watermark" && info != null && info.mode == 0 && !info.isTiled)
    }

    fun isTiledWatermark(): Boolean {
        val info = layer.watermarkInfo
        return layer.layerType == "watermark" && info != null && info.isTiled
    }

    /**
     * Centres a rectangle that keeps the bitmap's aspect ratio and fits within a fraction of rect:
     * 0.3 for single-image watermarks, otherwise the parent's cutoutScaleFactor. Example: a 1000
     * by 800 rect at 0.3 with a 200 by 400 bitmap gives 120 by 240.
     */
    fun computeFitRect(rect: RectF): RectF {
        val wmScale = if (isSingleImageWatermark()) 0.3f else parentView.cutoutScaleFactor
        var w = rect.width() * wmScale
        var h = layer.layerBitmap.height * w / layer.layerBitmap.width
        if (h > rect.height() * wmScale) {
            h = rect.height() * wmScale
            w = layer.layerBitmap.width * h / layer.layerBitmap.height
        }
        val halfW = w / 2
        val halfH = h / 2
        return RectF(
            rect.centerX() - halfW,
            rect.centerY() - halfH,
            rect.centerX() + halfW,
            rect.centerY() + halfH,
        )
    }

    fun computeRectFromSize(size: CutSize, rect: RectF): RectF {
        // Sizes are capped at 2048 on the longer side, keeping the aspect ratio
        val (width, height) = if (size.width <= 2048 && size.height <= 2048) {
            Pair(size.width, size.height)
        } else if (size.width > size.height) {
            Pair(2048, size.height * 2048 / size.width)
        } else {
            Pair(size.width * 2048 / size.height, 2048)
        }
        // Stored positions are read in the capped size: a 4096 by 3072 cut becomes 2048 by 1536
        // under integer division, and a rect twice that wide scales positions by 2.
        val sx = rect.width() * 1f / width
        val sy = rect.height() * 1f / height
        val x = layer.layerX * sx + rect.left
        val y = layer.layerY * sy + rect.top
        val right = layer.layerWidth * sx + x
        val bottom = layer.layerHeight * sy + y
        return RectF(x, y, right, bottom)
    }

    /**
     * Returns 2 when the point is within 3 px of the centre on both axes, 0 for x only, 1 for y
     * only and -1 otherwise.
     */
    fun getSnapAxis(currentX: Float, currentY: Float): Int {
        val px = pivot.x
        val py = pivot.y
        val snapX = abs(currentX - px) < 3.0f
        val snapY = abs(currentY - py) < 3.0f
        return when {
            snapX && snapY -> 2
            snapX -> 0
            snapY -> 1
            else -> -1
        }
    }

    /**
     * Renders the image outline from the layer's alpha mask, padded by outlinePadding, in a flow
     * launched in the parent's scope. The bitmap captured here is used even if the layer changes
     * before the flow runs; on completion the outline is stored, aligned and redrawn.
     */
    fun startOutlineBlur() {
        val info = layer.outlineInfo ?: return
        if (!info.enable) return
        val layerBitmap = layer.layerBitmap
        flow {
            val padding = outlinePadding
            val outline = Bitmap.createBitmap(
                layerBitmap.width + padding * 2,
                layerBitmap.height + padding * 2,
                Bitmap.Config.ARGB_8888,
            )
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = info.strokeColor
                // A positive width gives an outer blur of that radius. At zero the mask is drawn
                // unblurred, as a solid silhouette in the outline color.
                if (info.strokeWidth > 0f) {
                    maskFilter = BlurMaskFilter(info.strokeWidth, BlurMaskFilter.Blur.OUTER)
                }
            }
            Canvas(outline).drawBitmap(layerBitmap.extractAlpha(), padding.toFloat(), padding.toFloat(), paint)
            emit(outline)
        }.onEach { result ->
            outlineBitmap = result
            updateOutlineMatrix()
            parentView.invalidate()
        }.catch { e ->
            e.printStackTrace()
        }.launchIn(parentView.scope)
    }

    /**
     * Renders a blurred alpha silhouette of the layer bitmap with 160 px of padding, the same
     * padding that updateShadow removes. Launched in the parent's scope; when it completes, the
     * shadow is stored, positioned and redrawn.
     */
    fun startShadowBlur() {
        val info = layer.shadowParams ?: return
        if (!info.enabled) return
        shadowPaint.color = Color.parseColor(info.color)
        // Blur maps linearly onto the radius: 60 gives 15 px, and anything below 4 gives no blur
        // at all.
        val radius = (info.blur * 25 / 100.0f).toInt()
        val layerBitmap = layer.layerBitmap
        flow {
            val shadow = Bitmap.createBitmap(
                layerBitmap.width + 320,
                layerBitmap.height + 320,
                Bitmap.Config.ARGB_8888,
            )
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                if (radius > 0) {
                    maskFilter = BlurMaskFilter(radius.toFloat(), BlurMaskFilter.Blur.NORMAL)
                }
            }
            Canvas(shadow).drawBitmap(layerBitmap.extractAlpha(), 160f, 160f, paint)
            emit(shadow)
        }.onEach { result ->
            shadowBitmap = result
            updateShadow()
            parentView.invalidate()
        }.catch { e ->
            e.printStackTrace()
        }.launchIn(parentView.scope)
    }

    /**
     * Length of the matrix's first column, which is the x scale regardless of rotation: scale 2
     * turned 90 degrees gives 2. It writes into points as scratch.
     */
    fun getMatrixScale(): Float {
        transform.getValues(points)
        val a = points[0]
        val b = points[3]
        return sqrt(b * b + a * a)
    }

    /**
     * Sets up the outline for a text layer. Disabled outlines clear the cached bitmaps. A blur
     * radius above zero renders a blurred, stroked copy of the current layout asynchronously.
     * Otherwise drawContent strokes the outline live and only a redraw is needed.
     */
    fun startTextOutlineBlur() {
        val info = layer.textInfo ?: return
        val outline = info.textOutline ?: return
        if (!outline.enable) {
            textOutlineBitmap = null
            outlinePath = null
            outlineBitmap = null
            parentView.invalidate()
            return
        }
        if (outline.blurRadius > 0) {
            flow {
                // The layout is read when the flow runs, so it reflects the most recent
                // updateTextLayout.
                val layout = textLayout ?: return@flow
                val padding = outlinePadding
                val result = Bitmap.createBitmap(
                    layout.width + padding * 2,
                    layout.height + padding * 2,
                    Bitmap.Config.ARGB_8888,
                )
                val outlinePaint = TextPaint(textPaint).apply {
                    style = Paint.Style.STROKE
                    strokeWidth = outline.strokeWidth
                    color = outline.strokeColor
                    maskFilter = BlurMaskFilter(outline.blurRadius, BlurMaskFilter.Blur.NORMAL)
                }
                val outlineLayout = StaticLayout.Builder
                    .obtain(layout.text, 0, layout.text.length, outlinePaint, layout.width)
                    .setAlignment(layout.alignment)
                    .setLineSpacing(0f, 1f)
                    .setIncludePad(false)
                    .build()
                val outlineCanvas = Canvas(result)
                outlineCanvas.translate(padding.toFloat(), padding.toFloat())
                outlineLayout.draw(outlineCanvas)
                emit(result)
            }.onEach { result ->
                outlineBitmap = result
                resetOutlineMatrix()
                parentView.invalidate()
            }.catch { e ->
                e.printStackTrace()
            }.launchIn(parentView.scope)
            return
        }
        parentView.invalidate()
    }

    /**
     * Applies the text shadow as a paint shadow layer, or removes it when the shadow is off.
     */
    fun applyTextShadow() {
        val shadow = layer.textInfo?.textShadow
        if (shadow != null && shadow.enabled) {
            val color = shadow.color
            // A missing leading hash is added before parsing. If parsing fails, argb keeps
            // Int.MIN_VALUE and its color channels are used.
            var argb = Int.MIN_VALUE
            if (!color.isNullOrEmpty()) {
                try {
                    argb = Color.parseColor(if (!color.startsWith("#")) "#$color" else color)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val sc = Color.argb((shadow.opacity * 255f / 100).toInt(), Color.red(argb), Color.green(argb), Color.blue(argb))
            textPaint.setShadowLayer(
                shadow.blur / shadowBlurDivisor,
                shadow.translateX / offsetDivisor.toFloat(),
                shadow.translateY / offsetDivisor.toFloat(),
                sc,
            )
            return
        }
        textPaint.setShadowLayer(0f, 0f, 0f, 0)
    }

    /**
     * The recorded offset is from the clip-rect centre to the mapped bitmap centre, and the matrix
     * is handed over as a separate copy.
     */
    fun buildLayerRecord(selected: Boolean, clipRect: RectF): LayerRecord {
        val bitmap = layer.layerBitmap
        val center = floatArrayOf(bitmap.width * 0.5f, bitmap.height * 0.5f)
        transform.mapPoints(center)
        val offsetX = center[0] - clipRect.centerX()
        val offsetY = center[1] - clipRect.centerY()
        return layer.toLayerRecord(Matrix(transform), selected, showStroke, offsetX, offsetY)
    }

    /**
     * Pulses the layer from 95 to 100 percent about its centre over 200 ms. Each frame rebuilds
     * from the saved matrix, so the layer ends exactly as it was. Selection is cleared first, and
     * endAction runs when the animation ends.
     */
    @SuppressLint("Recycle")
    fun playScaleAnimation(endAction: () -> Unit) {
        if (isAnimating) return
        parentView.clearSelection()
        saveTransform()
        val anim = ValueAnimator.ofFloat(0.95f, 1.0f).apply {
            duration = 200L
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                val frac = it.animatedValue as Float
                transform.set(savedTransform)
                transform.postScale(frac, frac, pivot.x, pivot.y)
                updateShape()
                parentView.invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    isAnimating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    isAnimating = false
                    endAction()
                }
            })
        }
        anim.start()
    }
}

// Converts dp to pixels (rounded by +0.5) and returns it as Int or Float
private inline fun <reified T> Number.dp(): T {
    // The Float result keeps the +0.5, while the Int result truncates it: at density 3, 4 gives
    // 12.5 as a Float and 12 as an Int. Any other type argument throws.
    val value = Resources.getSystem().displayMetrics.density * toFloat() + 0.5f
    return when (T::class) {
        Int::class -> value.toInt() as T
        Float::class -> value as T
        else -> throw IllegalStateException("Type not support.")
    }
}
