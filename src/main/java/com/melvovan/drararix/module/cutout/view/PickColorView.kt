/*
 * Shows a bitmap scaled to fit and centred, and lets the user drag a ring-shaped marker over it to
 * sample a pixel colour. Setting pickBitmap triggers a remeasure and rebuilds imageMatrix and
 * imageRect in onSizeChanged. That step resets the marker to the centre and samples there. Touch
 * events feed pickAt, which clamps the point to imageRect, maps it back through the inverted
 * matrix to a bitmap pixel and stores an opaque pickedColor. onDraw paints the bitmap through the
 * same matrix and the ring in pickedColor, so pickAt only gives meaningful results after the
 * matrix has been built.
 */
package com.melvovan.drararix.module.cutout.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.melvovan.drararix.module.cutout.R
import kotlin.math.min
import app.cutout.support.PickColorProvider
import app.cutout.support.PickColorShadowPaintSupplier
import app.cutout.support.PanelShadowPaintSupplier
import app.file.ScreenUtils

class PickColorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * Caps the measured height; it defaults to two thirds of the screen height.
     */
    private val maxHeight: Float
    private val innerRadius: Float
    private val outerRadius: Float
    private val borderColor: Int
    private val borderWidth: Float
    private val crossColor: Int
    private val crossWidth: Float
    private val crossLength: Float

    /**
     * Shared by the ring, border and cross in onDraw, which resets its style, width and colour
     * before each use.
     */
    private val paint: Paint by lazy(PickColorShadowPaintSupplier(context))
    private val imagePaint: Paint by lazy(PickColorProvider())
    private val shadowPaint: Paint by lazy(PanelShadowPaintSupplier(context))

    /**
     * If the view already has a size, onSizeChanged is called directly, so the matrix and rect are
     * rebuilt even when the new bitmap leaves the view size unchanged.
     */
    var pickBitmap: Bitmap? = null
        set(value) {
            field = value
            requestLayout()
            if (width > 0 && height > 0) {
                onSizeChanged(width, height, width, height)
            }
            invalidate()
        }

    private var pickX = 0f
    private var pickY = 0f

    /**
     * Holds the bitmap's displayed bounds in view coordinates; the pick point is always clamped
     * inside it.
     */
    private val imageRect = RectF()
    /**
     * imageMatrix maps bitmap pixels to view coordinates, and inverseMatrix holds its inverse for
     * sampling.
     */
    private val imageMatrix = Matrix()
    private val inverseMatrix = Matrix()

    /**
     * Once set by pickAt, this colour is always fully opaque.
     */
    var pickedColor = Color.WHITE
        private set

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PickColorView)
        maxHeight = ta.getDimension(R.styleable.PickColorView_pcv_maxHeight, ScreenUtils.screenHeight() * 2f / 3)
        innerRadius = ta.getDimension(R.styleable.PickColorView_pcv_innerRadius, Resources.getSystem().displayMetrics.density * 51 + 0.5f)
        outerRadius = ta.getDimension(R.styleable.PickColorView_pcv_outerRadius, Resources.getSystem().displayMetrics.density * 64 + 0.5f)
        borderColor = ta.getColor(R.styleable.PickColorView_pcv_borderColor, Color.WHITE)
        borderWidth = ta.getDimension(R.styleable.PickColorView_pcv_borderWidth, Resources.getSystem().displayMetrics.density * 1 + 0.5f)
        crossColor = ta.getColor(R.styleable.PickColorView_pcv_crossColor, Color.WHITE)
        crossWidth = ta.getDimension(R.styleable.PickColorView_pcv_crossWidth, Resources.getSystem().displayMetrics.density * 2 + 0.5f)
        crossLength = ta.getDimension(R.styleable.PickColorView_pcv_crossLength, Resources.getSystem().displayMetrics.density * 12 + 0.5f)
        ta.recycle()
    }

    /**
     * For example, with a 1000x500 view and a 200x100 bitmap the ratio is 5. A touch at (503, 251)
     * maps back to (100.6, 50.2), which reads pixel (100, 50).
     */
    fun pickAt(x: Float, y: Float) {
        pickX = x
        pickY = y
        if (pickX < imageRect.left) {
            pickX = imageRect.left
        }
        if (pickX > imageRect.right) {
            pickX = imageRect.right
        }
        if (pickY < imageRect.top) {
            pickY = imageRect.top
        }
        if (pickY > imageRect.bottom) {
            pickY = imageRect.bottom
        }
        val cx = pickX
        val cy = pickY
        pickBitmap?.let { pickBitmap ->
            inverseMatrix.reset()
            //坐标还原为源图像的坐标系
            if (imageMatrix.invert(inverseMatrix)) {
                val dst = mapPoint(inverseMatrix, cx, cy)
                //目标坐标x,y
                val dstX = dst[0].toInt()
                val dstY = dst[1].toInt()
                // A point clamped to the right or bottom edge maps to exactly the bitmap width or
                // height, for example 1000/5 = 200. That falls outside the range, so the previous
                // colour is kept.
                if (dstX in 0 until pickBitmap.width && dstY in 0 until pickBitmap.height) {
                    //获取目标坐标的颜色
                    var color = pickBitmap.getPixel(dstX, dstY)
                    // Only the exact value 0 becomes white. Any other translucent pixel keeps its
                    // RGB with alpha forced to 255, so 0x80FF0000 becomes 0xFFFF0000.
                    if (color == Color.TRANSPARENT) {
                        //透明色返回白
                        color = Color.WHITE
                    } else if (Color.alpha(color) != 255) {
                        color = Color.argb(255, Color.red(color), Color.green(color), Color.blue(color))
                    }
                    pickedColor = color
                }
            }
        }
        // The view is redrawn even without a bitmap, so the marker still moves.
        invalidate()
    }

    //获取目标坐标
    private fun mapPoint(matrix: Matrix, x: Float, y: Float): FloatArray {
        val src = FloatArray(2)
        src[0] = x
        src[1] = y
        matrix.mapPoints(src)
        return src
    }

    override fun onDraw(canvas: Canvas) {
        // The shadow is drawn before clipping, so anything it paints outside imageRect is kept.
        // The white fill then shows behind transparent pixels.
        canvas.drawRect(imageRect, shadowPaint)
        canvas.clipRect(imageRect)
        canvas.drawColor(Color.WHITE)
        pickBitmap?.let {
            canvas.drawBitmap(it, imageMatrix, imagePaint)
        }
        // A stroke as wide as the gap, centred on the mid radius, fills the ring between
        // innerRadius and outerRadius. At density 2 the defaults give a 26px stroke at radius
        // 115.5.
        paint.style = Paint.Style.STROKE
        //选中颜色
        paint.strokeWidth = outerRadius - innerRadius
        paint.color = pickedColor
        canvas.drawCircle(pickX, pickY, innerRadius + (outerRadius - innerRadius) / 2, paint)
        //绘制白色边框
        paint.color = borderColor
        paint.strokeWidth = borderWidth
        canvas.drawCircle(pickX, pickY, outerRadius, paint)
        canvas.drawCircle(pickX, pickY, innerRadius, paint)
        //绘制取色里的十字标识
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = crossWidth
        paint.color = crossColor
        //横线
        canvas.drawLine(pickX - crossLength / 2, pickY, pickX + crossLength / 2, pickY, paint)
        //竖线
        canvas.drawLine(pickX, pickY - crossLength / 2, pickX, pickY + crossLength / 2, paint)
    }

    /**
     * The measure specs are ignored: width is the screen width minus the horizontal padding, and
     * height follows the bitmap's aspect. For a 1080 width and a 1000x2000 bitmap the height would
     * be 2160; with maxHeight 1600 it becomes 1600 and the width shrinks to 800.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = ScreenUtils.screenWidth() - paddingStart - paddingEnd
        var height = width
        pickBitmap?.let {
            if (it.width > 0 && it.height > 0) {
                height = (width.toFloat() / it.width * it.height).toInt()
                if (height > maxHeight) {
                    height = maxHeight.toInt()
                    width = (height.toFloat() / it.height * it.width).toInt()
                }
            }
        }
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        //初始化图片展示在中心点
        pickX = w / 2.0f
        pickY = h / 2.0f
        pickBitmap?.takeIf { width > 0 && height > 0 }?.let { bitmap ->
            val viewWidth = width.toFloat()
            val viewHeight = height.toFloat()
            val bitmapWidth = bitmap.width.toFloat()
            val bitmapHeight = bitmap.height.toFloat()
            // Taking the smaller ratio fits the whole bitmap. A 1080x800 view with a 1000x1000
            // bitmap gives ratio 0.8, a width of 800, left 140 and top 0.
            val ratio = min(viewWidth / bitmapWidth, viewHeight / bitmapHeight)
            val width = bitmapWidth * ratio
            val left = (viewWidth - width) / 2
            val height = bitmapHeight * ratio
            val top = (viewHeight - height) / 2
            imageMatrix.reset()
            // Scaling first and translating after keeps the offset in unscaled view pixels.
            imageMatrix.postScale(ratio, ratio)
            imageMatrix.postTranslate(left, top)
            imageRect.set(left, top, left + width, top + height)
            // Samples the colour under the centred marker.
            pickAt(pickX, pickY)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (pickBitmap == null) {
            return super.onTouchEvent(event)
        }
        when (event.action and event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pickAt(event.x, event.y)
                // Stops a scrolling parent from stealing the drag; the block is lifted again on
                // ACTION_UP.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                pickAt(event.x, event.y)
            }
            MotionEvent.ACTION_UP -> {
                pickAt(event.x, event.y)
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true
    }

    companion object {
        const val initialState = 0
    }
}
