/*
 * Draws a horizontal integer slider and turns horizontal touch positions into a value between
 * minValue and maxValue. It draws a track, a progress segment from the view centre to the thumb, a
 * ringed centre marker and a shadowed thumb. While a finger is down it also draws a rounded value
 * bubble with an arrow. Styling comes from styled attributes in init, where the min and max labels
 * are also measured to size the bubble. getHalfRadius sets the inset at both track ends.
 * onSizeChanged and setProgress map progress to thumbPosition, while moveThumb maps a touch x back
 * to progress and notifies the listener.
 */
package com.melvovan.drararix.module.cutout.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.melvovan.drararix.module.cutout.R
import kotlin.math.max
import kotlin.math.min
import app.file.ScreenUtils
import app.cutout.support.SliderChangeListener
import util.MathUtils

class CustomSliderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 初始化默认偏移值和内边距
    private val defaultOffset = (5 * Resources.getSystem().displayMetrics.density + 0.5f)
    private val defaultPadding = (6 * Resources.getSystem().displayMetrics.density + 0.5f)

    // 变量定义
    // 指示器尺寸
    private val indicatorSize: Float

    // 阴影半径
    private val elevation: Float
    // 阴影颜色
    private val elevationColor: Int
    // 指示器颜色
    private val indicatorColor: Int

    // 滑块颜色
    private val sliderColor: Int
    // 滑块大小
    private val sliderSize: Float

    // 滑块进度颜色
    private val progressColor: Int

    // 滑块笔触属性
    private val strokeRadius: Float // 滑块笔触半径
    private val strokeColor: Int // 滑块笔触颜色
    private val strokeBorderWidth: Float // 滑块笔触边框宽度
    private val strokeBorderColor: Int // 滑块笔触边框颜色

    // 滑块文本属性
    private val textBorderWidth: Float // 文本边框宽度
    private val textBorderColor: Int // 文本边框颜色
    private val textColor: Int // 滑块文本颜色
    private val textSize: Float // 滑块文本大小
    private val textMargin: Float // 滑块文本外边距
    private val minValue: Int // 滑块最小值
    private var maxValue: Int // 滑块最大值
    private var progress = 0 // 滑块进度

    // 文本内边距
    private val textVerticalPadding: Float // 文本垂直内边距
    private val textHorizontalPadding: Float // 文本水平内边距

    // 是否被触摸
    private var touched: Boolean // 是否被触摸

    // 背景半径
    private val bgRadius: Float // 背景半径
    private val arrowHeight: Float // 箭头高度

    /**
     * The larger of the minValue and maxValue label widths at textSize. It fixes the bubble width,
     * so the bubble does not resize as the value changes.
     */
    private val maxTextWidth: Float // 最大文本宽度
    /**
     * Taken from the bounds of the maxValue label, because the Rect still holds the second
     * measurement when this is read.
     */
    private val textHeight: Float // 文本高度

    // 初始化绘图工具
    private val sliderPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }
    // 初始化阴影画笔
    private val shadowPaint: Paint by lazy {
        Paint(sliderPaint).apply {
            // 设置指示器颜色
            color = indicatorColor
            // 设置阴影效果
            setShadowLayer(elevation, 0f, 0f, elevationColor)
        }
    }
    // 初始化进度阴影画笔
    private val progressShadowPaint: Paint by lazy {
        Paint(sliderPaint).apply {
            // 设置阴影效果
            setShadowLayer(10f, 0f, indicatorSize / 2f + 5f, elevationColor)
        }
    }

    // 初始化气泡路径
    private val trackPath = Path()
    // 初始化气泡矩形
    private val bubbleRect = RectF()
    /**
     * Called only from moveThumb, so setProgress changes the value without notifying it.
     */
    private var sliderListener: SliderChangeListener? = null

    /**
     * The dimension defaults are dp values converted with the system density. The value range
     * defaults to -100..100 with a starting value of 0.
     */
    init {
        // 获取自定义属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomSliderView)
        // 设置指示器相关参数
        indicatorSize = typedArray.getDimension(
            R.styleable.CustomSliderView_sliderIndicatorSize, 26 * Resources.getSystem().displayMetrics.density + 0.5f
        )
        
        // 设置阴影效果
        elevation = typedArray.getDimension(
            R.styleable.CustomSliderView_sliderElevation, 8 * Resources.getSystem().displayMetrics.density + 0.5f
        )
        // 阴影颜色
        elevationColor = typedArray.getColor(
            R.styleable.CustomSliderView_sliderElevationColor, Color.parseColor("#668C8B99")
        )
        // 指示器颜色
        indicatorColor = typedArray.getColor(
            R.styleable.CustomSliderView_sliderIndicatorColor, Color.WHITE
        )
        
        // 设置滑块相关参数
        sliderColor = typedArray.getColor(
            R.styleable.CustomSliderView_sliderColor, Color.parseColor("#EEEEF0")
        )
        // 滑块大小
        sliderSize = typedArray.getDimension(
            R.styleable.CustomSliderView_sliderSize, 4 * Resources.getSystem().displayMetrics.density + 0.5f
        )
        
        // 滑块进度颜色
        progressColor = typedArray.getColor(
            R.styleable.CustomSliderView_sliderProgressColor, Color.parseColor("#5555FF")
        )
        
        // 设置滑块样式
        strokeRadius = typedArray.getDimension(
            R.styleable.CustomSliderView_sliderStrokeRadius, 2 * Resources.getSystem().displayMetrics.density + 0.5f
        )
        strokeColor = typedArray.getColor(
            R.styleable.CustomSliderView_sliderStrokeColor, Color.WHITE
        )
        strokeBorderWidth = typedArray.getDimension(
            R.styleable.CustomSliderView_sliderStrokeBorderWidth, 2 * Resources.getSystem().displayMetrics.density + 0.5f
        )
        strokeBorderColor = typedArray.getColor(
            R.styleable.CustomSliderView_sliderStrokeBorderColor, Color.parseColor("#5555FF")
        )
        textBorderWidth = typedArray.getDimension(
            R.styleable.CustomSliderView_sliderTextBorderWidth, 1 * Resources.getSystem().displayMetrics.density + 0.5f
        )
        textBorderColor = typedArray.getColor(
            R.styleable.CustomSliderView_sliderTextBorderColor, Color.parseColor("#EEEEF0")
        )
        
        // 设置滑块文本相关参数
        textColor = typedArray.getColor(
            R.styleable.CustomSliderView_sliderTextColor, Color.parseColor("#8C8B99")
        )
        // 文本大小
        textSize = typedArray.getDimension(
            R.styleable.CustomSliderView_sliderTextSize, 13 * Resources.getSystem().displayMetrics.density + 0.5f
        )
        // 文本边距
        textMargin = typedArray.getDimension(
            R.styleable.CustomSliderView_sliderTextMargin, 1 * Resources.getSystem().displayMetrics.density + 0.5f
        )
      
        // 设置滑块值范围
        minValue = typedArray.getInt(R.styleable.CustomSliderView_sliderMinValue, -100)
        // maxValue must be greater than minValue, because onSizeChanged, setProgress and moveThumb
        // all divide by maxValue - minValue. The starting progress is not clamped to the range.
        maxValue = typedArray.getInt(R.styleable.CustomSliderView_sliderMaxValue, 100)
        progress = typedArray.getInt(R.styleable.CustomSliderView_sliderCurrentValue, 0)

        // 设置文本内边距
        textVerticalPadding = typedArray.getDimension(
            R.styleable.CustomSliderView_textVerticalPadding, 6 * Resources.getSystem().displayMetrics.density + 0.5f
        )
        textHorizontalPadding = typedArray.getDimension(
            R.styleable.CustomSliderView_textHorizontalPadding,
            10 * Resources.getSystem().displayMetrics.density + 0.5f
        )
        
        // 设置触摸状态
        touched = typedArray.getBoolean(R.styleable.CustomSliderView_sliderTouched, false)

        // 设置背景半径和箭头高度
        bgRadius =
            typedArray.getDimension(R.styleable.CustomSliderView_sliderBgRadius, 6 * Resources.getSystem().displayMetrics.density + 0.5f)
        arrowHeight = typedArray.getDimension(
            R.styleable.CustomSliderView_sliderArrowHeight,
            6 * Resources.getSystem().displayMetrics.density + 0.5f
        )
       
        // 回收 TypedArray
        typedArray.recycle()
        
        // 启用软件绘制以支持阴影效果
        setLayerType(LAYER_TYPE_SOFTWARE, shadowPaint)

        // textSize is set before measuring so the label sizes match the size later used to draw
        // the bubble text.
        sliderPaint.textSize = textSize
        var rect = Rect()
        sliderPaint.getTextBounds(minValue.toString(), 0, minValue.toString().length, rect)
        val minWidth = rect.width()
        sliderPaint.getTextBounds(maxValue.toString(), 0, maxValue.toString().length, rect)
        maxTextWidth = max(minWidth, rect.width()).toFloat()
        textHeight = rect.height().toFloat()
    }

    /**
     * 计算指示器半径
     */
    private fun getHalfRadius(): Float {
        // 取气泡宽度的一半与指示器（含阴影）尺寸的一半中较大的一个
        return max(
            (textHorizontalPadding * 2f + maxTextWidth + defaultOffset) / 2f, (indicatorSize + elevation) / 2f
        )
    }

    private var thumbPosition = 0f

    /**
     * 移动指示器位置
     */
    private fun moveThumb(position: Float, event: Int) {
        thumbPosition = position
        val halfRadius = getHalfRadius()

        // 限制thumbPosition不超过滑动条的左边界
        if (thumbPosition < halfRadius) {
            thumbPosition = halfRadius
        }

        // 限制thumbPosition不超过滑动条的右边界
        if (thumbPosition > width - halfRadius) {
            thumbPosition = (width - halfRadius)
        }

        // 计算滑块的值
        val progressRatio = (thumbPosition - halfRadius) / (width - halfRadius * 2) // 进度比例
        val value = progressRatio * (maxValue - minValue) // 相对最小值的偏移量
        progress = MathUtils.round(value) + minValue // 浮点数四舍五入后加上最小值
        
        invalidate() // 触发重绘
        // The listener receives ACTION_DOWN on press, the literal 1 on move and 2 on release or
        // cancel. These values do not line up with MotionEvent.ACTION_MOVE (2) and ACTION_UP (1).
        sliderListener?.onSliderChanged(this, progress, event) // 监听滑块值变化
    }

    /**
     * 获取进度
     */
    fun getProgress(): Int {
        return progress // 返回滑块的进度
    }

    override fun onDraw(canvas: Canvas) {
        // The vertical offset of the track line, which is drawn at halfRadius + top. It leaves
        // room above for the bubble's height, border, margin and arrow, less defaultPadding and
        // half of defaultOffset.
        val top =
            (textBorderWidth + textVerticalPadding) * 2f + textHeight + textMargin + arrowHeight - defaultPadding - defaultOffset / 2f
        if (touched) {
            // 气泡阴影
            val bubbleWidth = maxTextWidth + textHorizontalPadding * 2f // 气泡宽度
 
            sliderPaint.style = Paint.Style.STROKE // 设置画笔样式为描边
            sliderPaint.strokeWidth = textBorderWidth // 设置画笔宽度
            sliderPaint.color = textBorderColor // 设置画笔颜色

            // 计算气泡的矩形区域
            bubbleRect.setEmpty() // 清空气泡矩形区域
            // The rect is centred on the thumb and inset by half the border width so the stroke
            // stays inside the bubble's nominal width. Because halfRadius already includes half
            // the bubble width, a clamped thumb keeps the bubble within the view horizontally.
            bubbleRect.set(
                thumbPosition - bubbleWidth / 2f + textBorderWidth / 2f, // 左边界
                textBorderWidth / 2f, // 上边界
                thumbPosition + bubbleWidth / 2f - textBorderWidth / 2f, // 右边界
                textVerticalPadding * 2f + textHeight - textBorderWidth / 2f // 下边界
            )

            // 设置气泡的路径
            trackPath.reset() // 重置路径
            // Each rounded corner is a quadratic curve whose control point is the rect corner,
            // with radius bgRadius.
            trackPath.moveTo(bubbleRect.left, bubbleRect.top + bgRadius) // 移动到路径起点
            trackPath.quadTo(bubbleRect.left, bubbleRect.top, bubbleRect.left + bgRadius, bubbleRect.top) // 左上角圆角
            trackPath.lineTo(bubbleRect.right - bgRadius, bubbleRect.top) // 顶部边
            trackPath.quadTo(bubbleRect.right, bubbleRect.top, bubbleRect.right, bubbleRect.top + bgRadius) // 右上角圆角
            trackPath.lineTo(bubbleRect.right, bubbleRect.bottom - bgRadius) // 右侧边
            trackPath.quadTo(bubbleRect.right, bubbleRect.bottom, bubbleRect.right - bgRadius, bubbleRect.bottom) // 右下角圆角

            // 绘制底部的三角形
            val bottomArrowWidth = bubbleRect.width() / 6 // 底部三角形宽度
            trackPath.lineTo(bubbleRect.right - bottomArrowWidth, bubbleRect.bottom) // 底边到箭头右侧起点
            trackPath.quadTo(
                bubbleRect.centerX() + bottomArrowWidth / 4,
                bubbleRect.bottom,
                bubbleRect.centerX(),
                bubbleRect.bottom + arrowHeight
            ) // 箭头右侧
            trackPath.quadTo(
                bubbleRect.centerX() - bottomArrowWidth / 4,
                bubbleRect.bottom,
                bubbleRect.left + bottomArrowWidth,
                bubbleRect.bottom
            ) // 箭头左侧
            trackPath.lineTo(bubbleRect.left + bgRadius, bubbleRect.bottom) // 底边到左下角
            trackPath.quadTo(
                bubbleRect.left,
                bubbleRect.bottom,
                bubbleRect.left,
                bubbleRect.bottom - bgRadius
            ) // 左下角圆角
            trackPath.close() // 闭合路径

            canvas.drawPath(trackPath, progressShadowPaint) // 绘制气泡路径
 
            sliderPaint.color = textColor // 设置画笔颜色
            sliderPaint.style = Paint.Style.FILL // 设置画笔样式为填充

            // 绘制文本
            val baseline = bubbleRect.centerY() - (sliderPaint.descent() + sliderPaint.ascent()) / 2f // 文本基线
            val textWidth = sliderPaint.measureText(progress.toString(), 0, progress.toString().length) // 文本宽度
            canvas.drawText(progress.toString(), bubbleRect.centerX() - textWidth / 2f, baseline, sliderPaint) // 绘制文本
        }

        // 滑块背景线
        sliderPaint.style = Paint.Style.STROKE // 设置为描边样式
        sliderPaint.strokeWidth = sliderSize // 设置描边宽度
        sliderPaint.color = sliderColor // 设置滑块颜色
        // 绘制滑块线
        val halfRadius = getHalfRadius() // 获取半径
        // The grey track runs between the two end insets, matching the range that moveThumb maps
        // onto minValue..maxValue.
        canvas.drawLine(halfRadius, halfRadius + top, width - halfRadius, halfRadius + top, sliderPaint) // 绘制滑块线

        // 进度线
        sliderPaint.style = Paint.Style.STROKE // 设置为描边样式
        sliderPaint.strokeWidth = sliderSize // 设置描边宽度
        sliderPaint.color = progressColor // 设置进度颜色
        // 绘制进度线
        // The progress line runs from the view centre toward the thumb in either direction, so the
        // centre marks (minValue + maxValue) / 2, which is 0 for the default -100..100.
        if (thumbPosition < width * 0.5f) { // 判断拇指位置
            canvas.drawLine(thumbPosition, halfRadius + top, width * 0.5f, halfRadius + top, sliderPaint) // 绘制进度线
        } else {
            canvas.drawLine(width * 0.5f, halfRadius + top, thumbPosition, halfRadius + top, sliderPaint) // 绘制进度线
        }

        // 滑块圆圈
        sliderPaint.style = Paint.Style.FILL // 设置为填充样式

        sliderPaint.color = strokeColor // 设置滑块颜色
        // The centre marker is a filled circle plus a ring whose radius is offset by half its
        // stroke width. This places the ring's inner edge exactly on the fill's edge.
        canvas.drawCircle(width * 0.5f, halfRadius + top, strokeRadius, sliderPaint) // 绘制中间圆圈
        sliderPaint.style = Paint.Style.STROKE // 设置为描边样式
        sliderPaint.color = strokeBorderColor // 设置边框颜色
        sliderPaint.strokeWidth = strokeBorderWidth // 设置边框宽度
        canvas.drawCircle(width * 0.5f, halfRadius + top, strokeRadius + strokeBorderWidth / 2f, sliderPaint) // 绘制边框圆圈

        // 滑块指示器
        // The indicator is drawn with shadowPaint, whose setShadowLayer needs the software layer
        // set in init to show on shapes.
        canvas.drawCircle(thumbPosition, halfRadius + top, indicatorSize / 2f, shadowPaint) // 绘制滑块指示器
    }

    /**
     * super.onMeasure is overridden by setMeasuredDimension below. The local width and height
     * shadow the View properties of the same names.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec) // 调用父类的 onMeasure()

        // 计算高度（包括 上下内边距 + sliderPaint高度 + 指示器高度 + 阴影尺寸 *2 ）
        val measuredHeight =
            MathUtils.round(((textBorderWidth + textVerticalPadding) * 2f + textHeight + textMargin + arrowHeight + indicatorSize + elevation * 2))

        // 保存高度值
        var height = measuredHeight

        // 获取高度规格模式
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // 获取高度规格大小
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // 根据规格模式调整高度值
        when (heightMode) {
            // 如果是 AT_MOST 模式，则取计算出的高度和规格大小的最小值
            MeasureSpec.AT_MOST -> height = min(heightSize, measuredHeight)
            // 如果是 EXACTLY 模式，则直接使用规格大小
            MeasureSpec.EXACTLY -> height = heightSize
        }

        // 计算宽度（满宽）
        // 保存宽度值
        var width = ScreenUtils.getScreenWidth()

        // 获取宽度规格模式
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // 获取宽度规格大小
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        // 根据规格模式调整宽度值
        when (widthMode) {
            // 如果是 AT_MOST 模式，则取规格大小和屏幕宽度的最小值
            MeasureSpec.AT_MOST -> width = min(widthSize, width)
            // 如果是 EXACTLY 模式，则直接使用规格大小
            MeasureSpec.EXACTLY -> width = widthSize
        }

        // 测量整个视图的尺寸
        setMeasuredDimension(width, height)
    }

    /**
     * Recomputes thumbPosition from the stored progress whenever the size changes, including the
     * first layout. With the default range, progress 0 gives a ratio of 0.5 and places the thumb
     * at w / 2.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // 获取半径
        val halfRadius = getHalfRadius()

        // 计算进度
        val progressValue = (progress - minValue) * 1.0f / (maxValue - minValue)

        // 计算拇指位置
        thumbPosition = progressValue * (w - 2 * halfRadius) + halfRadius

        // 限制thumbPosition不超过滑动条的左边界
        if (thumbPosition < halfRadius) {
            thumbPosition = halfRadius
        }

        // 限制thumbPosition不超过滑动条的右边界
        if (thumbPosition > width - halfRadius) {
            thumbPosition = (width - halfRadius)
        }
    }

    /**
     * Always returns true so that the view keeps receiving the move, up and cancel events of a
     * gesture. Masked actions not listed here, such as extra pointers, are ignored.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 处理手指按下事件，更新滑动条位置，并设置touched为true
        when (event.action and MotionEvent.ACTION_MASK) {
            // 手指按下事件 (ACTION_DOWN)
            MotionEvent.ACTION_DOWN -> {
                // 设置touched为true，表示滑动条已被触摸
                touched = true
                // 禁止父视图拦截触摸事件
                parent.requestDisallowInterceptTouchEvent(true)
                // 移动滑动条指示器到触摸位置
                moveThumb(event.x, MotionEvent.ACTION_DOWN)
            }
            // 手指移动事件 (ACTION_MOVE)
            MotionEvent.ACTION_MOVE -> {
                // 移动滑动条指示器到触摸位置，回调类型 1 表示移动
                moveThumb(event.x, 1)
            }
            // 手指抬起事件 (ACTION_UP) 或手指取消事件 (ACTION_CANCEL)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 设置touched为false，表示滑动条已被释放
                touched = false
                // 允许父视图拦截触摸事件
                parent.requestDisallowInterceptTouchEvent(false)
                // 移动滑动条指示器到触摸位置，回调类型 2 表示抬起
                moveThumb(event.x, 2)
            }
        }
        return true
    }

    /**
     * 设置进度
     */
    fun setProgress(progress: Int) {
        // 更新当前进度
        this.progress = progress

        // 计算拖动条的半径
        val halfRadius = getHalfRadius()

        // 计算当前进度在自定义范围内的比例
        val progressValue = (this.progress - minValue) * 1.0f / (maxValue - minValue)

        // 更新拖动条的位置
        thumbPosition = progressValue * (width - 2 * halfRadius) + halfRadius

        // 限制thumbPosition不超过滑动条的左边界
        if (thumbPosition < halfRadius) {
            thumbPosition = halfRadius
        }

        // 限制thumbPosition不超过滑动条的右边界
        if (thumbPosition > width - halfRadius) {
            thumbPosition = (width - halfRadius)
        }

        // 强制重绘视图
        invalidate()
    }

    /**
     * 设置滑动条监听
     */
    fun setSliderValueChangeListener(listener: SliderChangeListener) {
        sliderListener = listener
    }

    companion object {
        const val INVALID_ID = 0
    }

}
