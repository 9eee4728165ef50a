/*
 * Shows a bitmap that the user can pan with one finger and pinch-zoom with two, by driving the
 * view's image matrix directly. fitToView sets a starting transform that shows the whole bitmap
 * centred, derives the zoom limits from it and marks the view ready; it runs on size changes and
 * after each image setter. onTouchEvent then edits displayMatrix: one-finger moves add each
 * event's delta, while two-finger moves rebuild from savedMatrix, the snapshot taken whenever the
 * finger count changes. translateWithinBounds clamps pans so that an image larger than the view
 * never shows a gap at its edges.
 */
package com.melvovan.drararix.module.cutout.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import app.util.AppHelper

import app.cutout.support.DeferredActionTask

import kotlin.math.sqrt

/**
 * 可缩放拖拽的ImageView
 */
class ScalableImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * These are the limits for the pinch clamp. fitToView replaces them with the fit scale and
     * five times that, so these starting values only apply before the first successful fit.
     */
    private var minScale = 0.5f
    private var maxScale = 5f

    // 记录上次触摸位置
    private var lastX = 0f
    private var lastY = 0f

    // 存储拖动开始时的两指中点坐标
    private var startMidPoint = PointF()
    /**
     * This is recomputed on every two-finger move. Its offset from startMidPoint is the total pan
     * since the last snapshot, not a per-event step.
     */
    private var currentMidPoint = PointF()
    private var midPoint = PointF()

    // 初始距离
    private var lastSpacing = 0f

    // 当前显示用的变换矩阵
    private val displayMatrix = Matrix()

    // 保存当前的矩阵状态
    private val savedMatrix = Matrix()
    /**
     * This is true from a second finger down until only one finger remains or ACTION_UP. A
     * one-finger ACTION_MOVE only pans while it is false.
     */
    private var isPinching = false

    // 临时矩阵，避免频繁创建
    private val tempMatrix = Matrix()

    // 复用的Rect对象用于矩阵变换
    private val imageRect = RectF()
    private val viewRect = RectF()

    // 记录初始化状态
    private var isInitialized = false

    init {
        // MATRIX scale type makes ImageView draw with imageMatrix instead of fitting the drawable
        // itself.
        scaleType = ImageView.ScaleType.MATRIX
    }

    /**
     * 将图片完全拟合到视图中，保证完整显示并居中
     */
    fun fitToView() {
        val drawable = drawable ?: return
        val bitmap = if (drawable is BitmapDrawable) drawable.bitmap else null
        // Only BitmapDrawable content is fitted. Any other drawable, or none, leaves the matrices
        // and isInitialized untouched, so touches keep going to the superclass.
        bitmap ?: return

        // 确保视图尺寸已测量完成
        if (width == 0 || height == 0) {
            // 视图尺寸尚未初始化，延迟处理
            post(DeferredActionTask(this@ScalableImageView, 1))
            // Before layout the size is zero, and the fit scale would come out as zero. A
            // DeferredActionTask is posted instead, and no state is changed.
            return
        }

        // 设置视图矩形
        viewRect.set(0f, 0f, width.toFloat(), height.toFloat())

        // 获取图片和视图尺寸
        val imageWidth = bitmap.width.toFloat()
        val imageHeight = bitmap.height.toFloat()
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()

        // 重置矩阵
        displayMatrix.reset()

        // 计算初始缩放比例以保持原图完整显示
        val scaleX = viewWidth / imageWidth
        val scaleY = viewHeight / imageHeight
        // The smaller ratio keeps both sides inside the view. For example, a 2000x1000 bitmap in a
        // 1000x1000 view gives 0.5 and 1, so the scale is 0.5 and the image is drawn 1000x500.
        val initialScale = minOf(scaleX, scaleY)

        // 计算居中位置
        val scaledWidth = imageWidth * initialScale
        val scaledHeight = imageHeight * initialScale
        val translateX = (viewWidth - scaledWidth) / 2f
        // Half the leftover space goes on each side, and it is zero on the axis that fills the
        // view. In the example above, translateY is (1000-500)/2 = 250.
        val translateY = (viewHeight - scaledHeight) / 2f

        // 使用setRectToRect一次性设置缩放和位移
        displayMatrix.setRectToRect(
            RectF(0f, 0f, imageWidth, imageHeight),
            RectF(translateX, translateY, translateX + scaledWidth, translateY + scaledHeight),
            Matrix.ScaleToFit.FILL
        )

        // 更新状态
        minScale = initialScale
        // The user cannot zoom out below fully visible. Zoom-in is capped at five times that, so
        // 0.5 gives a maximum of 2.5.
        maxScale = initialScale * 5f

        imageMatrix = displayMatrix
        // savedMatrix must match the fitted state, or the first gesture would start from a stale
        // snapshot.
        savedMatrix.set(displayMatrix)
        // This is what lets onTouchEvent start handling gestures.
        isInitialized = true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Every size change refits, which drops any zoom and pan the user had applied.
        fitToView()
    }

    // 应用边界限制的平移变换
    private fun translateWithinBounds(dx: Float, dy: Float) {
        // This works on displayMatrix in place and reads its current mapped bounds, so callers
        // must set displayMatrix before calling.
        val drawable = drawable ?: return
        val bitmap = if (drawable is BitmapDrawable) drawable.bitmap else null
        bitmap ?: return

        val imageWidth = bitmap.width.toFloat()
        val imageHeight = bitmap.height.toFloat()

        // 计算图片在当前矩阵下的显示区域
        displayMatrix.mapRect(imageRect, RectF(0f, 0f, imageWidth, imageHeight))

        var actualDx = dx
        var actualDy = dy

        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()

        // 当图片宽度不超过视图宽度时不做水平平移
        if (imageRect.width() <= viewWidth) {
            // An image narrower than the view is never moved sideways here; the pinch branch
            // centres it instead.
            actualDx = 0f
        } else {
            // 水平边界检查
            if (imageRect.left + dx > 0) {
                // Edges are pulled flush rather than the move being rejected. For example, in a
                // 1000-wide view with the image at left -200 and right 1300, dx=300 would make
                // left 100, so actualDx becomes 200 and left lands on 0.
                actualDx = -imageRect.left
            } else if (imageRect.right + dx < viewWidth) {
                actualDx = viewWidth - imageRect.right
            }
        }

        // 当图片高度不超过视图高度时不做垂直平移
        if (imageRect.height() <= viewHeight) {
            // The same rules as the horizontal case apply on the vertical axis.
            actualDy = 0f
        } else {
            // 垂直边界检查
            if (imageRect.top + dy > 0) {
                actualDy = -imageRect.top
            } else if (imageRect.bottom + dy < viewHeight) {
                actualDy = viewHeight - imageRect.bottom
            }
        }

        // 应用平移
        displayMatrix.postTranslate(actualDx, actualDy)
    }

    /**
     * 处理触摸事件，实现拖拽和缩放功能
     * 缩放以当前两指中点为中心
     * 拖拽操作应用边界限制
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches go to the superclass until a fit has succeeded, because the limits and matrices
        // are not yet set.
        if (!isInitialized) return super.onTouchEvent(event)

        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // 单指按下，准备拖拽
                isPinching = false
                // This snapshot is only used if a second finger arrives. One-finger moves edit
                // displayMatrix directly.
                savedMatrix.set(displayMatrix)
                lastX = event.x
                lastY = event.y
                return true
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                // 多指按下
                isPinching = true
                // Spacing and midpoint are taken from pointers 0 and 1. They are the baseline that
                // every later two-finger move is measured against.
                lastSpacing = spacing(event)
                setMidPoint(startMidPoint, event)
                setMidPoint(midPoint, event)
                savedMatrix.set(displayMatrix)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (event.pointerCount > 1) {
                    // 双指操作：缩放 + 平移
                    displayMatrix.set(savedMatrix)

                    // 计算当前两指中点
                    setMidPoint(currentMidPoint, event)

                    // 计算中点移动距离
                    val midDx = currentMidPoint.x - startMidPoint.x
                    val midDy = currentMidPoint.y - startMidPoint.y

                    // 应用边界限制的平移变换
                    translateWithinBounds(midDx, midDy)

                    // 缩放处理
                    val currentSpacing = spacing(event)
                    // Scaling is skipped when either spacing is 10 px or less, so a near-zero
                    // distance never becomes the divisor or the ratio.
                    if (currentSpacing > 10f && lastSpacing > 10f) {
                        // 使用临时矩阵计算缩放
                        tempMatrix.set(savedMatrix)
                        // currentScale is whatever AppHelper.getScale returns for the snapshot.
                        // newScale is compared against the limits on that same measure.
                        val currentScale = AppHelper.getScale(tempMatrix)

                        // 计算新的缩放比例，添加边界检查
                        val scaleChange = currentSpacing / lastSpacing
                        // For example, with currentScale 1, minScale 0.5 and a ratio of 0.25,
                        // newScale is 0.25. The change is then clamped to 0.5/1 = 0.5, which lands
                        // exactly on the minimum.
                        val newScale = currentScale * scaleChange

                        // 限制缩放范围
                        val adjustedScaleChange = when {
                            newScale < minScale -> minScale / currentScale
                            newScale > maxScale -> maxScale / currentScale
                            else -> scaleChange
                        }

                        // 缩放中心始终使用当前两指中点
                        setMidPoint(currentMidPoint, event)

                        // 执行缩放
                        displayMatrix.postScale(
                            adjustedScaleChange,
                            adjustedScaleChange,
                            currentMidPoint.x,
                            currentMidPoint.y
                        )

                        // 再次应用边界限制，确保缩放后图片完整
                        translateWithinBounds(0f, 0f)

                        // 图片小于视图时居中显示
                        drawable?.let { drawable ->
                            val bitmap =
                                if (drawable is BitmapDrawable) drawable.bitmap else null
                            bitmap?.let { bitmap ->
                                val imageWidth = bitmap.width.toFloat()
                                val imageHeight = bitmap.height.toFloat()

                                // 计算图片在当前矩阵下的显示区域
                                displayMatrix.mapRect(
                                    imageRect, RectF(0f, 0f, imageWidth, imageHeight)
                                )

                                // 计算居中偏移
                                val viewWidth = width.toFloat()
                                val viewHeight = height.toFloat()
                                // Any axis narrower than the view is centred. For example, a
                                // 600-wide rect at 100..700 in a 1000-wide view has centerX 400,
                                // so it is shifted by 100 to 200..800.
                                val centerXDiff = if (imageRect.width() <= viewWidth) {
                                    (viewWidth / 2f) - imageRect.centerX()
                                } else 0f

                                val centerYDiff = if (imageRect.height() <= viewHeight) {
                                    (viewHeight / 2f) - imageRect.centerY()
                                } else 0f

                                // 居中显示
                                if (centerXDiff != 0f || centerYDiff != 0f) {
                                    displayMatrix.postTranslate(centerXDiff, centerYDiff)
                                }
                            }
                        }
                    }
                } else {
                    // 单指拖拽
                    val deltaX = event.x - lastX
                    val deltaY = event.y - lastY
                    // Only an unpinched single finger pans, applying the delta since the previous
                    // event.
                    if (!isPinching) {
                        translateWithinBounds(deltaX, deltaY)
                    }
                }

                // 更新上次触摸位置
                lastX = event.x
                lastY = event.y
                // The edited matrix is pushed to the view after every move, whichever branch ran.
                imageMatrix = displayMatrix
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // 处理多指离开的情况
                val pointerIndex = event.action and MotionEvent.ACTION_POINTER_INDEX_MASK shr MotionEvent.ACTION_POINTER_INDEX_SHIFT

                // During this event pointerCount still includes the lifting finger, so a count
                // above two means at least two fingers remain.
                if (event.pointerCount > 2) {
                    // 仍有至少两指触摸，重新记录缩放起点
                    val first = if (pointerIndex == 0) 1 else 0
                    // These are the two lowest indices other than the lifting one. For example,
                    // lifting 0 gives 1 and 2, which become 0 and 1 in later events, the pair that
                    // spacing and setMidPoint read.
                    val second = if (pointerIndex <= 1) 2 else 1
                    val dx = event.getX(first) - event.getX(second)
                    val dy = event.getY(first) - event.getY(second)
                    // The baseline is reset to the current pose, so the next move continues from
                    // here instead of jumping.
                    lastSpacing = sqrt(dx * dx + dy * dy)
                    startMidPoint.set(
                        (event.getX(first) + event.getX(second)) / 2,
                        (event.getY(first) + event.getY(second)) / 2
                    )
                    midPoint.set(startMidPoint)
                    savedMatrix.set(displayMatrix)
                    return true
                }

                // 只剩一指，更新状态继续拖拽
                isPinching = false

                // 使用剩余的触摸点更新位置
                val newPointerIndex = if (pointerIndex == 0) 1 else 0
                // The index is checked so that getX is never called out of range.
                if (newPointerIndex < event.pointerCount) {
                    lastX = event.getX(newPointerIndex)
                    lastY = event.getY(newPointerIndex)
                }

                // 重设矩阵状态
                savedMatrix.set(displayMatrix)
                return true
            }

            MotionEvent.ACTION_UP -> {
                // savedMatrix is not touched here; the next ACTION_DOWN takes a fresh snapshot.
                lastX = 0f
                lastY = 0f
                isPinching = false
                return true
            }
        }
        return true
    }

    /**
     * 计算两指之间的距离
     */
    private fun spacing(event: MotionEvent): Float {
        // With one pointer this returns 0, which the 10 px check in the move branch treats as no
        // scaling.
        if (event.pointerCount < 2) return 0f
        val x = event.getX(0) - event.getX(1)
        val y = event.getY(0) - event.getY(1)
        // Only pointers 0 and 1 count; any third finger is ignored.
        return sqrt((x * x + y * y).toDouble()).toFloat()
    }

    /**
     * 计算两指的中点坐标
     */
    private fun setMidPoint(point: PointF, event: MotionEvent) {
        // With a single pointer the midpoint falls back to that pointer's position.
        if (event.pointerCount < 2) {
            point.set(event.x, event.y)
            return
        }
        val x = event.getX(0) + event.getX(1)
        val y = event.getY(0) + event.getY(1)
        point.set(x / 2, y / 2)
    }

    /**
     * 获取当前缩放比例
     */
    fun getCurrentScale(): Float {
        // This is 1f before the first fit. After that it is AppHelper.getScale of the displayed
        // matrix, which includes the fit scale.
        return if (isInitialized) AppHelper.getScale(displayMatrix) else 1f
    }

    /**
     * 设置位图并适应视图
     */
    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        // All three setters refit after the superclass stores the new image, replacing any
        // previous zoom and pan.
        fitToView()
    }

    /**
     * 设置图片资源并适应视图
     */
    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        fitToView()
    }

    /**
     * 设置图片Drawable并适应视图
     */
    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        fitToView()
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
