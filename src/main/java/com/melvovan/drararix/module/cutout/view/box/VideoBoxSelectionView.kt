/*
 * Draws movable, resizable rectangles over a video frame and turns them into rectangles in frame
 * pixel coordinates. setImage records the frame size, and onSizeChanged fits that frame inside the
 * view as showRect, then recentres every box in it. Each box is a BoxTransformHelper whose matrix
 * holds its live placement and whose backupMatrix holds the placement at the start of the gesture.
 * onTouchEvent rebuilds matrix from backupMatrix on each move, so drags and scales are measured
 * from the gesture start. getBoxRects clamps each box to showRect and rescales it to the caller's
 * frame size.
 */
package com.melvovan.drararix.module.cutout.view.box

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.melvovan.drararix.lib.base.R.color
import com.melvovan.drararix.module.cutout.R.styleable
import boxselection.BoxSelectionActionListener
import boxselection.BoxSize
import boxselection.BoxTransformHelper
import android.graphics.Bitmap
import java.util.ArrayList
import kotlin.math.sqrt

class VideoBoxSelectionView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) : View(context, attributeSet, defStyle) {
    /**
     * Order is drawing order: later entries are painted on top and are checked first when a tap
     * picks a box.
     */
    private val boxes = ArrayList<BoxTransformHelper>()


    /**
     * Set to the starting box in init; it becomes null only when the last box is removed, and
     * every touch path checks for that.
     */
    private var selectedBox: BoxTransformHelper?
    val boxSize get() = boxes.size

    private var touchMode = TOUCH_MODE_NONE

    private var boxSelectionActionListener: BoxSelectionActionListener? = null

    val menuPadding get() = mMenuPadding
    val borderColor get() = mBorderColor
    val borderRadius get() = mRadius
    val borderWidth get() = mBorderWidth

    /**
     * Area of the view that the fitted frame covers. Drags, copies and getBoxRects are all bounded
     * by it.
     */
    val showRect = RectF()

    /**
     * When false, onDraw paints nothing and onTouchEvent returns false, so touches pass to views
     * underneath.
     */
    var showBox = true
        set(value) {
            field = value
            invalidate()
        }

    val soldColor get() = mSoldColor
    private val mBorderWidth: Float
    private val mBorderColor: Int
    private val mRadius: Float

    @ColorInt
    private val mSoldColor: Int
    private val mMenuPadding: Float

    /**
     * Set on ACTION_DOWN and only read there to decide whether onBoxTouched fires.
     */
    private var touchedBox = false
    private var frameWidth = 0
    private var frameHeight = 0
    /**
     * Set on ACTION_DOWN; ACTION_UP treats the gesture as a tap only if it ends less than 400 ms
     * later.
     */
    private var lastTouchTime: Long = 0

    /**
     * Finger spacing at ACTION_POINTER_DOWN, used as the divisor for pinch scaling.
     */
    private var pinchDistance = 0f
    private val pinchCenter = PointF()
    private val downPoint = PointF()
    private val cornerPoint = PointF()
    /**
     * Scale anchor, taken from points[0], points[1] of the selected box at ACTION_DOWN.
     */
    private val originPoint = PointF()
    /**
     * Finger position minus originPoint at ACTION_DOWN, the base distance for per-axis zoom.
     */
    private val touchOffset = PointF()

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, styleable.VideoBoxSelectionView)
        val density = Resources.getSystem().displayMetrics.density
        // Defaults are in dp turned to px with a +0.5 offset. At density 3 the border is 0.5 + 4.5
        // = 5 px.
        mBorderWidth =
            typedArray.getDimension(styleable.VideoBoxSelectionView_vbsv_borderWidth, 0.5f + 1.5f * density)
        mBorderColor = typedArray.getColor(
            styleable.VideoBoxSelectionView_vbsv_borderColor,
            ContextCompat.getColor(context, color.colorPrimary)
        )

        mRadius = typedArray.getDimension(styleable.VideoBoxSelectionView_vbsv_borderRadius, 0.5f + 6 * density)
        mSoldColor = typedArray.getColor(
            styleable.VideoBoxSelectionView_vbsv_soldColor,
            ContextCompat.getColor(context, color.color805555FF)
        )
        mMenuPadding = typedArray.getDimension(styleable.VideoBoxSelectionView_vbsv_menuPadding, 0.5f + 6 * density)
        typedArray.recycle()

        // The starting box is 160×45 dp; at density 2 that is 320×90 px after truncation.
        val width = (0.5f + 160 * density).toInt()
        val height = (0.5f + 45 * density).toInt()
        val boxSize = BoxSize(width, height)
        selectedBox = BoxTransformHelper(this, boxSize)
        // The view always starts with one box, and that box is selected.
        boxes.add(selectedBox!!)
    }



    /**
     * Fits the frame's size in the view and keeps the boxes inside that area, so the rects of getBoxRects are
     * parts of the frame. The frame itself is not drawn: the video shows under this view.
     */
    fun setImage(bitmap: Bitmap) {
        frameWidth = bitmap.width
        frameHeight = bitmap.height
        onSizeChanged(width, height, width, height)
        invalidate()
    }

    fun setBoxSelectionActionListener(listener: BoxSelectionActionListener) {
        this.boxSelectionActionListener = listener
    }

    /**
     * Returns four ints per box, in the order of boxes: x, y, width, height in a width×height
     * frame.
     */
    fun getBoxRects(width: Int, height: Int): IntArray {
        val rects = IntArray(boxes.size * 4)
        boxes.forEachIndexed { i, box ->
            val rect = RectF(box.displayRect)

            // Each edge is cut to showRect separately, so a box partly outside the frame keeps
            // only its visible part.
            if (rect.left < showRect.left) {
                rect.set(showRect.left, rect.top, rect.right, rect.bottom)
            }
            if (rect.right > showRect.right) {
                rect.set(rect.left, rect.top, showRect.right, rect.bottom)
            }
            if (rect.top < showRect.top) {
                rect.set(rect.left, showRect.top, rect.right, rect.bottom)
            }
            if (rect.bottom > showRect.bottom) {
                rect.set(rect.left, rect.top, rect.right, showRect.bottom)
            }
            val show = RectF(rect)

            // Offsets are taken from showRect's corner and scaled by frame size over shown size.
            // With showRect left 0 and width 1080, a 1920-wide frame and a box at left 540 and 270
            // wide, x is 960 and the width is 480.
            rects[i * 4] = (width * (show.left - showRect.left) / showRect.width()).toInt()
            rects[i * 4 + 1] = (height * (show.top - showRect.top) / showRect.height()).toInt()
            rects[i * 4 + 2] = (width * show.width() / showRect.width()).toInt()
            rects[i * 4 + 3] = (height * show.height() / showRect.height()).toInt()
        }
        return rects
    }


    override fun onDraw(canvas: Canvas) {
        // Hidden boxes are not drawn at all.
        if (!showBox) return
        boxes.forEach { box ->
            val isSelected = box == selectedBox

            val points = box.points
            val paint = box.paint
            val operatePaint = box.secondaryPaint

            // Every box gets the filled body. Only the selected box also gets the border and
            // handles.
            run {
                paint.style = Paint.Style.FILL
                paint.color = soldColor
                canvas.drawRoundRect(box.displayRect, borderRadius, borderRadius, paint)
            }
            if (isSelected) {
                paint.style = Paint.Style.STROKE
                paint.color = borderColor
                paint.strokeWidth = borderWidth
                canvas.drawRoundRect(box.displayRect, borderRadius, borderRadius, paint)
                // The remove icon is drawn only while more than one box exists.
                if (boxSize > 1) {
                    // Each icon is centred on its point pair: remove at 2–3, scale at 4–5, copy at
                    // 6–7.
                    box.trashIcon?.run {
                        canvas.drawBitmap(
                            this, points[2] - this.width / 2, points[3] - this.height / 2,
                            operatePaint
                        )
                    }
                }
                box.scaleFrameIcon?.run {

                    canvas.drawBitmap(
                        this, points[4] - this.width / 2, points[5] - this.height / 2,
                        operatePaint
                    )
                }
                box.addIcon?.run {
                    canvas.drawBitmap(
                        this, points[6] - this.width / 2, points[7] - this.height / 2,
                        operatePaint
                    )
                }

            }
        }
    }

    /**
     * Also called from setImage with the current size, so a new frame size refits showRect at
     * once.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Without a known frame size, showRect covers the whole view.
        showRect[0f, 0f, w.toFloat()] = h.toFloat()
        if (frameWidth > 0 && frameHeight > 0) {
            // Fits the frame inside the view by its smaller scale. A 1920×1080 frame in a
            // 1080×1920 view gets scale 0.5625, size 1080×607.5, and showRect top (1920 − 607.5) /
            // 2 = 656.25.
            val scale = minOf(w.toFloat() / frameWidth, h.toFloat() / frameHeight)
            val fitWidth = frameWidth * scale
            val fitHeight = frameHeight * scale
            showRect.set((w - fitWidth) / 2f, (h - fitHeight) / 2f, (w + fitWidth) / 2f, (h + fitHeight) / 2f)
        }
        // Every box is moved back to the centre at its base size. Any earlier drag or scale is
        // lost because matrix is reset.
        boxes.forEach { box ->
            box.apply {
                val left: Float = showRect.centerX() - box.size.width / 2f
                val top: Float = showRect.centerY() - box.size.height / 2f

                val currentMatrix = matrix
                currentMatrix.reset()
                currentMatrix.postTranslate(left, top)
                // backupMatrix must match matrix so the next drag starts from the centred
                // position.
                backupMatrix.set(currentMatrix)
                // Run after matrix changes so that points and displayRect, which drawing and
                // hitTest use, follow the new placement.
                updateBounds()
            }
        }


    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!showBox) return false
        // Masking strips the pointer index so that ACTION_POINTER_DOWN matches for any second
        // finger.
        val actionId = event.action and MotionEvent.ACTION_MASK
        when (actionId) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchTime = System.currentTimeMillis()
                val x = event.x
                val y = event.y

                // Hit-testing is done only on the selected box here; picking a different box
                // happens on ACTION_UP.
                selectedBox?.let { selectedBox ->
                    val points = selectedBox.points
                    val point = PointF(points[0], points[1])
                    originPoint.set(point.x, point.y)

                    this.selectedBox?.run {
                        val top = this.points
                        val pointF = PointF(top[8], top[9])
                        cornerPoint.set(pointF.x, pointF.y)
                    }

                    touchOffset.set(x - point.x, y - point.y)

                    // 0: outside the box, 2: scale handle, 4: inside the box body
                    val inRectIndex: Int? = selectedBox.hitTest(x, y)
                    // A null hit result is treated as touching the box. Any index other than 0
                    // also counts.
                    touchedBox =
                        inRectIndex?.let {
                            it != 0
                        } ?: true

                    touchMode = inRectIndex?.let {
                        when (it) {
                            2 -> TOUCH_MODE_ZOOM
                            4 -> TOUCH_MODE_DRAG
                            else -> TOUCH_MODE_NONE
                        }
                    } ?: TOUCH_MODE_NONE
                }

                // Snapshot of the placement that every following ACTION_MOVE starts from.
                selectedBox?.run {
                    backupMatrix.set(matrix)
                }
                downPoint.set(event.x, event.y)

                invalidate()
                if (touchedBox) {
                    boxSelectionActionListener?.onBoxTouched(true)
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // Dragging moves only the selected box, by the finger's total travel since
                // ACTION_DOWN.
                if (touchMode == TOUCH_MODE_DRAG) {
                    val currentX = event.x
                    val currentY = event.y

                    // The delta is measured from the gesture start and applied to a reset copy of
                    // backupMatrix, so moves do not accumulate rounding from earlier events.
                    var dx = currentX - downPoint.x
                    var dy = currentY - downPoint.y

                    selectedBox?.run {
                        matrix.set(backupMatrix)
                    }

                    selectedBox?.run {
                        scratchMatrix.set(backupMatrix)
                        // currentRect is reused as scratch space. It is filled with the box's
                        // bounds at the gesture start.
                        val rect = currentRect

                        rect.set(0f, 0f, size.width.toFloat(), size.height.toFloat())
                        scratchMatrix.mapRect(rect)

                        // The delta is cut so the box stops at showRect's edge. With rect.left 20,
                        // showRect.left 0 and dx −50, dx becomes −20 and the box lands at left 0.
                        if (rect.left + dx < showRect.left) {
                            dx = showRect.left - rect.left
                        } else if (rect.right + dx > showRect.right) {
                            dx = showRect.right - rect.right
                        }
                        if (rect.top + dy < showRect.top) {
                            dy = showRect.top - rect.top
                        } else if (rect.bottom + dy > showRect.bottom) {
                            dy = showRect.bottom - rect.bottom
                        }

                        matrix.postTranslate(dx, dy)
                        updateBounds()
                    }
                } else if (touchMode == TOUCH_MODE_ZOOM) {
                    val currentX = event.x
                    val currentY = event.y
                    selectedBox?.run {
                        matrix.set(backupMatrix)
                        // Scale per axis is the finger's current distance from the anchor over its
                        // distance at ACTION_DOWN, so the box scales about points[0], points[1].
                        // With the anchor at x=100, a down at 300 and a move to 400, xScale is 1.5.
                        val xScale: Float = (currentX - originPoint.x) / touchOffset.x
                        val yScale: Float = (currentY - originPoint.y) / touchOffset.y
                        scaleAndClamp(xScale, yScale, originPoint.x, originPoint.y)
                    }
                } else if (touchMode == TOUCH_MODE_ROTATE && event.pointerCount > 1) {
                    selectedBox?.run {
                        matrix.set(backupMatrix)
                        val newPinchSpacing = getPointerSpacing(event)
                        // Spacing of 10 px or less is skipped to avoid huge factors from tiny
                        // distances. Spacing going from 200 to 300 gives scale 1.5.
                        if (newPinchSpacing > 10f) {
                            val scale = newPinchSpacing / pinchDistance
                            scaleAndClamp(scale, scale, pinchCenter.x, pinchCenter.y)
                        }
                    }
                }
                invalidate()
            }

            // Tap handling runs on cancel as well as up. Only the elapsed time is checked, not how
            // far the finger moved.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val upTime = System.currentTimeMillis()
                if (upTime - lastTouchTime < 400L) {
                    val x = event.x
                    val y = event.y
                    var removeIndex = -1

                    selectedBox?.let { selectedBox ->
                        // 1: remove button, 3: copy button
                        val inRectIndex = selectedBox.hitTest(x, y)
                        // Removing selects the box now on top, or null if none remain.
                        if (inRectIndex == 1) {
                            boxes.remove(selectedBox)
                            this.selectedBox = boxes.lastOrNull()
                            touchMode = TOUCH_MODE_NONE
                            invalidate()
                            return true
                        }

                        // A copy is stacked on top of the selected box, shifted down-right by 16
                        // dp, and becomes the selection.
                        if (inRectIndex == 3) {
                            val rect = selectedBox.currentRect
                            // The new helper is built on the view held by the selected box, whose
                            // showRect bounds where the copy may go.
                            val matrix = selectedBox.view
                            val boxSize = BoxSize(
                                selectedBox.size.width,
                                selectedBox.size.height
                            )
                            val selectionBox = BoxTransformHelper(matrix, boxSize)

                            val copyMatrix = Matrix(selectedBox.matrix)
                            val density = Resources.getSystem().displayMetrics.density
                            val offset = (0.5f + 16 * density)
                            copyMatrix.postTranslate(offset, offset)

                            rect.set(0f, 0f, boxSize.width.toFloat(), boxSize.height.toFloat())
                            copyMatrix.mapRect(rect)

                            // If the shifted copy passes the right or bottom edge, it is pulled
                            // back by the overflow plus another 16 dp. At density 3, a right edge
                            // of 1100 against 1080 moves it by −20 − 48.5 = −68.5.
                            if (rect.right > matrix.showRect.right) {
                                copyMatrix.postTranslate(
                                    matrix.showRect.right - rect.right - (0.5f + 16 * density),
                                    0f
                                )
                            }
                            if (rect.bottom > matrix.showRect.bottom) {
                                copyMatrix.postTranslate(
                                    0f,
                                    matrix.showRect.bottom - rect.bottom - (0.5f + 16 * density)
                                )
                            }

                            selectionBox.matrix.set(copyMatrix)
                            // backupMatrix is matched to matrix so the copy's first drag starts
                            // from where it was placed.
                            selectionBox.backupMatrix.set(copyMatrix)
                            selectionBox.updateBounds()

                            boxes.add(selectionBox)
                            this.selectedBox = selectionBox
                            touchMode = TOUCH_MODE_NONE
                            invalidate()
                            return true
                        }
                    }

                    // The topmost box whose body contains the point gets selected
                    for (index in boxes.indices.reversed()) {
                        // Only a hit on the box body (4) picks a box. If no box is hit, the
                        // selection is unchanged.
                        if (boxes[index].hitTest(x, y) == 4) {
                            removeIndex = index
                            break
                        }
                    }
                    if (removeIndex != -1) {
                        selectedBox = boxes[removeIndex]
                    }
                }

                // Every finished gesture leaves no mode active, so stray moves before the next
                // ACTION_DOWN do nothing.
                touchMode = TOUCH_MODE_NONE
                invalidate()
            }

            // Reads pointers 0 and 1, so it works from the second finger's arrival.
            MotionEvent.ACTION_POINTER_DOWN -> {
                pinchDistance = getPointerSpacing(event)
                // Too-close fingers leave the current mode unchanged, and no pinch starts.
                if (pinchDistance > 10f) {
                    val x0 = event.getX(0)
                    val x1 = event.getX(1)
                    val y0 = event.getY(0)
                    val y1 = event.getY(1)
                    pinchCenter.set((x0 + x1) / 2f, (y0 + y1) / 2f)
                    // The pinch starts from the box's current placement, and any drag already
                    // applied stays in it.
                    selectedBox?.run {
                        backupMatrix.set(matrix)
                    }
                    touchMode = TOUCH_MODE_ROTATE
                }
                invalidate()
            }

        }

        // Every event is consumed while boxes are shown, so this view keeps receiving the rest of
        // the gesture.
        return true
    }

    /**
     * Straight-line distance between pointers 0 and 1. Both must exist, so callers use it only
     * with two or more pointers.
     */
    private fun getPointerSpacing(event: MotionEvent): Float {
        val x0 = event.getX(0)
        val x1 = event.getX(1)
        val y0 = event.getY(0)
        val y1 = event.getY(1)
        val x = x0 - x1
        val y = y0 - y1
        return sqrt((x * x + y * y).toDouble()).toFloat()
    }


    /**
     * The values are only compared for equality, so their order has no meaning.
     */
    companion object {
        private const val TOUCH_MODE_NONE = 0
        private const val TOUCH_MODE_DRAG = 1
        private const val TOUCH_MODE_ZOOM = 3
        private const val TOUCH_MODE_ROTATE = 2
    }

}
