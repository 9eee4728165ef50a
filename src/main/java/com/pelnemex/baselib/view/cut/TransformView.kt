/*
 * Shows layered images inside a crop rectangle fitted to the view, and lets the user tap to select
 * a layer, drag it with snapping to centre guides, and pinch to scale and rotate it. Touch events
 * change the selected LayerView's matrix, and onDraw paints the shadow board, the scaled
 * background bitmap, every layer in list order and any active guide. Undo state is kept as
 * Snapshot objects: one is captured at each ACTION_DOWN and pushed on ACTION_UP once the gesture
 * moved far enough, which also prunes the shared TransformManager bitmap cache. setCutSize needs a
 * laid-out view because it fits the rectangle to width and height. After that, onLayoutChange
 * refits the rectangle and layers whenever the view's size changes.
 */
package com.pelnemex.baselib.view.cut

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.pelnemex.baselib.common.manager.TransformManager
import com.pelnemex.baselib.data.CutSize
import com.pelnemex.baselib.data.CutoutLayer
import com.pelnemex.baselib.provider.ContextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DimensionUtils
import unnamed.AppLog
import unnamed.BitmapLoader
import unnamed.ChannelUtils
import unnamed.R
import unnamed.Snapshot
import unnamed.TransformActionListener
import kotlin.math.abs
import kotlin.math.sqrt

class TransformView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), View.OnLayoutChangeListener {

    // 边距
    private var padding = 16f * Resources.getSystem().displayMetrics.density + 0.5f

    // 居中辅助线是否显示
    private var showHorizontalGuide = false
    private var showVerticalGuide = false
    /**
     * Pointer position from the previous dragLayer call, used to re-base the drag when it breaks
     * away from a guide.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    /**
     * Last delta accepted on each axis; while snapped to a guide, it is reused so the layer stays
     * on the line.
     */
    private var lastDeltaX = 0f
    private var lastDeltaY = 0f
    /**
     * Offset applied on the previous drag step; a jump of more than 10px from it releases a guide
     * lock.
     */
    private var lastMoveX = 0f
    private var lastMoveY = 0f
    /**
     * Shared by the background bitmap draw and the 2dp guide lines.
     */
    private val paint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            strokeWidth = 2f * Resources.getSystem().displayMetrics.density + 0.5f
            color = ContextCompat.getColor(context, R.color.colorPrimary)
        }
    }

    /**
     * Built once in setCutSize and scaled to cover the padded area; drawn through matrix.
     */
    private var cutoutBitmap: Bitmap? = null
    /**
     * Holds only the translation to cutRect's top-left corner, and is copied into each snapshot.
     */
    private var matrix = Matrix()
    private var watermarkEnabled = true

    /**
     * Filled rect with a 10dp blur shadow, drawn under cutRect before clipping.
     */
    private val shadowPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            color = ContextCompat.getColor(context, R.color.colorF7F8FA) // 背景白
            val radius = 10f * Resources.getSystem().displayMetrics.density + 0.5f
            setShadowLayer(
                radius, 0f, 0f, ContextCompat.getColor(context, R.color.color298C8B99)
            )
        }
    }

    /**
     * Main.immediate runs launches started on the main thread at once, and SupervisorJob keeps one
     * failed child from cancelling the others; the scope is cancelled on detach.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private var startAngle = 0f
    /**
     * Crop board in view coordinates; it stays empty until setCutSize, and onDraw and
     * onLayoutChange do nothing while it is empty.
     */
    private val cutRect = RectF()
    private val savedRect = RectF()
    private val viewRect = RectF()

    private val pinchCenter = PointF()
    private val downPoint = PointF()

    /**
     * DOWN means a one-finger drag, MOVE means a pinch that started with fingers more than 10px
     * apart, and NONE is set after release.
     */
    private var mode: Mode = Mode.NONE

    private var startDistance = 0f // 双指初始距离


    /**
     * Target of all gestures; it changes only on a short tap in ACTION_UP or in restoreSnapshot.
     */
    private var selectedLayer: LayerView? = null

    /**
     * Draw order runs from first to last: the background is inserted at index 0, and the watermark
     * is kept at the end.
     */
    private val layers = mutableListOf<LayerView>()

    private var cutSize = CutSize(2000, 2000, desc = "2000x2000px")

    /**
     * Time of ACTION_DOWN; a release within 200ms counts as a tap that may change selection.
     */
    private var downTime = 0L

    private var listener: TransformActionListener? = null

    private var animator: ValueAnimator? = null

    // 用户是否真正移动过
    private var hasMoved = false

    /**
     * Undo and redo stacks; addToRevokeHistory folds redo entries back into revokeHistory before
     * appending.
     */
    private val revokeHistory = mutableListOf<Snapshot>() // 撤回历史
    private val restoreHistory = mutableListOf<Snapshot>() // 还原历史

    /**
     * State captured at each ACTION_DOWN, so a pushed entry is the state from before the gesture.
     */
    private var lastSnapshot: Snapshot? = null

    /**
     * Stored in snapshots and passed to the listener on restore; -1 until setShowMenuType is
     * called.
     */
    private var showMenuType: Int = -1

    init {
        // Lets the view refit cutRect and layers on resize.
        addOnLayoutChangeListener(this)
    }

    fun getCutSize() = cutSize

    /**
     * For example, "2000*2000" for the default size.
     */
    fun getLogCalneMex() = "${cutSize.width}*${cutSize.height}"

    /**
     * Checks only the first background layer: the template flag wins over a colour, so Color.WHITE
     * gives "color#FFFFFFFF", and with no background layer the result is the transparent string.
     */
    fun getLogBackground(): String {
        val layer = layers.firstOrNull { it.layer.layerType == "background" }?.layer
            ?: return "color#00000000"
        return when {
            layer.isTemplateBg -> "template"
            !TextUtils.isEmpty(layer.layerColor) -> "color${layer.layerColor}"
            else -> "photo"
        }
    }

    /**
     * Read from the first layer of type "cutout" only; "0" when there is none.
     */
    fun getLogBrightness(): String =
        layers.firstOrNull { it.layer.layerType == "cutout" }?.layer?.brightness?.toString() ?: "0"

    fun getLogSaturation(): String =
        layers.firstOrNull { it.layer.layerType == "cutout" }?.layer?.saturation?.toString() ?: "0"

    fun getCurrentLayerBrightnessSaturationValue(): Pair<Int,Int>? {
        // Null when nothing is selected, otherwise brightness first and saturation second.
        return selectedLayer?.let { selectedLayer!!.layer.brightness to selectedLayer!!.layer.saturation }
    }

    /**
     * Transparent string when there is no background layer, but null when that layer has no
     * colour.
     */
    fun getBackgroundColorStr(): String? {
        val bgLayer = layers.firstOrNull { it.layer.layerType == "background" } ?: return "#00000000"
        return bgLayer.layer.layerColor
    }

    /**
     * Adds at most one watermark, and removes only the first watermark it finds.
     */
    fun setShowWatermark(show: Boolean) {
        val hasWatermark =
            layers.firstOrNull { it.layer.layerType == "watermark" } != null
        if (show) {
            if (!hasWatermark) {
                addWatermarkLayer()
            }
        } else {
            if (hasWatermark) {
                layers.remove(layers.find { it.layer.layerType == "watermark" })
                invalidate()
            }
        }
    }

    /**
     * Empty sizes are ignored. With a 1080x1920 view, 42.5px padding and 2000x2000, the board is
     * 995x995 at (42.5, 462.5).
     */
    fun setCutSize(cutSize: CutSize) {
        if (cutSize.isEmpty()) return
        this.cutSize = cutSize
        val rect = computeFitRect(cutSize)
        cutRect.set(rect)
        // The locals width and height shadow the view's properties, so getHeight() reads the view;
        // the bitmap is sized to cover the padded area, fitting width first and switching to
        // height if too short.
        if (cutoutBitmap == null) {
            var bg = BitmapFactory.decodeResource(resources, R.drawable.bg_cutout)
            var width = width - padding.toInt() * 2
            var height = width * bg.height / bg.width
            if (height < getHeight() - padding.toInt() * 2) {
                height = getHeight() - padding.toInt() * 2
                width = height * bg.width / bg.height
            }
            cutoutBitmap = Bitmap.createScaledBitmap(bg, width, height, true)
            // The decoded source is no longer needed once the scaled copy exists.
            bg.recycle()
        }
        matrix.reset()
        // Places the background bitmap's origin at the board's top-left corner.
        matrix.postTranslate(cutRect.left, cutRect.top)
        savedRect.set(cutRect)
        invalidate()
    }

    /**
     * Fits the aspect ratio of size into the padded view, width first, then clamps by height and
     * centres the result.
     */
    private fun computeFitRect(size: CutSize): RectF {
        val maxWidth = width - padding * 2
        val maxHeight = height - padding * 2
        var hWidth = maxWidth
        var hHeight = hWidth * size.height / size.width

        if (hHeight > maxHeight) {
            hHeight = maxHeight
            hWidth = hHeight * size.width / size.height
        }
        val left = (width - hWidth) * 0.5f
        val top = (height - hHeight) * 0.5f

        return RectF(left, top, (width + hWidth) * 0.5f, (height + hHeight) * 0.5f)
    }

    /**
     * Copies cutSize field by field plus cutRect and matrix, so later edits cannot reach the
     * snapshot; with add false it only updates lastSnapshot.
     */
    fun takeSnapshot(add: Boolean) {
        val selectedLayerSnapshot = selectedLayer
        val snapshot = Snapshot(CutSize(
            cutSize.width,
            cutSize.height,
            cutSize.type,
            cutSize.desc,
            cutSize.name,
            cutSize.resId,
        ),
            RectF(cutRect),
            Matrix(matrix),
            showMenuType,
            layers.map { layer ->
                layer.buildCutoutData(selectedLayerSnapshot == layer, cutRect)
            },
            0)
        lastSnapshot = snapshot
        if (add) {
            addToRevokeHistory(snapshot)
        }
    }

    /**
     * The snapshot's Matrix is copied, so later edits do not change the stored state.
     */
    fun restoreSnapshot(snapshot: Snapshot) {
        cutSize = snapshot.size
        cutRect.set(snapshot.rect)
        matrix = Matrix(snapshot.matrix) // 直接恢复矩阵
        savedRect.set(snapshot.rect)
        // Layers and selection are cleared before rebuilding; a layer whose restore returns null
        // is dropped.
        layers.clear()
        selectedLayer = null
        snapshot.layers.forEach {
            it.restore(this, cutRect)?.let { layerView ->
                layers.add(layerView)
                if (it.selected) {
                    selectedLayer = layerView
                }
            }
        }
        invalidate()
        // Tells the listener whether undo and redo are now possible, then reports the restored
        // selection type and menu type.
        listener?.updateState(revokeHistory.isNotEmpty(), restoreHistory.isNotEmpty())
        listener?.updateLayer(selectedLayer?.layer?.layerType, snapshot.menuType)
    }

    fun setTransformActionListener(listener: TransformActionListener) {
        this.listener = listener
    }

    fun setShowMenuType(type: Int) {
        showMenuType = type
    }

    /**
     * A background and a watermark are added only to an empty list; the watermark is then moved to
     * the end so it stays on top.
     */
    fun addLayer(cutoutLayer: CutoutLayer, addBg: Boolean, addWatermark: Boolean) {
        if (layers.isEmpty()) {
            if (addBg) {
                addBackgroundLayer(Color.WHITE)
            }
            if (addWatermark) {
                addWatermarkLayer()
            }
        }
        LayerView(this, cutoutLayer, cutRect).also {
            it.fitLayer(cutSize)
            layers.add(it)
        }

        layers.firstOrNull { it.layer.layerType == "watermark" }?.let {
            layers.remove(it)
            layers.add(it)
        }
        invalidate()
    }

    /**
     * Redo entries are not thrown away here; they go back into revokeHistory before the new
     * snapshot.
     */
    fun addToRevokeHistory(snapshot: Snapshot) {
        revokeHistory.addAll(restoreHistory)
        restoreHistory.clear()
        revokeHistory.add(snapshot)
        listener?.updateState(revokeHistory.isNotEmpty(), restoreHistory.isNotEmpty())
        // 图片缓存剔除逻辑（快照中没有的图片缓存就剔除）
        scope.launch {
            // Layer ids from every stored snapshot are gathered on the main thread; then, on a
            // background thread and under the manager's lock, cached bitmaps whose key is in none
            // of them are removed.
            val allSnapshotKeys = (revokeHistory.flatMap {
                it.layers
            } + restoreHistory.flatMap {
                it.layers
            })
                .map { it.id }
            withContext(Dispatchers.Default) {
                synchronized(TransformManager.getInstance()) {
                    val tm = TransformManager.getInstance()
                    val cache = tm.bitmapMap
                    // Copying the keys first lets entries be removed without changing the set
                    // being iterated.
                    val cacheKeys = cache.keys.toList()
                    cacheKeys.forEach {
                        if (!allSnapshotKeys.contains(it)) {
                            cache.remove(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Quarter resolution: 2000x2000 gives a 500x500 solid bitmap, and the colour is stored as
     * "#AARRGGBB", for example "#FFFFFFFF" for white.
     */
    fun addBackgroundLayer(color: Int) {
        if (cutSize.isEmpty()) return
        val bg = Bitmap.createBitmap(cutSize.width / 4, cutSize.height / 4, Bitmap.Config.ARGB_8888)
        bg.eraseColor(color)
        val layer = CutoutLayer(
            "background",
            bg,
            "Background",
            bg.width,
            bg.height,
            layerColor = String.format("#%08X", color)
        )
        LayerView(this, layer, cutRect).also {
            it.fitLayer(cutSize)
            // Index 0 makes the background draw beneath all other layers.
            layers.add(0, it)
        }
    }

    fun addWatermarkLayer() {
        // Does not call invalidate; callers redraw when needed.
        if (cutSize.isEmpty() || !watermarkEnabled) return
        var bm = BitmapFactory.decodeResource(
            resources,
            if (ChannelUtils.getChannel(ContextProvider.getInstance().context) == "chn-googleplay"
            ) R.drawable.ic_watermark else R.drawable.ic_watermark_cn
        )
        val wm = CutoutLayer(
            "watermark",
            bm,
            "Watermark",
            bm.width,
            bm.height
        )
        LayerView(this, wm, cutRect).also {
            it.fitLayer(cutSize)
            layers.add(it) // 水印在最上层
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn before setCutSize.
        if (cutRect.isEmpty) return
        // 画仿阴影底板
        canvas.drawRect(cutRect, shadowPaint)
        // 裁剪底板区域，避免图层超出
        canvas.clipRect(cutRect)
        // 背景图
        cutoutBitmap?.let {
            canvas.drawBitmap(it, matrix, paint)
        }

        if (layers.isEmpty()) {
            // Drawn over the background bitmap only when there are no layers.
            canvas.drawColor(Color.WHITE) // 无图层时绘制白色底色
        } else {
            layers.forEachIndexed { _, layer ->
                layer.drawLayer(
                    canvas,
                    isMoving = hasMoved,
                    isSelected = selectedLayer == layer
                )
            }
        }

        if (showVerticalGuide) {
            canvas.drawLine(
                cutRect.centerX(), cutRect.top, cutRect.centerX(), cutRect.bottom, paint
            )
        }
        if (showHorizontalGuide) {
            canvas.drawLine(
                cutRect.left, cutRect.centerY(), cutRect.right, cutRect.centerY(), paint
            )
        }
    }

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Skipped before the first setCutSize, so the first fit comes from computeFitRect.
        if (cutRect.isEmpty) return
        scope.launch {
            viewRect.set(0f, 0f, (right - left).toFloat(), (bottom - top).toFloat())
            // 等比缩放 TargetRect，使其两侧填充 16dp 间隙

            val maxWidth = viewRect.width() - padding * 2
            val maxHeight = viewRect.height() - padding * 2

            var targetWidth = maxWidth
            // Keeps cutRect's current aspect ratio.
            var targetHeight = cutRect.height() * targetWidth / cutRect.width()

            if (targetHeight > maxHeight) {
                targetHeight = maxHeight
                targetWidth = cutRect.width() * targetHeight / cutRect.height()
            }
            val targetLeft = viewRect.centerX() - 0.5f * targetWidth
            val targetTop = viewRect.centerY() - 0.5f * targetHeight
            val targetRight = viewRect.centerX() + 0.5f * targetWidth
            val targetBottom = viewRect.centerY() + 0.5f * targetHeight
            // Ratio of the new board width to the old one, applied to every layer about the new
            // centre.
            val scale = (targetRight - targetLeft) / cutRect.width()
            cutRect.set(targetLeft, targetTop, targetRight, targetBottom)

            // Shift between the old and new view centres; shrinking the width from 1080 to 720
            // gives dx = 360 - 540 = -180.
            val dx = viewRect.centerX() - (oldRight - oldLeft) * 0.5f
            val dy = viewRect.centerY() - (oldBottom - oldTop) * 0.5f
            layers.forEach {
                it.translateBy(dx, dy)
                it.scaleAt(scale, cutRect.centerX(), cutRect.centerY())
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelled first so pending coroutines stop before the layers and the shared bitmap cache
        // are cleared.
        scope.cancel()
        layers.clear()
        animator?.cancel()
        animator = null
        val cache = TransformManager.getInstance().bitmapMap
        cache.clear()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        // Returning false lets events pass on when there is nothing to move or the selected layer
        // reports isSelecting.
        if (layers.isEmpty() || selectedLayer?.isSelecting == true) {
            return false
        }
        when (e.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // Records the pre-gesture state, which is pushed on release only if the pointer
                // moved more than 10px.
                takeSnapshot(false)
                downTime = System.currentTimeMillis()
                mode = Mode.DOWN
                selectedLayer?.resetTouch()
                downPoint.set(e.x, e.y)
                // At the down point the offset is zero and hasMoved is false from the last
                // release, so this mainly seeds lastTouchX and lastTouchY.
                dragLayer(e.x, e.y)
                invalidate()
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                // A pinch starts only if the fingers are more than 10px apart; the start angle is
                // recorded either way.
                startDistance = calculateSpacing(e)
                if (startDistance > 10f) {
                    selectedLayer?.resetTouch()
                    // 计算双指中心
                    val c = PointF(e.getX(0) + e.getX(1), e.getY(0) + e.getY(1))
                    pinchCenter.set(0.5f * c.x, 0.5f * c.y)
                    mode = Mode.MOVE
                }
                startAngle = calculateAngle(e)
                invalidate()
            }

            MotionEvent.ACTION_MOVE -> {
                val currentTouchPoint = PointF(e.x, e.y)
                if (sqrt(((currentTouchPoint.x - downPoint.x) * (currentTouchPoint.x - downPoint.x) + (currentTouchPoint.y - downPoint.y) * (currentTouchPoint.y - downPoint.y)).toDouble()) > 5) {
                    hasMoved = true
                    selectedLayer?.apply {
                        showOutline = false
                    }
                }
                // 水印图层不允许移动
                if (selectedLayer?.layer?.layerType == "watermark") {
                    return true
                }
                if (mode == Mode.DOWN) {
                    dragLayer(e.x, e.y)
                } else if (mode == Mode.MOVE && e.pointerCount == 2) {
                    selectedLayer?.apply {
                        saveMatrix()
                        val spacing = calculateSpacing(e)
                        if (spacing > 10f) {
                            // Measured against the spacing at ACTION_POINTER_DOWN, not the
                            // previous event: fingers going from 200px to 300px apart give 1.5.
                            val scale = spacing / startDistance
                            scaleAt(scale, pinchCenter.x, pinchCenter.y)
                        }
                        // Likewise the total angle since the second finger went down;
                        // calculateAngle returns degrees in the range -180 to 180.
                        val rotation = calculateAngle(e) - startAngle
                        updateCorners() // 同步 corners，因为这缩放导致 center 变化
                        imageMatrix.postRotate(rotation, center.x, center.y)
                        updateCorners() // 旋转后更新 corners
                    }
                }
                invalidate()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 选中前后的对象
                if (System.currentTimeMillis() - downTime < 200) {
                    // Reversed so the topmost layer that contains the point wins.
                    val targetLayer = layers.asReversed()
                        .firstOrNull { it.hitTest(e.x, e.y) } // 找第一个选中的
                    if (targetLayer == null) {
                        selectedLayer?.showOutline = false
                        listener?.onLayerSelected(null)
                    } else {
                        selectedLayer?.showOutline = false
                        // Counts a hit inside a box the size of getReplaceBitmapOrText centred on
                        // the layer's centre; onCenterTouched fires before the selection callback,
                        // which waits for the bounce animation.
                        if (targetLayer.layer.canReplace && e.x >= targetLayer.center.x - targetLayer.getReplaceBitmapOrText().width / 2 && e.x <= targetLayer.center.x + targetLayer.getReplaceBitmapOrText().width / 2 && e.y >= targetLayer.center.y - targetLayer.getReplaceBitmapOrText().height / 2 && e.y <= targetLayer.center.y + targetLayer.getReplaceBitmapOrText().height / 2) {
                            listener?.onCenterTouched()
                        }
                        targetLayer.showOutline = true
                        targetLayer.playBounceAnimation {
                            listener?.onLayerSelected(targetLayer.layer.layerType)
                        }
                    }
                    selectedLayer = targetLayer
                }
                selectedLayer?.showOutline = true // 点击也进入这
                hasMoved = false // 恢复为初始状态，即未移动
                mode = Mode.NONE
                showVerticalGuide = false
                showHorizontalGuide = false
                lastMoveX = 0f
                lastMoveY = 0f
                lastTouchX = 0f
                lastTouchY = 0f
                invalidate()
                // 更新 savedRect 以应用可能的位移
                savedRect.set(cutRect)
                // 同步 cutRect 中心
                layers.forEach { it.updateCenter() }
                // The distance is measured from downPoint, which dragLayer may have re-based; redo
                // entries are cleared first so addToRevokeHistory cannot fold them back.
                if (selectedLayer != null && sqrt(((e.x - downPoint.x) * (e.x - downPoint.x) + (e.y - downPoint.y) * (e.y - downPoint.y)).toDouble()) > 10F) {
                    restoreHistory.clear()
                    lastSnapshot?.let {
                        addToRevokeHistory(it)
                    }
                }
            }

            MotionEvent.ACTION_POINTER_UP -> {
            }
        }
        return true
    }

    /**
     * Offsets are measured from downPoint, not from the previous event; snapping applies only
     * after hasMoved, and results 0, 1 and 2 mean vertical, horizontal or both guides.
     */
    private fun dragLayer(x: Float, y: Float) {
        var dx = x - downPoint.x
        var dy = y - downPoint.y

        if (hasMoved) {
            when (selectedLayer?.hitTestCenter(cutRect.centerX(), cutRect.centerY())) {
                0 -> { // vertical
                    showVerticalGuide = true
                    showHorizontalGuide = false
                    // A pointer change under 3px on the snapped axis keeps the last delta, so the
                    // layer holds on the guide.
                    if (abs(x - lastTouchX) < 3.0f) {
                        dx = lastDeltaX
                    }
                    lastDeltaY = dy
                }

                1 -> { // horizontal
                    showVerticalGuide = false
                    showHorizontalGuide = true
                    if (abs(y - lastTouchY) < 3.0f) {
                        dy = lastDeltaY
                    }
                    lastDeltaX = dx
                }

                2 -> {
                    showVerticalGuide = true
                    showHorizontalGuide = true
                    if (abs(x - lastTouchX) < 3.0f) {
                        dx = lastDeltaX
                    }
                    if (abs(y - lastTouchY) < 3.0f) {
                        dy = lastDeltaY
                    }
                    lastDeltaX = dx
                    lastDeltaY = dy
                }

                else -> {
                    showVerticalGuide = false
                    showHorizontalGuide = false
                    lastDeltaX = dx
                    lastDeltaY = dy
                }
            }
        }
        // 斜线互动
        if (showVerticalGuide && showHorizontalGuide) {
            val dxDiff = abs(dx - lastMoveX)
            val dyDiff = abs(dy - lastMoveY)
            if (dxDiff > 10f || dyDiff > 10f) {
                if (dxDiff > dyDiff) {
                    selectedLayer?.resetTouch()
                    downPoint.x = lastTouchX
                    dx = x - lastTouchX
                    dy = 0f
                } else {
                    selectedLayer?.resetTouch()
                    downPoint.y = lastTouchY
                    dy = y - lastTouchY
                    dx = 0f
                }
            }
        } else if (showVerticalGuide) {
            val dxDiff = abs(dx - lastMoveX)
            if (dxDiff > 10f) {
                selectedLayer?.resetTouch()
                downPoint.x = lastTouchX
                dx = x - lastTouchX
                dy = 0f
            }
        } else if (showHorizontalGuide) {
            val dyDiff = abs(dy - lastMoveY)
            if (dyDiff > 10f) {
                selectedLayer?.resetTouch()
                downPoint.y = lastTouchY
                dy = y - lastTouchY
                dx = 0f
            }
        }
        selectedLayer?.apply {
            saveMatrix()
            translateBy(dx, dy)
        }
        lastTouchX = x
        lastTouchY = y
        lastMoveX = dx
        lastMoveY = dy
    }

    /**
     * Angle of the line from pointer 1 to pointer 0; this needs at least two pointers.
     */
    private fun calculateAngle(event: MotionEvent): Float {
        val dx = (event.getX(0) - event.getX(1)).toDouble()
        val dy = (event.getY(0) - event.getY(1)).toDouble()
        return Math.toDegrees(kotlin.math.atan2(dy, dx)).toFloat()
    }

    private fun calculateSpacing(event: MotionEvent): Float {
        val x = event.getX(0) - event.getX(1)
        val y = event.getY(0) - event.getY(1)
        return sqrt(x * x + y * y)
    }

    /**
     * The bitmap is built off the main thread, and the layer is changed back on the main thread.
     */
    fun changeBackgroundColor(bgLayerView: LayerView, color: Int) {
        scope.launch {
            val bg = withContext(Dispatchers.Default) {
                Bitmap.createBitmap(cutSize.width / 4, cutSize.height / 4, Bitmap.Config.ARGB_8888).apply {
                    eraseColor(color)
                }
            }
            bgLayerView.layer.isTemplateBg = false
            // 保证背景图填充控件（顶满）
            if (bgLayerView.layer.bitmap.width == bg.width && bgLayerView.layer.bitmap.height == bg.height && !bgLayerView.layer.layerColor.isNullOrEmpty()) {
                bgLayerView.layer.layerColor = String.format("#%08X", color)
                bgLayerView.layer.setLayerBitmap(bg)
                bgLayerView.layer.layerWidth = bg.width
                bgLayerView.layer.layerHeight = bg.height
                bgLayerView.updateCorners()
                bgLayerView.view.invalidate()
            } else {
                bgLayerView.layer.layerColor = String.format("#%08X", color)
                bgLayerView.layer.setLayerBitmap(bg)
                bgLayerView.layer.layerWidth = bg.width
                bgLayerView.layer.layerHeight = bg.height
                bgLayerView.fitToRect(cutRect)
            }
        }
    }

    /**
     * isJpg 是否去除透明部分，用白色填充
     */
    suspend fun saveImageToLocal(isHD: Boolean, isJpg: Boolean, onSuccess: () -> Unit) {
        val uri = withContext(Dispatchers.Default) {
            val resultBitmap = if (cutSize.isEmpty()) null else try {
                val sizePair: Pair<Int, Int> = if (isHD) {
                    cutSize.width to cutSize.height
                } else {
                    if (cutSize.width > cutSize.height) {
                        500 to cutSize.height * 500 / cutSize.width
                    } else {
                        cutSize.width * 500 / cutSize.height to 500
                    }
                }
                Bitmap.createBitmap(sizePair.first, sizePair.second, Bitmap.Config.ARGB_8888).apply {
                    if (isJpg) {
                        this.eraseColor(Color.WHITE)
                    }
                }.let { bmp ->
                    val canvas = Canvas(bmp)
                    val scaleRatio = bmp.width * 1.0f / cutRect.width()
                    val scaleRatio2 = bmp.height * 1.0f / cutRect.height()
                    canvas.scale(scaleRatio, scaleRatio2)
                    canvas.translate(-cutRect.left, -cutRect.top)
                    layers.forEach { laser ->
                        laser.drawLayer(canvas, true)
                    }
                    bmp
                }
            } catch (e: Exception) {
                AppLog.error("createImageBitmap exception: ${e.message}")
                null
            } catch (e: Error) {
                AppLog.error("createImageBitmap error: ${e.message}")
                null
            }

            if (resultBitmap != null) {
                val outputExtension = if (isJpg) ".jpg" else ".png"
                val outputFileName = "DraraRix_" + System.currentTimeMillis() + outputExtension
                BitmapLoader.saveBitmap(context, resultBitmap, outputFileName, isJpg = isJpg)
            } else {
                null
            }
        }
        // onSuccess runs only when saveBitmap returns a non-null uri, back on the caller's
        // context.
        uri?.let {
            AppLog.info("Save image success: $uri")
            DimensionUtils.onImageSaved(context)
            onSuccess()
        }
    }

    companion object {
        private const val INITIAL_INDEX = 0
    }
}
