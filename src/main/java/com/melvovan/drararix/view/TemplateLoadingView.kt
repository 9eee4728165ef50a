/*
 * Draws a loading indicator: the background is filled with a bitmap or a plain color, an overlay
 * color goes on top, and then a ring of rounded bars is drawn around the view's center. Styled
 * attributes are read once in init, which also builds an endlessly repeating ValueAnimator. Each
 * animator tick updates colorOffset and invalidates the view, so onDraw shifts which color each
 * bar takes and the colors appear to rotate. onSizeChanged prepares the clip path and bitmap
 * bounds before drawing. Attaching to a window starts the animator, and detaching cancels it.
 */
package com.melvovan.drararix.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.melvovan.drararix.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class TemplateLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_OFFSET = 0
    }

    private var backgroundBitmap: Bitmap? = null

    //画笔
    private val paint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG) //加入抗锯齿
            .apply {
                isDither = true //防抖动优化
                isFilterBitmap = true //过滤位图优化
            }
    }

    private val loadingPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG) //加入抗锯齿
            .apply {
                isDither = true //防抖动优化
            }
    }

    //控件属性
    private var viewWidth = 0
    private var viewHeight = 0

    private var backgroundColor: Int = 0
    private var overlayColor: Int = 0
    private var indicatorStrokeWidth: Float = 0f
    private var indicatorCount = 0
    private var indicatorWidth: Float = 0f
    private var indicatorHeight: Float = 0f
    private var indicatorRadius: Float = 0f

    private val loadingColors: MutableList<Int> = mutableListOf()

    //动画参数
    private var animator: ValueAnimator? = null
    /**
     * Index shift into loadingColors; only the animator writes it, and onDraw reads it for every
     * bar.
     */
    private var colorOffset = DEFAULT_OFFSET

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TemplateLoadingView)
        backgroundColor = ta.getColor(
            R.styleable.TemplateLoadingView_tlp_background_color,
            ContextCompat.getColor(context, R.color.colorEBEDF0)
        )

        overlayColor = ta.getColor(
            R.styleable.TemplateLoadingView_tlp_overlay_color,
            ContextCompat.getColor(context, R.color.color662D2D33)
        )

        indicatorStrokeWidth = ta.getDimension(
            R.styleable.TemplateLoadingView_tlp_indicatorStrokeWidth,
            10f * Resources.getSystem().displayMetrics.density + 0.5f
        )

        // Bar count, 8 by default; it also sets the animator's range and the angle between bars.
        indicatorCount = ta.getInt(R.styleable.TemplateLoadingView_tlp_indicatorCount, 8)

        ta.getColor(
            R.styleable.TemplateLoadingView_tlp_indicatorColor,
            0x4AFFFFFF
        )

        ta.getColor(
            R.styleable.TemplateLoadingView_tlp_indicatorHighLightColor,
            ContextCompat.getColor(context, R.color.white)
        )

        indicatorWidth = ta.getDimension(
            R.styleable.TemplateLoadingView_tlp_indicatorWidth,
            5f * Resources.getSystem().displayMetrics.density + 0.5f
        )

        indicatorHeight = ta.getDimension(
            R.styleable.TemplateLoadingView_tlp_indicatorHeight,
            10f * Resources.getSystem().displayMetrics.density + 0.5f
        )

        indicatorRadius = ta.getDimension(
            R.styleable.TemplateLoadingView_tlp_indicatorRadius,
            20f * Resources.getSystem().displayMetrics.density + 0.5f
        )

        // Falls back to a bundled color array; the zero check below skips loading if the id
        // resolves to 0.
        val loadingArrayResId = ta.getResourceId(
            R.styleable.TemplateLoadingView_tlp_indicatorHighLightColorArray,
            R.array.loadingIndicatorColorArray
        )
        if (loadingArrayResId != 0) {
            ta.resources.getIntArray(loadingArrayResId).forEach {
                loadingColors.add(it)
            }
        }

        ta.recycle()

        // Counts from 0 to indicatorCount every 500 ms; a value equal to indicatorCount wraps to 0
        // through the modulo in onDraw, so the cycle loops smoothly.
        animator = ValueAnimator.ofInt(0, indicatorCount).apply {
            repeatCount = ValueAnimator.INFINITE //无限循环
            setDuration(500) //周期
            //线性渐变
            interpolator = LinearInterpolator()
            //渐变绘制，每次传入不同的colorOffset进行绘制
            addUpdateListener {
                colorOffset = it.animatedValue as Int
                invalidate()
            }
        }
    }

    private val clipPath = Path()
    private val bitmapBounds = RectF()
    private val indicatorRect = RectF()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        // One rectangle serves both as the clip shape and as the destination for the background
        // bitmap, so both always match the current size.
        bitmapBounds.set(0f, 0f, w.toFloat(), h.toFloat())
        clipPath.reset()
        clipPath.addRect(bitmapBounds, Path.Direction.CW)
    }

    override fun onAttachedToWindow() {
        // After a detach cancels the animator, isStarted is false again, so reattaching restarts
        // the animation; a null animator fails this check and nothing starts.
        if (animator?.isStarted == false) {
            animator?.start()
        }
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // Cancelling here stops the update listener, so no invalidate calls arrive while the view
        // is off-window.
        scope.cancel()
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Layers are drawn in order: background, overlay, then the bars around a center-translated
     * canvas.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.clipPath(clipPath)
        backgroundBitmap?.also {
            canvas.drawBitmap(it, null, bitmapBounds, paint)
        } ?: also {
            canvas.drawColor(backgroundColor)
        }
        //绘制蒙层
        canvas.drawColor(overlayColor)

        // 保存画布
        canvas.save()
        // 移动到画布中心
        canvas.translate(width * 1f / 2, height * 1f / 2)

        // 绘制旋转动画 旋转角：每次旋转角度
        val rotation = 360f / indicatorCount

        // With 8 bars, rotation is 45°, and the negative angle places bar 1 at -45°, bar 2 at -90°
        // and so on, each inside its own save/restore so the rotations do not add up.
        for (index in 0 until indicatorCount) {
            canvas.save()
            canvas.rotate(-rotation * index)
            indicatorRect.also {
                it.left = -indicatorWidth / 2f
                // The bar points toward the center; with a 20dp radius and 10dp height it spans
                // from 20dp to 10dp above the center before rotation.
                it.top = -indicatorRadius
                it.right = indicatorWidth / 2f
                it.bottom = -indicatorRadius + indicatorHeight
            }

            // Example with 8 bars and colorOffset 3: bar 0 takes color 3, bar 7 takes color
            // (7+3)%8 = 2; the drawn corner radius is half the bar width, which makes the ends
            // fully rounded.
            val highLightColor = loadingColors[(index + colorOffset) % indicatorCount]
            loadingPaint.color = highLightColor
            // 绘制圆角矩形 参数：矩形、X圆角半径、Y圆角半径、paint
            canvas.drawRoundRect(
                indicatorRect,
                indicatorWidth / 2, indicatorWidth / 2, loadingPaint
            )
            // 恢复画布
            canvas.restore()
        }
        // 恢复画布
        canvas.restore()
    }
}
