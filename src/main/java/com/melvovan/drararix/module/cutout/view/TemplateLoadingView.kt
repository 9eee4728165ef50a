/*
 * Draws a loading spinner over a rounded-corner background. Each draw clips to a rounded
 * rectangle, fills it with backgroundBitmap or a default colour, and darkens it with a mask
 * colour. It then paints loadingCount pill-shaped bars around the centre, colouring them from an
 * int array resource shifted by indicatorOffset. An endless ValueAnimator is started on attach and
 * cancelled on detach, and it reports to a TemplateLoadingAnimListener built with this view.
 * onSizeChanged builds the clip path that onDraw relies on.
 */
package com.melvovan.drararix.module.cutout.view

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
import com.melvovan.drararix.module.cutout.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import app.cutout.support.MatrixFactory
import app.cutout.support.TemplateLoadingAnimListener
import app.cutout.support.TemplateLoadingSupplier

class TemplateLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    //背景画笔
    private val paintLazy: Lazy<Paint>
    private val paint: Paint
        get() = paintLazy.value

    // 加载画笔
    private val loadingPaintLazy: Lazy<Paint>
    private val loadingPaint: Paint
        get() = loadingPaintLazy.value

    // 主色、蒙层色、边角半径
    private val defaultColor: Int
    private val maskColor: Int
    private val borderRadius: Float

    // 数量、大小、宽高
    private val loadingCount: Int
    private val loadingSize: Float
    private val loadingWidth: Float
    private val loadingHeight: Float

    /**
     * Filled once from the colour array resource; onDraw indexes it with values from 0 to
     * loadingCount - 1, so the array needs at least loadingCount entries.
     */
    private val indicatorColors: MutableList<Int> = mutableListOf()

    // 动画
    private val animator: ValueAnimator
    private var indicatorStep = 0
    private var unusedCounter = 0
    /**
     * Shifts which colour each bar takes in onDraw; it is public, so it can be advanced from
     * outside the class.
     */
    var indicatorOffset = 0
    private var isDetached = false

    // Bitmap
    var backgroundBitmap: Bitmap? = null

    // 圆角
    private val clipPath = Path()
    private val bitmapRect = RectF()
    private val loadingRect = RectF()

    /**协程作用域**/
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    init {
        paintLazy = lazy(TemplateLoadingSupplier(0))
        loadingPaintLazy = lazy(MatrixFactory(0))

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TemplateLoadingView)
        defaultColor = typedArray.getColor(
            R.styleable.TemplateLoadingView_tlv_default_color,
            ContextCompat.getColor(context, com.melvovan.drararix.lib.base.R.color.colorEBEDF0)
        )
        maskColor = typedArray.getColor(
            R.styleable.TemplateLoadingView_tlv_mask_color,
            ContextCompat.getColor(context, com.melvovan.drararix.lib.base.R.color.color662D2D33)
        )
        borderRadius = typedArray.getDimension(
            R.styleable.TemplateLoadingView_tlv_border_radius,
            Resources.getSystem().displayMetrics.density * 10 + 0.5f
        )
        loadingCount = typedArray.getInt(R.styleable.TemplateLoadingView_tlv_loading_count, 8)
        typedArray.getColor(R.styleable.TemplateLoadingView_tlv_loading_color, 0x4AFFFFFF)
        typedArray.getColor(
            R.styleable.TemplateLoadingView_tlv_loading_checked_color,
            ContextCompat.getColor(context, com.melvovan.drararix.lib.base.R.color.white)
        )
        loadingWidth = typedArray.getDimension(
            R.styleable.TemplateLoadingView_tlv_loading_width,
            Resources.getSystem().displayMetrics.density * 5 + 0.5f
        )
        loadingHeight = typedArray.getDimension(
            R.styleable.TemplateLoadingView_tlv_loading_height,
            Resources.getSystem().displayMetrics.density * 10 + 0.5f
        )
        loadingSize = typedArray.getDimension(
            R.styleable.TemplateLoadingView_tlv_loading_size,
            Resources.getSystem().displayMetrics.density * 20 + 0.5f
        )
        // Falls back to the shared indicator colour array when the attribute is absent; if the id
        // resolves to ID_NULL, no colours are added.
        val indicatorColorResId = typedArray.getResourceId(
            R.styleable.TemplateLoadingView_tlv_indicator_colors,
            com.melvovan.drararix.lib.base.R.array.loadingIndicatorColorArray
        )
        if (indicatorColorResId != Resources.ID_NULL) {
            typedArray.resources.getIntArray(indicatorColorResId).forEach {
                indicatorColors.add(it)
            }
        }
        typedArray.recycle()

        // Counts from 0 to loadingCount every 500ms, linearly and without end, giving the listener
        // one step per bar per cycle.
        animator = ValueAnimator.ofInt(0, loadingCount)
        animator.repeatCount = ValueAnimator.INFINITE
        animator.duration = 500L
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener(TemplateLoadingAnimListener(this))
    }

    override fun onAttachedToWindow() {
        isDetached = false
        // Starts only when not already started, so repeated attaches do not restart the cycle.
        if (animator?.isStarted == false) {
            animator.start()
        }
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        isDetached = true
        coroutineScope.cancel()
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bitmapRect.set(0f, 0f, w.toFloat(), h.toFloat())
        clipPath.reset()
        // Rounded rectangle covering the whole view; onDraw clips to it, so both the bitmap and
        // the mask get rounded corners.
        clipPath.addRoundRect(bitmapRect, borderRadius, borderRadius, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.clipPath(clipPath)
        backgroundBitmap?.let {
            canvas.drawBitmap(it, null, bitmapRect, paint)
        } ?: canvas.drawColor(defaultColor)
        canvas.drawColor(maskColor)
        canvas.save()
        // Moves the origin to the view centre, so every bar can be placed relative to it and
        // rotated around it.
        canvas.translate(width * 1.0f / 2, height * 1.0f / 2)
        // Angle between neighbouring bars; for example, 8 bars are 45 degrees apart.
        val average = 360.0f / loadingCount
        repeat(loadingCount) { index ->
            canvas.save()
            // Negative angles step counterclockwise, so bar 1 sits 45 degrees to the left of bar 0
            // when there are 8 bars.
            canvas.rotate(-average * index)
            // A vertical bar above the centre. With the defaults at density 3, x runs from -7.75
            // to 7.75 and y from -60.5 to -30.
            loadingRect.set(
                -loadingWidth / 2,
                -loadingSize,
                loadingWidth / 2,
                -loadingSize + loadingHeight
            )
            // Wraps the shifted index into range; with 8 bars, index 6 and offset 3 give colour 1.
            val newColorIndex = (index + indicatorOffset) % loadingCount
            loadingPaint.color = indicatorColors[newColorIndex]
            // A corner radius of half the width rounds both ends of the bar into a pill.
            canvas.drawRoundRect(
                loadingRect,
                loadingWidth / 2,
                loadingWidth / 2,
                loadingPaint
            )
            canvas.restore()
        }
        canvas.restore()
    }
}
