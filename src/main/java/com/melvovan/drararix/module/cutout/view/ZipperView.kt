/*
 * Shows a before/after comparison: the original bitmap is drawn, and the cutout bitmap is drawn
 * over it only to the right of a draggable vertical split. Labels sit on each side of the split, a
 * round handle with arrows marks it, and an optional watermark reports taps through a callback.
 * onTouchEvent turns presses near the split into dragging, one-finger moves into pans, and feeds
 * events to scaleGestureDetector, while ScaleListener zooms by changing scaleRate. Pans and zooms
 * both go through updateMatrix, which keeps the image under imageMatrix covering imageRect. onDraw
 * reads zipperPosition, imageMatrix and the watermark flag that touches and setters change, and
 * nothing is drawn or handled until originImg and cutoutImg are both set.
 */
package com.melvovan.drararix.module.cutout.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.room.coroutines.f_2
import appcontext.AppContextHolder
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutSize
import app.cutout.support.CutoutDoneCallback
import app.cutout.support.MultiActionSupplier
import cutoutsupport.PaintSupplier
import cutoutsupport.RectPaintSupplier
import app.cutout.support.ZipperAnimatorListener
import app.cutout.support.ZipperInvalidator
import app.cutout.support.ZipperScaleDetectorFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class ZipperView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    i: Int = 0
) : View(context, attributeSet, i) {

    /**
     * The handle circle's centre sits circleMargin + circleRadius above the view bottom, and the
     * radius also sets how close to the line a press must land to grab it.
     */
    private val circleMargin: Float
    private val circleRadius: Float
    /**
     * Starts as zipperShowGuide; while it is true, one-finger moves never pan the image.
     */
    internal var isShowGuide = false

    private val leftTopTextBgRadius: Float
    private val textSize: Float
    private val textMargin: Float
    private val textHorizontalPadding: Float
    private val textVerticalPadding: Float
    private val leftText: String
    private val rightText: String
    private val strokeWidth: Float
    private val textBgColor: Int
    private var zipperColor = -1
    /**
     * Scratch array that updateMatrix fills from imageMatrix to read the current translation and
     * scale.
     */
    private val matrixValues = FloatArray(9)
    /**
     * One transform is applied to both bitmaps in drawImages, so pan and zoom keep the original
     * and the cutout aligned; only updateMatrix changes it.
     */
    private val imageMatrix = Matrix()
    private val path = Path()
    /**
     * Shared scratch rect that drawImages, updateMatrix and onDraw each overwrite, so no value in
     * it survives from one use to the next.
     */
    private val rectF: RectF = RectF()
    private val rect: Rect = Rect()
    /**
     * Area of the view where the images appear; the split clamps, pan limits, label placement and
     * the watermark corner are all measured against it.
     */
    val imageRect = RectF()
    /**
     * Set by onDraw where the watermark is drawn and read by onTouchEvent for hit testing, so a
     * tap can only hit it after a frame has drawn the watermark.
     */
    private val cutoutWaterMarkRect = RectF()
    /**
     * Per-gesture state: these are set on ACTION_DOWN or ACTION_POINTER_DOWN and cleared on
     * ACTION_UP or ACTION_CANCEL, while isCutoutRegionClicked stays set until the next
     * ACTION_DOWN.
     */
    private var isDragging = false
    internal var isZipperH切换 = false
    private var isZipperHS = false
    private var isCutoutRegionClicked = false
    /**
     * Last touch point, used as the origin of the next pan delta; it is reset to 0 on release.
     */
    private var movingX = 0f
    private var movingY = 0f
    var originImg: Bitmap? = null
    var cutoutImg: Bitmap? = null
    var resultImg: Bitmap? = null
    /**
     * X of the split in view pixels; the starting 300 is replaced on every onLayout.
     */
    private var zipperPosition = 300f
    var zipperEnable: Boolean = true
    /**
     * Inset of the watermark from the image's bottom-right corner: 16 dp rounded, e.g. 48 px at
     * density 3.
     */
    private val marginAlgin: Int = (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    private var isCompareOrigin = false
    private var zipperBorderColor: Int = 0
    private var zipperShowGuide = false
    /**
     * Absolute zoom target, kept within 1..4 by ScaleListener; updateMatrix rescales imageMatrix
     * so its scale equals this value.
     */
    internal var scaleRate = 1f
    private var removeWatermarkListener: CutoutDoneCallback? = null
    private var mShowWatermark = false
    /**
     * Runs on the main thread and is cancelled in onDetachedFromWindow; SupervisorJob keeps one
     * failing child from cancelling its siblings.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Each of these is built on first access from the object passed to lazy, so setLayerType in
     * init already builds rectPaint, while the others wait for the first draw or touch that reads
     * them.
     */
    private val cutoutWaterMarkBitmap: Bitmap? by lazy(MultiActionSupplier(context, 0))
    private val paint: Paint by lazy(PaintSupplier(this, 1))
    private val textPaint: Paint by lazy(f_2(this, 2))
    private val rectPaint: Paint by lazy(RectPaintSupplier(0))

    private val scaleGestureDetector: ScaleGestureDetector by lazy(ZipperScaleDetectorFactory(context, this))

    init {
        // Each default below is a dp value turned into px with the system density plus 0.5; for
        // example, circleMargin at density 3 is 126.5 px when the attribute is absent.
        val density = Resources.getSystem().displayMetrics.density

        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ZipperView)
        this.zipperEnable = typedArray.getBoolean(R.styleable.ZipperView_zipperEnable, true)
        this.zipperColor = typedArray.getColor(R.styleable.ZipperView_zipperColor, -1)
        this.strokeWidth = typedArray.getDimension(R.styleable.ZipperView_zipperStrokeWidth, 1f * density + 0.5f)
        this.textMargin = typedArray.getDimension(R.styleable.ZipperView_zipperTextMargin, 16f * density + 0.5f)
        this.circleMargin = typedArray.getDimension(R.styleable.ZipperView_zipperCircleMargin, 42f * density + 0.5f)
        this.circleRadius = typedArray.getDimension(R.styleable.ZipperView_zipperCircleRadius, 14f * density + 0.5f)
        this.leftTopTextBgRadius = typedArray.getDimension(R.styleable.ZipperView_zipperLeftRightTextBgRadius, 5f * density + 0.5f)
        this.textSize = typedArray.getDimension(R.styleable.ZipperView_zipperTextSize, 12f * density + 0.5f)
        this.textVerticalPadding = typedArray.getDimension(R.styleable.ZipperView_zipperTextVerticalPadding, 8f * density + 0.5f)
        this.textHorizontalPadding = typedArray.getDimension(R.styleable.ZipperView_zipperTextHorizontalPadding, 12f * density + 0.5f)
        // The label texts fall back to string resources when the layout does not set them.
        this.leftText = typedArray.getString(R.styleable.ZipperView_zipperLeftText)
            ?: context.getString(com.melvovan.drararix.lib.base.R.string.key_before_repair)
        this.rightText = typedArray.getString(R.styleable.ZipperView_zipperRightText)
            ?: context.getString(com.melvovan.drararix.lib.base.R.string.key_after_repair)
        typedArray.getDimension(R.styleable.ZipperView_zipperWatermarkSize, 30f * density + 0.5f)
        typedArray.getColor(R.styleable.ZipperView_zipperWatermarkColor, Color.parseColor("#B3FFFFFF"))
        typedArray.getColor(R.styleable.ZipperView_zipperMaskColor, Color.parseColor("#80000000"))
        typedArray.getDimension(R.styleable.ZipperView_zipperMinClipHeight, 200f * density + 0.5f)
        typedArray.getDimension(R.styleable.ZipperView_zipperBorderGap, 6f * density + 0.5f)
        this.textBgColor = typedArray.getColor(R.styleable.ZipperView_zipperTextBgColor, Color.parseColor("#4C202020"))
        this.zipperBorderColor = typedArray.getColor(R.styleable.ZipperView_zipperCircleBgColor, Color.parseColor("#33000000"))
        this.zipperShowGuide = typedArray.getBoolean(R.styleable.ZipperView_zipperShowGuide, false)
        typedArray.getColor(R.styleable.ZipperView_zipperWatermarkStrokeColor, Color.parseColor("#4C000000"))
        typedArray.getDimension(R.styleable.ZipperView_zipperPreviewMargin, 8f * density + 0.5f)
        typedArray.getDimension(R.styleable.ZipperView_zipperImageRadius, 12f * density + 0.5f)
        // The TypedArray is recycled only after the last attribute read above.
        typedArray.recycle()
        isShowGuide = zipperShowGuide
        setLayerType(View.LAYER_TYPE_SOFTWARE, rectPaint)
    }

    /**
     * Draws the original bitmap, then the cutout only right of the split, both through
     * imageMatrix. The split is zipperPosition clamped to [left, right − 1], e.g. 1200 with
     * imageRect 0..1000 becomes 999. With the zipper disabled, comparing with the original puts it
     * at right − 1, leaving one column of cutout; otherwise it is left, so the cutout covers
     * everything.
     */
    fun drawImages(canvas: Canvas, originBitmap: Bitmap, cutoutBitmap: Bitmap) {

        val imageRect = imageRect
        val invalidZipperPos = if (zipperEnable) {
            when {
                zipperPosition < imageRect.left -> imageRect.left
                zipperPosition > imageRect.right - 1 -> imageRect.right - 1
                else -> zipperPosition
            }
        } else {
            if (isCompareOrigin) imageRect.right - 1 else imageRect.left
        }

        canvas.drawBitmap(originBitmap, imageMatrix, paint)
        // 裁剪拉链右侧区域
        canvas.save()
        val clipRect = rectF.apply {
            set(invalidZipperPos, imageRect.top, imageRect.right, imageRect.bottom)
        }
        canvas.clipRect(clipRect)
        // 绘制右侧图片
        canvas.drawBitmap(cutoutBitmap, imageMatrix, paint)
        canvas.restore()
    }

    /**
     * Pans by (deltaX, deltaY) and rescales imageMatrix to scaleRate while keeping the transformed
     * image covering imageRect. Its translation must stay between right − scaledWidth and left,
     * and likewise vertically. ScaleListener calls it with a zero delta and the gesture focus,
     * one-finger moves call it with a delta, and it invalidates the view itself.
     */
    fun updateMatrix(deltaX: Float, deltaY: Float, focusX: Float, focusY: Float) {
        // 获取当前矩阵参数
        imageMatrix.getValues(matrixValues)
        val currentTranslateX = matrixValues[2]
        val currentTranslateY = matrixValues[5]
        val currentScaleX = matrixValues[Matrix.MSCALE_X]
        val currentScaleY = matrixValues[Matrix.MSCALE_Y]

        // 计算缩放后的图像边界
        val scaledImageRect = rectF.apply {
            setEmpty()
            imageMatrix.mapRect(this, imageRect)
        }

        // scaledImageRect is the shared rectF, so its size is read right away, before the code
        // below overwrites it again.
        val scaledWidth = scaledImageRect.width()
        val scaledHeight = scaledImageRect.height()

        // 限制平移不超出图像边界
        var safeTranslateX = deltaX
        var safeTranslateY = deltaY
        // Example: imageRect 0..1000, scale 2 and translate −300, so the mapped image spans
        // −300..1700 with width 2000. A delta of +500 would give 200 ≥ 0, so it is cut to 300 and
        // the left edge lands on 0; the lower limit 1000 − 2000 = −1000 is not reached.
        if (currentTranslateX + safeTranslateX >= imageRect.left) {
            safeTranslateX = imageRect.left - currentTranslateX
        }
        if (currentTranslateY + safeTranslateY >= imageRect.top) {
            safeTranslateY = imageRect.top - currentTranslateY
        }
        if (currentTranslateX + safeTranslateX <= imageRect.right - scaledWidth) {
            safeTranslateX = imageRect.right - scaledWidth - currentTranslateX
        }
        if (currentTranslateY + safeTranslateY <= imageRect.bottom - scaledHeight) {
            safeTranslateY = imageRect.bottom - scaledHeight - currentTranslateY
        }

        // 确定缩放中心点
        var pivotX = focusX
        var pivotY = focusY
        // The pivot stays at the focus unless the image already sits past an edge. Past the
        // top-left it zooms around imageRect's top-left corner, and past the bottom-right around
        // its bottom-right corner; the later check wins when both hold.
        if (currentTranslateX > imageRect.left || currentTranslateY > imageRect.top) {
            pivotX = imageRect.left.toFloat()
            pivotY = imageRect.top.toFloat()
        }
        if (currentTranslateX < imageRect.right - scaledWidth - safeTranslateX ||
            currentTranslateY < imageRect.bottom - scaledHeight - safeTranslateY
        ) {
            pivotX = imageRect.right.toFloat()
            pivotY = imageRect.bottom.toFloat()
        }
        // 应用缩放变换
        imageMatrix.postScale(scaleRate / currentScaleX, scaleRate / currentScaleY, pivotX, pivotY)
        // 重新获取缩放后的矩阵参数并检查边界
        imageMatrix.getValues(matrixValues)
        // Dividing scaleRate by the old scale made the scale just posted absolute: an old scale of
        // 2 and a scaleRate of 2.2 post a factor of 1.1. When scaleRate is unchanged the factor is
        // 1 and only the pan takes effect.
        val newTranslateX = matrixValues[Matrix.MTRANS_X]
        val newTranslateY = matrixValues[Matrix.MTRANS_Y]

        val newImageRect = rectF.apply {
            setEmpty()
            imageMatrix.mapRect(this, imageRect)
        }

        // Scaling around a pivot moves the translation, so the limits are checked again with the
        // new size before the pan is applied.
        val newScaledWidth = newImageRect.width()
        val newScaledHeight = newImageRect.height()
        // 确保平移在有效范围内
        if (newTranslateX + safeTranslateX >= imageRect.left) {
            safeTranslateX = imageRect.left - newTranslateX
        }
        if (newTranslateY + safeTranslateY >= imageRect.top) {
            safeTranslateY = imageRect.top - newTranslateY
        }
        if (newTranslateX + safeTranslateX <= imageRect.right - newScaledWidth) {
            safeTranslateX = imageRect.right - newScaledWidth - newTranslateX
        }
        if (newTranslateY + safeTranslateY <= imageRect.bottom - newScaledHeight) {
            safeTranslateY = imageRect.bottom - newScaledHeight - newTranslateY
        }

        // 应用最终平移
        imageMatrix.postTranslate(safeTranslateX, safeTranslateY)
        invalidate()
    }

    /**
     * Uses resultImg, or originImg when there is no result, and returns null when neither is set.
     * The CutSize carries that bitmap's pixel size with the custom label and drawable.
     */
    fun getBitmapSize(): CutSize? {
        val processedBitmap = resultImg ?: originImg ?: return null
        val width = processedBitmap.width
        val height = processedBitmap.height
        val cutoutItem = AppContextHolder.getInstance().getContext()
            .getString(com.melvovan.drararix.lib.base.R.string.key_custom)
        val avatarId = R.drawable.cutout_img_custom

        return CutSize(width, height, 3, "", cutoutItem, avatarId)
    }

    /**
     * 清理资源，当视图从窗口分离时调用
     */
    override fun onDetachedFromWindow() {
        // Stops any coroutines still running in the scope; the scope is a val and is never
        // recreated, so it stays cancelled if the view is attached again.
        coroutineScope.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Draws in layers: both images clipped to imageRect, then the watermark, then the before and
     * after labels split at the divider, and in zipper mode the line and handle.
     */
    override fun onDraw(canvas: Canvas) {
        val inputBitmap = originImg ?: return
        val outputBitmap = cutoutImg ?: return

        // 执行绘制
        canvas.save()
        canvas.clipRect(imageRect)
        // Any Exception or Error from drawing the bitmaps is printed, and the canvas is still
        // restored, so the labels and handle still draw.
        try {
            drawImages(canvas, inputBitmap, outputBitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (error: Error) {
            error.printStackTrace()
        }
        canvas.restore()

        // 绘制水印
        if (mShowWatermark) {
            // The watermark sits marginAlgin inside imageRect's bottom-right corner and is clipped
            // from zipperPosition rightward, so it only shows on the cutout side; its rect is kept
            // for the tap test.
            cutoutWaterMarkBitmap?.let {
                val imageRightEdge = imageRect.right
                val imageBottomEdge = imageRect.bottom
                val watermarkLeft = imageRightEdge - it.width - marginAlgin
                val watermarkTop = imageBottomEdge - it.height - marginAlgin

                canvas.save()
                // 设置裁剪区域
                canvas.clipRect(
                    zipperPosition,
                    watermarkTop,
                    watermarkLeft + it.width,
                    watermarkTop + it.height
                )
                // 绘制水印图片
                val endX = watermarkLeft + it.width
                val endY = watermarkTop + it.height
                cutoutWaterMarkRect.set(
                    watermarkLeft,
                    watermarkTop,
                    endX,
                    endY
                )
                canvas.drawBitmap(it, null, cutoutWaterMarkRect, paint)
                canvas.restore()
            }
        }

        // 确定拖拽位置（限制在图像范围内）
        val dragPosition = when {
            // This is the split used to clip the labels, clamped to the image; with the zipper
            // disabled it is the right edge, so the left label's clip spans the whole image.
            !zipperEnable -> imageRect.right
            zipperPosition < imageRect.left -> imageRect.left
            zipperPosition > imageRect.right -> imageRect.right
            else -> zipperPosition
        }
        // 根据状态选择显示文本
        val displayText = when {
            // When the zipper is off only one label shows: leftText while comparing with the
            // original, rightText otherwise.
            zipperEnable -> leftText  // zipper模式：总是显示左侧文本
            isCompareOrigin -> leftText  // 对比原图：显示左侧文本
            else -> rightText  // 默认：显示右侧文本
        }

        // 设置通用绘制样式
        val boundaryStyle = Paint.Style.FILL

        // 绘制文本框
        canvas.save()
        textPaint.textSize = textSize
        textPaint.style = boundaryStyle
        textPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)

        // 计算文本框尺寸
        textPaint.getTextBounds(displayText, 0, displayText.length, rect)
        // The box size is the text bounds plus padding on each side.
        val boxWidth = with(rect) { width().toFloat() + 2 * textHorizontalPadding }
        val boxHeight = rect.height().toFloat() + 2 * textVerticalPadding
        // 计算文本框位置
        val boxLeft = imageRect.left + textMargin
        // boxTop is the box's bottom edge, textMargin + boxHeight from the view top. The clip
        // below keeps x < dragPosition, hiding whatever part of the label the split has passed
        // over.
        val boxTop = textMargin + boxHeight

        // 限制左侧文本的绘制区域
        canvas.clipRect(0f, textMargin, dragPosition, boxTop)
        // 绘制左侧文本背景
        val backgroundRect = rectF.apply {
            set(boxLeft, boxTop - boxHeight, boxLeft + boxWidth, boxTop)
        }
        textPaint.color = textBgColor
        canvas.drawRoundRect(backgroundRect, leftTopTextBgRadius, leftTopTextBgRadius, textPaint)
        // 绘制左侧文本内容
        textPaint.color = -0x1  // 白色
        // Centres the text vertically at the box middle minus half of (descent + ascent). E.g. top
        // 16, height 40, ascent −11 and descent 3 give 36 + 4, a baseline at 40.
        val textY = backgroundRect.height() * 1f / 2 + backgroundRect.top - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(displayText, boxLeft + textHorizontalPadding, textY, textPaint)
        canvas.restore()


        // 绘制右侧文本（仅在zipper模式下显示）
        if (zipperEnable) {
            // 设置右侧文本区域的绘制样式
            canvas.save()
            textPaint.textSize = textSize
            textPaint.style = boundaryStyle
            textPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            textPaint.getTextBounds(rightText, 0, rightText.length, rect)

            // 计算右侧文本框尺寸
            val rightBoxWidth = 2 * textHorizontalPadding + rect.width()
            val rightBoxHeight = 2 * textVerticalPadding + rect.height()
            // 计算右侧文本框位置
            var rightBoxLeft = dragPosition + textMargin
            // 确保右侧文本框不会超出右边界
            val maxRightBoxLeft = imageRect.right - textMargin - rightBoxWidth
            // The right label starts textMargin right of the split but never closer than
            // textMargin to the image's right edge. E.g. right 1000, margin 16, width 100: the
            // limit is 884, so a split at 900 gives 916, which moves back to 884, and the clip
            // from 900 hides the label's first 16 px.
            if (rightBoxLeft > maxRightBoxLeft) {
                rightBoxLeft = maxRightBoxLeft
            }
            val rightBoxTop = textMargin + rightBoxHeight

            // 限制右侧文本的绘制区域
            canvas.clipRect(dragPosition, textMargin, imageRect.right, rightBoxTop)
            // 绘制右侧文本背景
            val rightBackgroundRect = rectF.apply {
                set(rightBoxLeft, textMargin, rightBoxLeft + rightBoxWidth, rightBoxTop)
            }
            textPaint.color = textBgColor
            canvas.drawRoundRect(rightBackgroundRect, leftTopTextBgRadius, leftTopTextBgRadius, textPaint)
            // 绘制右侧文本内容
            textPaint.color = -0x1  // 白色
            val rightTextY = rightBackgroundRect.top + rightBackgroundRect.height() * 1f / 2 - (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText(rightText, rightBackgroundRect.left + textHorizontalPadding, rightTextY, textPaint)
            canvas.restore()
        }

        if ( zipperEnable) {
            // 拖动时将分割线位置限制在图像范围内
            val finalDraggingX = when {
                // Clamped to the image only while dragging; otherwise zipperPosition is used as
                // stored, and ACTION_UP has already clamped it.
                isDragging -> {
                    val clampedRight = if (zipperPosition > imageRect.right) imageRect.right else zipperPosition
                    if (clampedRight < imageRect.left) imageRect.left else clampedRight
                }

                else -> zipperPosition
            }

            // 设置分割线画笔样式
            paint.style = Paint.Style.STROKE
            paint.color = zipperColor

            // 计算拖动控件中心点Y坐标
            val circleCenterY = height - circleMargin - circleRadius

            // 绘制垂直分割线
            canvas.drawLine(finalDraggingX, 0f, finalDraggingX, circleCenterY - circleRadius, paint)
            // The line is drawn in two parts that skip the circle, from the top down to the circle
            // and from the circle to the bottom.
            canvas.drawLine(finalDraggingX, circleCenterY + circleRadius, finalDraggingX, height * 1f, paint)

            // 绘制拖动圆圈
            canvas.drawCircle(finalDraggingX, circleCenterY, circleRadius, paint)

            // 绘制圆圈内部
            paint.color = zipperBorderColor
            paint.style = Paint.Style.FILL
            // Filling with radius minus strokeWidth leaves the ring drawn above visible as the
            // border.
            canvas.drawCircle(finalDraggingX, circleCenterY, circleRadius - strokeWidth, paint)

            // 绘制箭头
            paint.color = zipperColor
            // These sizes are 6, 3 and 5 dp plus 0.5, truncated, e.g. 12, 6 and 10 px at density
            // 2.
            val arrowInnerRadius = (6 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            val arrowLineWidth = (3 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            val arrowSize = (5 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

            val arrowPath = path
            arrowPath.reset()

            // 左箭头（向左）
            arrowPath.moveTo(finalDraggingX - circleRadius + arrowInnerRadius, circleCenterY)
            // Each arrow is a triangle with its tip arrowInnerRadius inside the circle edge, its
            // base arrowLineWidth from the centre and a half-height of arrowSize. With a 28.5 px
            // radius and the sizes above, the left tip is 16.5 px left of centre and the base 6 px
            // left.
            arrowPath.lineTo(finalDraggingX - arrowLineWidth, circleCenterY - arrowSize)
            arrowPath.lineTo(finalDraggingX - arrowLineWidth, arrowSize + circleCenterY)
            arrowPath.close()
            canvas.drawPath(arrowPath, paint)
            // The path is reset so the second triangle is built on its own.
            arrowPath.reset()

            // 右箭头（向右）
            arrowPath.moveTo(circleRadius + finalDraggingX - arrowInnerRadius, circleCenterY)
            arrowPath.lineTo(finalDraggingX + arrowLineWidth, circleCenterY - arrowSize)
            arrowPath.lineTo(finalDraggingX + arrowLineWidth, arrowSize + circleCenterY)
            arrowPath.close()
            canvas.drawPath(arrowPath, paint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Every layout pass puts the split back at imageRect's centre in zipper mode, or at its
        // left edge otherwise, so a relayout discards the dragged position.
        super.onLayout(changed, left, top, right, bottom)
        // 计算初始拖动线位置
        zipperPosition = if (zipperEnable) imageRect.centerX() else imageRect.left
    }

    /**
     * Handles a tap on the watermark, dragging the split and one-finger panning. Every event not
     * returned early also goes to scaleGestureDetector, whose result is returned. Without both
     * bitmaps it returns false and handles nothing.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (originImg == null || cutoutImg == null) {
            return false
        }
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                val touchX = event.x
                val touchY = event.y
                // 仅在拖动线右侧可见的水印区域内响应点击
                val isInCutoutRegion = mShowWatermark && zipperPosition <= cutoutWaterMarkRect.right &&
                    (if (zipperPosition >= cutoutWaterMarkRect.left) {
                        RectF(zipperPosition, cutoutWaterMarkRect.top, cutoutWaterMarkRect.right, cutoutWaterMarkRect.bottom)
                    } else {
                        cutoutWaterMarkRect
                    }).contains(touchX, touchY)
                // Only the watermark part right of the split counts. If the split is past the
                // watermark's right edge nothing is hit, and if it lies inside, the rect is
                // trimmed to start at the split.
                isCutoutRegionClicked = isInCutoutRegion

                // A hit calls the callback and returns at once, skipping the scale detector;
                // isCutoutRegionClicked then makes MOVE and UP return early until the next
                // ACTION_DOWN.
                if (isInCutoutRegion) {
                    removeWatermarkListener?.onRemoveWatermarkClick()
                    return true
                }

                movingX = event.x
                movingY = event.y
                if (imageRect.contains(movingX, movingY)) {
                    // Keeps the parent from taking over a gesture that starts inside the image;
                    // this is released on UP or CANCEL.
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                // 如果处于zipper模式，判断拖动线
                if (zipperEnable) {
                    // 在拖动圆圈半径范围内按下时开始拖动
                    val captureThreshold = circleRadius
                    // A press anywhere within circleRadius of the line, at any height, grabs it.
                    // E.g. a split at 500 with radius 28 accepts 472 < x < 528, and the split then
                    // jumps to the touch x.
                    if (movingX > zipperPosition - captureThreshold && movingX < zipperPosition + captureThreshold) {
                        isDragging = true
                        zipperPosition = movingX
                        // The guide animator runs 1200 ms linearly from 1 to 0 with listeners
                        // built from this view, and only when zipperShowGuide is set and
                        // isZipperH切换 is false.
                        if (zipperShowGuide && !isZipperH切换) {
                            // 开启引导动画
                            val animator = ValueAnimator.ofFloat(1f, 0.0f).apply {
                                duration = 1200
                                interpolator = LinearInterpolator()
                                addUpdateListener(ZipperInvalidator(this@ZipperView))
                                addListener(ZipperAnimatorListener(this@ZipperView))
                            }
                            animator.start()
                        }
                        invalidate()
                    }
                }
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                // A second finger turns off drag and pan handling for the rest of the gesture,
                // until UP or CANCEL, leaving it to the scale detector.
                isZipperHS = true
            }

            MotionEvent.ACTION_MOVE -> {
                if (isCutoutRegionClicked) {
                    return true
                }
                if (!isZipperHS) {
                    if (isDragging) {
                        // The split follows the finger unclamped here; onDraw clamps it while
                        // dragging and ACTION_UP clamps the stored value.
                        zipperPosition = event.x
                        invalidate()
                    } else {
                        if (!isShowGuide) {
                            if (imageRect.contains(event.x, event.y)) {
                                // Pans by the movement since the last point. movingX and movingY
                                // only advance while the finger is inside imageRect, so after
                                // leaving and re-entering, the next delta counts from the last
                                // inside point.
                                updateMatrix(event.x - movingX, event.y - movingY, imageRect.centerX(), imageRect.centerY())
                                invalidate()
                                movingX = event.x
                                movingY = event.y
                            }
                        }
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isCutoutRegionClicked) {
                    return true
                }
                movingX = 0f
                movingY = 0f
                isZipperHS = false
                isDragging = false
                // 将拖动线限制在图像范围内
                if (zipperPosition < imageRect.left - 1) {
                    // The check above uses left − 1, so a split between left − 1 and left is kept
                    // as is; the result otherwise lies in [left, right].
                    zipperPosition = imageRect.left
                }
                if (zipperPosition > imageRect.right) {
                    zipperPosition = imageRect.right
                }
                invalidate()
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // 处理缩放手势
        return scaleGestureDetector.onTouchEvent(event)
    }

    /**
     * 启用原图对比模式
     */
    fun setCompareOrigin(compareOrigin: Boolean) {
        // postInvalidate lets this setter be called from any thread.
        isCompareOrigin = compareOrigin
        postInvalidate()
    }

    /**
     * 设置移除水印的回调接口
     */
    fun setRemoveWatermarkActionListener(listener: CutoutDoneCallback) {
        removeWatermarkListener = listener
    }

    /**
     * 控制水印显示
     */
    fun setShowWatermark(show: Boolean) {
        // Turning the watermark off also makes taps on its old rect miss, since the hit test
        // checks mShowWatermark.
        mShowWatermark = show
        invalidate()
    }

}
