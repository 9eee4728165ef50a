package com.melvovan.drararix.module.cutout.view.cutout

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import app.cutout.layer.LayerRenderer
import app.cutout.layer.LayerSelectedAction
import app.cutout.layer.LayerUpdateType
import app.cutout.layer.RedoRecordTask
import app.cutout.layer.UndoRecordTask
import app.cutout.layer.TransformAnimUpdater
import app.cutout.layer.TransformListener
import app.cutout4.LayerRecord
import app.cutout4.TransformRecord
import com.melvovan.common.cutout.data.FilterInfo
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.data.WatermarkInfo
import cutout.callback.CutoutStateListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min

/**
 * The editing canvas: a list of layers drawn in order inside cutRect, the cut size fitted into the
 * view. A tap selects the top layer under the finger; one finger moves the selected layer, two
 * fingers or its corner handles scale and rotate it. Each finished change is kept as a record for
 * undo and redo.
 */
class TransformView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractCutoutView(context, attrs, defStyleAttr) {

    /**
     * Drawn first to last, so the last layer is on top.
     */
    val layers = ArrayList<LayerRenderer>()

    var selectedLayer: LayerRenderer? = null

    val currentLayer: CutoutLayer?
        get() = selectedLayer?.layer

    /**
     * The first layer of type "cutout", the picture the cutout job made.
     */
    val cutoutLayer: CutoutLayer?
        get() = layers.firstOrNull { it.layer.layerType == "cutout" }?.layer

    /**
     * The watermark of the selected layer, when that layer is a watermark.
     */
    val watermarkInfo: WatermarkInfo?
        get() = currentLayer?.takeIf { it.layerType == "watermark" }?.watermarkInfo

    override var cutSize: CutSize = CutSize()

    /**
     * The cut size fitted into the view with a 16dp margin; every layer shares this rect as its
     * show rect.
     */
    val cutRect = RectF()

    override val currentClipRect: RectF
        get() = cutRect

    var transformActionListener: CutoutStateListener? = null

    var transformListener: TransformListener? = null

    private var showMenuType = 0

    private var thirdLevelMenuShown = false

    /**
     * Set once a layer was moved by hand; an untouched cutout layer is refitted when the cut size
     * changes.
     */
    var touchedOnce = false

    var isLoading = false

    val undoRecords = ArrayList<TransformRecord>()

    val redoRecords = ArrayList<TransformRecord>()

    private val padding = 16 * resources.displayMetrics.density

    private val touchSlop = 4 * resources.displayMetrics.density

    private var mode = Mode.NONE

    private var handle = -1

    private var downX = 0f

    private var downY = 0f

    private var lastX = 0f

    private var lastY = 0f

    private var downTime = 0L

    private var startDistance = 0f

    private var startAngle = 0f

    private val pinchCenter = FloatArray(2)

    private var moved = false

    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        val tile = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        tile.setPixels(intArrayOf(Color.WHITE, 0xFFDDDDDD.toInt(), 0xFFDDDDDD.toInt(), Color.WHITE), 0, 2, 0, 0, 2, 2)
        shader = BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT).apply {
            setLocalMatrix(Matrix().apply { setScale(8 * resources.displayMetrics.density, 8 * resources.displayMetrics.density) })
        }
    }

    private val aiTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        setShadowLayer(2f, 0f, 0f, Color.BLACK)
    }

    fun setShowMenuType(type: Int) {
        showMenuType = type
    }

    /**
     * Marks that a panel opened from another panel, such as the colour picker from the colour
     * row, shows over the canvas.
     */
    fun setThirdLevelMenuShown(shown: Boolean) {
        thirdLevelMenuShown = shown
    }

    /**
     * An empty size is ignored. Before the first layout only the size is kept; afterwards cutRect
     * animates to the new fit and the layers follow it. fromTemplate leaves the layers where they
     * are and skips the record, as a template lays out its own layers.
     */
    fun setCutSize(size: CutSize, fromTemplate: Boolean) {
        if (size.isEmptySize()) return
        cutSize = size.copy()
        if (width == 0 || height == 0) return
        val target = computeFitRect(size)
        val start = RectF(cutRect)
        if (start.isEmpty || layers.isEmpty()) {
            cutRect.set(target)
            layers.forEach { it.fitToCutSize(size, true) }
            updateTextSize()
            transformListener?.onRectChanged(cutRect, width)
            invalidate()
            return
        }
        layers.forEach {
            it.saveTransformState()
            it.baseScale = it.lastScale
            it.savedMatrix.set(it.drawMatrix)
            it.tempPoint.set(it.layerCenterPoint)
            it.tempRect.set(target)
            it.initialScale = it.computeScale(it.getCutoutRect(target))
        }
        val depth = layers.count { it.layer.layerType == "cutout" }
        val scale = min(target.width() / start.width(), target.height() / start.height())
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300
            addUpdateListener(
                TransformAnimUpdater(
                    this@TransformView, start, target.left - start.left, target.top - start.top,
                    target.right - start.right, target.bottom - start.bottom, fromTemplate, depth, size, scale
                )
            )
            addListener(AnimatorEndCallbackListener(::saveLayerStates, !fromTemplate, this@TransformView))
            start()
        }
    }

    private fun saveLayerStates() {
        layers.forEach { it.saveTransformState() }
    }

    /**
     * Fits the cut aspect ratio inside the view less the margin and centres it.
     */
    fun computeFitRect(size: CutSize): RectF {
        val maxWidth = width - padding * 2
        val maxHeight = height - padding * 2
        var fitWidth = maxWidth
        var fitHeight = fitWidth * size.height / size.width
        if (fitHeight > maxHeight) {
            fitHeight = maxHeight
            fitWidth = fitHeight * size.width / size.height
        }
        val left = (width - fitWidth) * 0.5f
        val top = (height - fitHeight) * 0.5f
        return RectF(left, top, left + fitWidth, top + fitHeight)
    }

    /**
     * The first layout fits every layer added so far; a later size change keeps each layer where
     * it was relative to cutRect.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (cutSize.isEmptySize() || w == 0 || h == 0) return
        val target = computeFitRect(cutSize)
        if (cutRect.isEmpty) {
            cutRect.set(target)
            layers.forEach { it.fitToCutSize(cutSize, true) }
        } else {
            val matrix = Matrix()
            matrix.setRectToRect(RectF(cutRect), target, Matrix.ScaleToFit.FILL)
            cutRect.set(target)
            layers.forEach {
                it.drawMatrix.postConcat(matrix)
                it.updateMatrices()
                it.saveTransformState()
            }
        }
        updateTextSize()
        transformListener?.onRectChanged(cutRect, w)
    }

    /**
     * Background and watermark are added only to an empty canvas, the background at the bottom.
     * The new layer is selected; the watermark stays on top.
     */
    fun addLayer(layer: CutoutLayer, addBg: Boolean = false, addWatermark: Boolean = false) {
        if (layers.isEmpty()) {
            if (addBg) {
                addBackgroundColor(Color.WHITE)
            }
            if (addWatermark) {
                setShowWatermark(true)
            }
        }
        val renderer = LayerRenderer(this, layer, cutRect)
        if (!cutRect.isEmpty) {
            renderer.fitToCutSize(cutSize, true)
        }
        layers.add(renderer)
        keepWatermarkOnTop()
        selectedLayer?.showOutline = false
        selectedLayer = renderer
        renderer.showOutline = true
        transformActionListener?.updateLayer(layer, LayerUpdateType.ADD)
        invalidate()
        saveLayerRecord()
    }

    /**
     * Puts the layer in place of the one with the same id, keeping its transform or its size on
     * screen; a layer without a match is added.
     */
    fun updateLayer(layer: CutoutLayer, keepTransform: Boolean = true) {
        val renderer = layers.firstOrNull { it.layer.layerId == layer.layerId }
        if (renderer == null) {
            addLayer(layer)
            return
        }
        renderer.replaceLayer(layer, cutSize, cutRect, keepTransform)
        transformActionListener?.updateLayer(layer, LayerUpdateType.REPLACE)
        saveLayerRecord()
    }

    /**
     * Gives the selected layer its adjusted picture and the values it was adjusted with, as a new
     * undo step; a null [lightOn] keeps the layer's light-on state.
     */
    fun applyFilter(bitmap: Bitmap, filterInfo: FilterInfo, lightOn: Boolean?) {
        val layer = currentLayer ?: return
        layer.layerBitmap = bitmap
        layer.filterInfo = filterInfo
        lightOn?.let { layer.isLightOn = it }
        updateLayer(layer)
    }

    /**
     * Gives the selected layer the enhanced picture at the size of its picture, so that it keeps its
     * place and size on the canvas, as a new undo step.
     */
    fun updateEnhancedBitmap(bitmap: Bitmap) {
        val layer = currentLayer ?: return
        layer.layerBitmap = Bitmap.createScaledBitmap(bitmap, layer.layerBitmap.width, layer.layerBitmap.height, true)
        updateLayer(layer)
    }

    /**
     * Gives the selected layer a retouched picture, with its adjust values when given and the path the picture is
     * cached under, as a new undo step.
     */
    fun updateLayerBitmap(bitmap: Bitmap, filterInfo: FilterInfo?, cachePath: String?) {
        val layer = currentLayer ?: return
        layer.layerBitmap = bitmap
        filterInfo?.let { layer.filterInfo = it }
        layer.retouchImageCachePath = cachePath
        updateLayer(layer)
    }

    fun selectLayer(layer: CutoutLayer?) {
        val target = layers.firstOrNull { it.layer.layerId == layer?.layerId }
        selectedLayer?.showOutline = false
        selectedLayer = target
        target?.showOutline = true
        invalidate()
    }

    fun clearSelection() {
        selectLayer(null)
    }

    /**
     * Adds a colour background of a quarter of the cut size under every layer.
     */
    fun addBackgroundColor(color: Int) {
        if (cutSize.isEmptySize()) return
        val bitmap = Bitmap.createBitmap(cutSize.width / 4, cutSize.height / 4, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)
        val layer = CutoutLayer(
            UUID.randomUUID().toString(), "background", bitmap, "Background", bitmap.width, bitmap.height,
            layerColor = String.format("#%08X", 0xFFFFFFFF and color.toLong())
        )
        val renderer = LayerRenderer(this, layer, cutRect)
        if (!cutRect.isEmpty) {
            renderer.fitToCutSize(cutSize, true)
        }
        layers.add(0, renderer)
    }

    /**
     * Recolours the background layer, or adds one when there is none. selectable shows its outline.
     */
    fun setBackgroundColor(color: Int, syncRecord: Boolean, selectable: Boolean) {
        val background = layers.firstOrNull { it.layer.layerType == "background" }
        if (background == null) {
            addBackgroundColor(color)
            layers.firstOrNull()?.showOutline = selectable
            invalidate()
            if (syncRecord) {
                saveLayerRecord()
            }
        } else {
            scope.launch {
                changeBackgroundColor(background, color, this@TransformView, syncRecord, selectable)
            }
        }
    }

    /**
     * A picture background covers cutRect; it replaces the background layer or is put under every
     * layer.
     */
    fun changeBackgroundImage(bitmap: Bitmap) {
        val background = layers.firstOrNull { it.layer.layerType == "background" }
        if (background == null) {
            val layer = CutoutLayer(
                UUID.randomUUID().toString(), "background", bitmap, "Background", bitmap.width, bitmap.height
            )
            val renderer = LayerRenderer(this, layer, cutRect)
            layers.add(0, renderer)
            renderer.fitRect(cutRect)
        } else {
            background.layer.layerBitmap = bitmap
            background.layer.layerWidth = bitmap.width
            background.layer.layerHeight = bitmap.height
            background.layer.layerColor = null
            background.layer.isTemplateBg = false
            background.fitRect(cutRect)
        }
        layers.first().clearCaches()
        saveLayerRecord()
    }

    /**
     * The background's colour as #AARRGGBB; null for a picture background and transparent without
     * one.
     */
    fun getBackgroundColorStr(): String? {
        val background = layers.firstOrNull { it.layer.layerType == "background" } ?: return "#00000000"
        return background.layer.layerColor
    }

    /**
     * The watermark is a "remove_logo" layer at the bottom right, above every other layer.
     */
    fun setShowWatermark(show: Boolean) {
        val watermark = layers.firstOrNull { it.layer.layerType == "remove_logo" }
        if (show && watermark == null) {
            val bitmap = BitmapFactory.decodeResource(resources, R.drawable.cutout_ic_watermark) ?: return
            val layer = CutoutLayer(
                UUID.randomUUID().toString(), "remove_logo", bitmap, "Watermark", bitmap.width, bitmap.height
            )
            val renderer = LayerRenderer(this, layer, cutRect)
            if (!cutRect.isEmpty) {
                renderer.fitToCutSize(cutSize, true)
            }
            layers.add(renderer)
        } else if (!show && watermark != null) {
            layers.remove(watermark)
            if (selectedLayer == watermark) {
                selectedLayer = null
            }
        }
        invalidate()
    }

    private fun keepWatermarkOnTop() {
        layers.firstOrNull { it.layer.layerType == "remove_logo" }?.let {
            layers.remove(it)
            layers.add(it)
        }
    }

    fun hasAiGenerateLayer(): Boolean {
        return layers.any { it.layer.isAIGenerateImage }
    }

    /**
     * The AI-generated label is sized to 3% of the shorter side of cutRect.
     */
    fun updateTextSize() {
        aiTextPaint.textSize = min(cutRect.width(), cutRect.height()) * 0.03f
    }

    /**
     * Draws every layer's content, shadow and outline into a new bitmap of the cut size, its
     * longer side at most maxSize. Transparent parts stay transparent unless isJpg, which puts
     * white under them. Null before the first layout or for an empty cut size.
     */
    fun exportBitmap(maxSize: Int, isJpg: Boolean): Bitmap? {
        if (cutRect.isEmpty || cutSize.isEmptySize()) return null
        val scale = min(1f, maxSize.toFloat() / maxOf(cutSize.width, cutSize.height))
        val bitmap = Bitmap.createBitmap(
            (cutSize.width * scale).toInt().coerceAtLeast(1),
            (cutSize.height * scale).toInt().coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        if (isJpg) {
            bitmap.eraseColor(Color.WHITE)
        }
        val canvas = Canvas(bitmap)
        canvas.scale(bitmap.width / cutRect.width(), bitmap.height / cutRect.height())
        canvas.translate(-cutRect.left, -cutRect.top)
        layers.forEach {
            it.draw(canvas, drawContentOnly = true, clipRect = cutRect)
        }
        return bitmap
    }

    /**
     * Fills the selected text layer's box with color (Int.MIN_VALUE for none). Mode 2 ends the
     * change and keeps it as an undo step.
     */
    fun applyLayerTransform(color: Int, type: Int, mode: Int) {
        val selected = selectedLayer ?: return
        if (selected.layer.layerType != "text") return
        selected.layer.textInfo = selected.layer.textInfo?.copy(bgColor = color)
        invalidate()
        if (mode == 2) {
            saveLayerRecord()
        }
    }

    /**
     * Recolours the selected layer's outline: a text layer's with menuType 17, a picture's with 23.
     * Mode 2 ends the change and keeps it as an undo step.
     */
    fun applyLayerEdit(menuType: Int, color: Int, mode: Int) {
        val selected = selectedLayer ?: return
        val layer = selected.layer
        if (layer.layerType == "text" && menuType == 17) {
            val info = layer.textInfo ?: return
            info.textOutline = info.textOutline?.copy(strokeColor = color)
            selected.updateTextOutline()
        } else if (layer.isOutlineLayerType() && menuType == 23) {
            layer.outlineInfo = layer.outlineInfo?.copy(strokeColor = color)
            selected.updateOutline()
        } else {
            return
        }
        invalidate()
        if (mode == 2) {
            saveLayerRecord()
        }
    }

    /**
     * Keeps the current layers, cut size and menu as a new undo step; the redo steps are dropped.
     */
    fun saveLayerRecord() {
        val size = cutSize.copy()
        val rect = RectF(cutRect)
        val menuType = showMenuType
        scope.launch {
            val list = buildLayerRecordList() ?: return@launch
            undoRecords.add(TransformRecord(size, rect, menuType, list))
            redoRecords.clear()
            notifyHistory()
        }
    }

    fun undo() {
        if (isLoading || undoRecords.size < 2) return
        isLoading = true
        redoRecords.add(undoRecords.removeAt(undoRecords.lastIndex))
        UndoRecordTask(this).execute()
        notifyHistory()
    }

    fun redo() {
        if (isLoading || redoRecords.isEmpty()) return
        isLoading = true
        val record = redoRecords.removeAt(redoRecords.lastIndex)
        undoRecords.add(record)
        RedoRecordTask(this, record).execute()
        notifyHistory()
    }

    /**
     * Reports whether undo and redo can run, and whether anything was recorded after the first
     * step.
     */
    private fun notifyHistory() {
        val canUndo = undoRecords.size > 1
        val canRedo = redoRecords.isNotEmpty()
        transformActionListener?.setEditFlags(canUndo, canRedo, canUndo || canRedo)
    }

    /**
     * Rebuilds the layers from a record. relayout maps them from the record's rect onto the current
     * cutRect, for a record made on another canvas.
     */
    fun applyRecord(record: TransformRecord, relayout: Boolean) {
        showMenuType = record.showMenuType
        val matrix = Matrix()
        if (relayout) {
            matrix.setRectToRect(record.clipRect, cutRect, Matrix.ScaleToFit.FILL)
        } else {
            cutSize = record.cutSize.copy()
            cutRect.set(record.clipRect)
        }
        layers.clear()
        selectedLayer = null
        record.layerViews.forEach { layerRecord ->
            layerRecord.createLayerView(this, cutRect, true, true)?.let {
                if (relayout) {
                    it.drawMatrix.postConcat(matrix)
                    it.updateMatrices()
                    it.saveTransformState()
                }
                layers.add(it)
                if (layerRecord.isSelectedLayer) {
                    selectedLayer = it
                }
            }
        }
        transformActionListener?.setLayers(ArrayList(layers.map { it.layer }))
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (cutRect.isEmpty) return
        canvas.drawRect(cutRect, gridPaint)
        layers.forEach {
            it.draw(canvas, selected = it == selectedLayer, clipRect = cutRect)
        }
        if (hasAiGenerateLayer()) {
            val text = context.getString(R.string.key_ai_generated)
            canvas.drawText(text, cutRect.left + aiTextPaint.textSize, cutRect.bottom - aiTextPaint.textSize, aiTextPaint)
        }
    }

    /**
     * A quick tap selects; a drag moves the selected layer (the watermark stays put); its rotate
     * and scale handles or a second finger turn and scale it about its centre.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (layers.isEmpty() || isLoading) return false
        val layer = selectedLayer
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                lastX = event.x
                lastY = event.y
                downTime = event.eventTime
                moved = false
                handle = layer?.hitTestHandle(event.x, event.y) ?: -1
                mode = Mode.DOWN
                if (layer != null && (handle == 0 || handle == 3)) {
                    layer.restoreMatrix()
                    startAngle = angleTo(layer, event.x, event.y)
                    startDistance = distanceTo(layer, event.x, event.y)
                }
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                if (layer != null && event.pointerCount == 2) {
                    startDistance = hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))
                    startAngle = pointerAngle(event)
                    pinchCenter[0] = (event.getX(0) + event.getX(1)) / 2
                    pinchCenter[1] = (event.getY(0) + event.getY(1)) / 2
                    layer.restoreMatrix()
                    mode = Mode.MOVE
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (mode == Mode.MOVE || hypot(event.x - downX, event.y - downY) > touchSlop) {
                    moved = true
                }
                if (layer == null || !moved || layer.layer.layerType == "remove_logo") return true
                if (mode == Mode.MOVE && event.pointerCount >= 2 && startDistance > 10f) {
                    val spacing = hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))
                    layer.resetMatrix()
                    layer.scaleTo(spacing / startDistance, pinchCenter[0], pinchCenter[1], false, false)
                    layer.rotateBy(pointerAngle(event) - startAngle)
                } else if (mode == Mode.DOWN && (handle == 0 || handle == 3) && startDistance > 0f) {
                    layer.resetMatrix()
                    if (handle == 3) {
                        val center = layer.layerCenterPoint
                        layer.scaleTo(distanceTo(layer, event.x, event.y) / startDistance, center.x, center.y, false, false)
                    } else {
                        layer.rotateBy(angleTo(layer, event.x, event.y) - startAngle)
                    }
                } else if (mode == Mode.DOWN) {
                    layer.translateBy(event.x - lastX, event.y - lastY, true)
                }
                lastX = event.x
                lastY = event.y
                invalidate()
            }

            MotionEvent.ACTION_POINTER_UP -> {
                mode = Mode.NONE
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!moved && event.eventTime - downTime < 300) {
                    selectAt(event.x, event.y)
                } else if (moved && layer != null) {
                    touchedOnce = true
                    layer.saveTransformState()
                    saveLayerRecord()
                }
                mode = Mode.NONE
                handle = -1
                invalidate()
            }
        }
        return true
    }

    private fun selectAt(x: Float, y: Float) {
        val target = layers.asReversed().firstOrNull { it.hitTest(x, y) }
        if (target == selectedLayer) return
        selectedLayer?.showOutline = false
        selectedLayer = target
        if (target != null) {
            target.showOutline = true
            target.playBounceAnimation(LayerSelectedAction(this, target))
        }
    }

    private fun angleTo(layer: LayerRenderer, x: Float, y: Float): Float {
        val center = layer.layerCenterPoint
        return Math.toDegrees(atan2((y - center.y).toDouble(), (x - center.x).toDouble())).toFloat()
    }

    private fun distanceTo(layer: LayerRenderer, x: Float, y: Float): Float {
        val center = layer.layerCenterPoint
        return hypot(x - center.x, y - center.y)
    }

    private fun pointerAngle(event: MotionEvent): Float {
        val dx = (event.getX(1) - event.getX(0)).toDouble()
        val dy = (event.getY(1) - event.getY(0)).toDouble()
        return Math.toDegrees(atan2(dy, dx)).toFloat()
    }

    fun changeBackgroundColor(
        color: Int,
        syncRecord: Boolean,
        selectable: Boolean
    ) {
        selectedLayer?.let { item ->
            scope.launch {
                changeBackgroundColor(item, color, this@TransformView, syncRecord, selectable)
            }
        }
    }

    private suspend fun changeBackgroundColor(
        drawer: LayerRenderer,
        color: Int,
        view: TransformView,
        syncRecord: Boolean,
        showStroke: Boolean
    ) {
        // A layer without a colour gets a fresh bitmap at a quarter of the cut size, so 1000x800
        // gives 250x200. A colour layer is repainted in place.
        val bitmap: Bitmap = if (drawer.layer.layerColor.isNullOrEmpty()) {
            withContext(Dispatchers.IO) {
                Bitmap.createBitmap(view.cutSize.width / 4, view.cutSize.height / 4, Bitmap.Config.ARGB_8888)
            }
        } else {
            drawer.layer.layerBitmap
        }

        bitmap.eraseColor(color)
        drawer.showOutline = showStroke

        drawer.layer.isTemplateBg = false

        val clipRect = view.cutRect
        // Int.MIN_VALUE maps to empty text. Otherwise the mask keeps the ARGB bits unsigned, so
        // 0xFF112233 gives "#FF112233".
        val colorText = if (color == Int.MIN_VALUE)
            "" else String.format("#%08X", 0xFFFFFFFF and color.toLong())

        // This is true only when the old bitmap was reused because a colour layer already existed.
        // The layer then keeps its placement and just redraws, while a new bitmap is fitted to the
        // clip rect instead.
        if (drawer.layer.layerBitmap.width == bitmap.width &&
            drawer.layer.layerBitmap.height == bitmap.height &&
            !drawer.layer.layerColor.isNullOrEmpty()
        ) {
            drawer.layer.layerColor = colorText
            drawer.layer.layerBitmap = bitmap
            drawer.layer.layerWidth = bitmap.width
            drawer.layer.layerHeight = bitmap.height
            drawer.updateMatrices()
            drawer.parentView.invalidate()
        } else {
            drawer.layer.layerColor = colorText
            drawer.layer.layerBitmap = bitmap
            drawer.layer.layerWidth = bitmap.width
            drawer.layer.layerHeight = bitmap.height
            drawer.fitRect(clipRect)
        }
        view.transformActionListener?.updateLayer(
            drawer.layer, LayerUpdateType.REPLACE
        )

        if (view.selectedLayer != drawer) view.selectedLayer?.showOutline = false
        view.selectedLayer = drawer
        if (syncRecord) {
            view.saveLayerRecord()
        }
    }

    fun batchPreviewLayout(drawer: TransformRecord) {
        applyRecord(drawer, true)
        saveLayerRecord()
    }

    /**
     * If any layer fails, the result is null rather than a partial list.
     */
    private suspend fun buildLayerRecordList(): ArrayList<LayerRecord>? {
        val snapshot = ArrayList(layers)
        val selected = selectedLayer
        val rect = RectF(cutRect)
        return withContext(Dispatchers.IO) {
            try {
                val cutoutResultList = ArrayList<LayerRecord>()
                snapshot.forEach {
                    val layerData = it.toLayerRecord(
                        selected == it,
                        rect
                    )
                    cutoutResultList.add(layerData)
                }
                cutoutResultList
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    class AnimatorEndCallbackListener(
        private val onEnd: () -> Unit,
        private val syncRecord: Boolean,
        private val view: TransformView,
    ) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        /**
         * Android also calls this after a cancel, so the record is synced then too.
         */
        override fun onAnimationEnd(animation: Animator) {
            onEnd.invoke()
            if (syncRecord) {
                view.saveLayerRecord()
            }
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

}
