package com.melvovan.drararix.module.cutout.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.cutout.support.TouchStateListener
import com.melvovan.drararix.libnative.NativeLib

/**
 * The refine panel's brush view. It shows the picture with the kept part of its mask and edits the
 * mask where the finger goes: brushMode 0 erases, 1 restores. The smear mode picks the stroke: 0 a
 * brush line, 1 a lasso, 2 a polygon of tapped points, 3 a rectangle; the last three fill their
 * shape. Each finished edit can be undone and redone.
 */
class NewManualCutoutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Kept around the picture inside the padding, in px. */
    var edgeMargin = 0f

    /** The top inset that the panel gives the view, kept clear of the picture. */
    var topInset = 0

    /** 0 erases, 1 restores. */
    var brushMode = 0
        private set

    var smearMode = 0
        private set

    /** The brush line's width on screen, in px. */
    var brushSize = MAX_BRUSH_DP / 2 * Resources.getSystem().displayMetrics.density
        private set

    /** While set, the layer shows as it was before this panel opened. */
    @JvmField
    var isComparing = false

    /** Set while the mask differs from the one the view was given, so that it can be reset. */
    @JvmField
    var maskVisible = false

    private var listener: TouchStateListener? = null
    private var image: Bitmap? = null
    private var origin: Bitmap? = null
    private var initialMask: Bitmap? = null
    private var mask: Bitmap? = null
    private val undoStack = ArrayList<Bitmap>()
    private val redoStack = ArrayList<Bitmap>()
    private val polygonPoints = ArrayList<PointF>()
    private val shapePath = Path()
    private val downPoint = PointF()
    private val lastPoint = PointF()
    private val imageMatrix = Matrix()
    private val inverseMatrix = Matrix()

    private val imagePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val dimPaint = Paint(Paint.FILTER_BITMAP_FLAG).apply { alpha = 64 }
    private val maskInPaint = Paint(Paint.FILTER_BITMAP_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }
    private val shapePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2 * Resources.getSystem().displayMetrics.density
    }

    /** Edits the mask: clears it in erase mode, fills it opaque in restore mode. */
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    /** True while a polygon has points that are not applied yet. */
    val hasEdits: Boolean
        get() = polygonPoints.isNotEmpty()

    /** True once an edit changed the mask. */
    val hasMaskEdits: Boolean
        get() = undoStack.isNotEmpty()

    /** The picture with the edited mask as its alpha, at the picture's size. */
    val cutoutBitmap: Bitmap?
        get() {
            val source = image ?: return null
            val edited = mask ?: return null
            return NativeLib.cutoutBitmapBySource(edited, source)
        }

    fun setManualCutoutActionListener(listener: TouchStateListener) {
        this.listener = listener
    }

    /** The picture the mask cuts. */
    fun setImageBitmap(bitmap: Bitmap) {
        image = bitmap
        updateMatrix()
        invalidate()
    }

    /**
     * The layer as it stands (shown while comparing) and the mask to edit, whose alpha is the kept
     * part of the picture.
     */
    fun setBitmaps(origin: Bitmap, mask: Bitmap) {
        this.origin = origin
        val copy = Bitmap.createBitmap(mask.width, mask.height, Bitmap.Config.ARGB_8888)
        Canvas(copy).drawBitmap(mask, 0f, 0f, Paint().apply { color = Color.BLACK })
        initialMask = copy
        this.mask = copy.copy(Bitmap.Config.ARGB_8888, true)
        undoStack.clear()
        redoStack.clear()
        notifyState()
        invalidate()
    }

    fun setBrushMode(mode: Int) {
        brushMode = mode
    }

    fun setSmearMode(mode: Int) {
        smearMode = mode
        shapePath.reset()
        polygonPoints.clear()
        notifyPolygonState()
        invalidate()
    }

    /** fraction of the largest brush, from the size slider. */
    fun setBrushSize(fraction: Float, showPreview: Boolean) {
        brushSize = (MAX_BRUSH_DP * fraction * Resources.getSystem().displayMetrics.density).coerceAtLeast(1f)
        invalidate()
    }

    fun revoke() {
        val current = mask ?: return
        if (undoStack.isEmpty()) return
        redoStack.add(current)
        mask = undoStack.removeAt(undoStack.size - 1)
        notifyState()
        invalidate()
    }

    fun restore() {
        val current = mask ?: return
        if (redoStack.isEmpty()) return
        undoStack.add(current)
        mask = redoStack.removeAt(redoStack.size - 1)
        notifyState()
        invalidate()
    }

    /** The mask as the view was given it. */
    fun reset() {
        val start = initialMask ?: return
        val target = editMask()
        target.eraseColor(Color.TRANSPARENT)
        Canvas(target).drawBitmap(start, 0f, 0f, null)
        commitEdit()
    }

    /** Keeps what was removed and removes what was kept. */
    fun invert() {
        val current = mask ?: return
        val inverted = editMask()
        inverted.eraseColor(Color.BLACK)
        Canvas(inverted).drawBitmap(
            undoStack[undoStack.size - 1], 0f, 0f, Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT) }
        )
        commitEdit()
    }

    fun revokePolygon() {
        if (polygonPoints.isEmpty()) return
        polygonPoints.removeAt(polygonPoints.size - 1)
        notifyPolygonState()
        invalidate()
    }

    fun applyPolygon() {
        if (polygonPoints.size < 3) return
        shapePath.reset()
        shapePath.moveTo(polygonPoints[0].x, polygonPoints[0].y)
        for (i in 1 until polygonPoints.size) shapePath.lineTo(polygonPoints[i].x, polygonPoints[i].y)
        shapePath.close()
        polygonPoints.clear()
        fillShape()
        notifyPolygonState()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateMatrix()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateMatrix()
    }

    override fun onDraw(canvas: Canvas) {
        val source = image ?: return
        if (isComparing) {
            origin?.let { canvas.drawBitmap(it, imageMatrix, imagePaint) }
            return
        }
        // The removed part shows faintly, the kept part in full.
        canvas.drawBitmap(source, imageMatrix, dimPaint)
        mask?.let {
            val saved = canvas.saveLayer(null, null)
            canvas.drawBitmap(source, imageMatrix, imagePaint)
            canvas.drawBitmap(it, imageMatrix, maskInPaint)
            canvas.restoreToCount(saved)
        }
        canvas.save()
        canvas.concat(imageMatrix)
        if (!shapePath.isEmpty) canvas.drawPath(shapePath, shapePaint)
        for (point in polygonPoints) canvas.drawCircle(point.x, point.y, shapePaint.strokeWidth * 2, shapePaint)
        canvas.restore()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (mask == null) return false
        val point = floatArrayOf(event.x, event.y)
        inverseMatrix.mapPoints(point)
        val x = point[0]
        val y = point[1]
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> onDown(x, y)
            MotionEvent.ACTION_MOVE -> onMove(x, y)
            MotionEvent.ACTION_UP -> onUp(x, y)
            MotionEvent.ACTION_CANCEL -> shapePath.reset()
        }
        invalidate()
        return true
    }

    private fun onDown(x: Float, y: Float) {
        downPoint.set(x, y)
        lastPoint.set(x, y)
        shapePath.reset()
        when (smearMode) {
            0 -> {
                editMask()
                drawStroke(x, y, x, y)
            }
            1 -> shapePath.moveTo(x, y)
        }
    }

    private fun onMove(x: Float, y: Float) {
        when (smearMode) {
            0 -> drawStroke(lastPoint.x, lastPoint.y, x, y)
            1 -> shapePath.lineTo(x, y)
            3 -> {
                shapePath.reset()
                shapePath.addRect(rectTo(x, y), Path.Direction.CW)
            }
        }
        lastPoint.set(x, y)
    }

    private fun onUp(x: Float, y: Float) {
        when (smearMode) {
            0 -> {
                drawStroke(lastPoint.x, lastPoint.y, x, y)
                commitEdit()
            }
            1 -> {
                shapePath.lineTo(x, y)
                shapePath.close()
                fillShape()
            }
            2 -> {
                polygonPoints.add(PointF(x, y))
                notifyPolygonState()
            }
            3 -> {
                shapePath.reset()
                shapePath.addRect(rectTo(x, y), Path.Direction.CW)
                fillShape()
            }
        }
    }

    private fun rectTo(x: Float, y: Float) =
        RectF(minOf(downPoint.x, x), minOf(downPoint.y, y), maxOf(downPoint.x, x), maxOf(downPoint.y, y))

    /** A line of the brush on the mask, in picture coordinates. */
    private fun drawStroke(fromX: Float, fromY: Float, toX: Float, toY: Float) {
        val target = mask ?: return
        maskPaint.style = Paint.Style.STROKE
        maskPaint.strokeWidth = brushSize * inverseMatrix.mapRadius(1f)
        maskPaint.xfermode = brushXfermode()
        Canvas(target).drawLine(fromX, fromY, toX, toY, maskPaint)
    }

    private fun fillShape() {
        if (shapePath.isEmpty) return
        val target = editMask()
        maskPaint.style = Paint.Style.FILL
        maskPaint.xfermode = brushXfermode()
        Canvas(target).drawPath(shapePath, maskPaint)
        shapePath.reset()
        commitEdit()
    }

    private fun brushXfermode() = if (brushMode == 0) PorterDuffXfermode(PorterDuff.Mode.CLEAR) else null

    /** Keeps the mask as it is for undo; the edit then draws on the mask in place. */
    private fun editMask(): Bitmap {
        val current = mask ?: throw IllegalStateException("no mask to edit")
        undoStack.add(current.copy(Bitmap.Config.ARGB_8888, true))
        redoStack.clear()
        return current
    }

    private fun commitEdit() {
        maskVisible = true
        notifyState()
        invalidate()
    }

    private fun notifyState() {
        listener?.setZoomState(undoStack.isNotEmpty(), redoStack.isNotEmpty())
    }

    private fun notifyPolygonState() {
        listener?.setInteractionState(polygonPoints.isNotEmpty(), polygonPoints.size >= 3)
    }

    /** Fits the picture into the padded area, less the top inset and the edge margin, centred. */
    private fun updateMatrix() {
        val source = image ?: return
        val area = RectF(
            paddingLeft + edgeMargin,
            maxOf(paddingTop, topInset) + edgeMargin,
            width - paddingRight - edgeMargin,
            height - paddingBottom - edgeMargin
        )
        if (area.width() <= 0 || area.height() <= 0) return
        imageMatrix.setRectToRect(
            RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()), area, Matrix.ScaleToFit.CENTER
        )
        imageMatrix.invert(inverseMatrix)
    }

    companion object {
        /** The largest brush, in dp, at the end of the size slider. */
        const val MAX_BRUSH_DP = 50f
    }
}
