/*
 * Draws a spinner of indicatorNum rounded bars arranged in a ring around the center, each bar
 * coloured from colors by its index offset by currentNum. On attach, an infinitely repeating
 * ValueAnimator from 0 to indicatorNum is created, and its updates go to a LoadingUpdateListener
 * built with this view. On detach the animator is cancelled and dropped. onMeasure asks for a
 * square just large enough for two bars plus the inner radius on each side.
 */
package com.melvovan.drararix.lib.base.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import app.main2.StrokePaintFactory
import com.melvovan.drararix.lib.base.R
import view.helper.LoadingUpdateListener
import kotlin.math.min

class NewLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Filled once in init from an integer-array resource; onDraw indexes it with values in [0,
     * indicatorNum), so it must hold at least indicatorNum colours.
     */
    private val colors = ArrayList<Int>()
    private val rect = RectF()
    private val paint by lazy(StrokePaintFactory(1))

    private val indicatorWidth: Float
    private val indicatorHeight: Float
    private val indicatorRadius: Float
    private val indicatorNum: Int
    private val indicatorDuration: Int

    /**
     * Offset into colors for the first bar; changing it rotates the colour pattern without moving
     * the bars.
     */
    private var currentNum: Int = ZERO

    private var animator: ValueAnimator? = null

    init {
        //获取自定义属性，并给属性设置默认值
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NewLoadingView)
        val scale = Resources.getSystem().displayMetrics.density

        indicatorWidth = typedArray.getDimension(
            R.styleable.NewLoadingView_loadingIndicatorWidth,
            4 * scale + 0.5f
        )
        indicatorHeight = typedArray.getDimension(
            R.styleable.NewLoadingView_loadingIndicatorHeight,
            8 * scale + 0.5f
        )
        indicatorRadius = typedArray.getDimension(
            R.styleable.NewLoadingView_loadingRadius,
            8 * scale + 0.5f
        )
        indicatorNum = typedArray.getInt(R.styleable.NewLoadingView_loadingIndicatorNum, 8)
        currentNum = typedArray.getInt(R.styleable.NewLoadingView_loadingCurrentNum, ZERO)
        indicatorDuration =
            typedArray.getInt(R.styleable.NewLoadingView_loadingIndicatorDuration, 500)

        val colorsId =
            typedArray.getResourceId(
                R.styleable.NewLoadingView_loadingIndicatorColors,
                R.array.indicator_colors
            )

        // A resource id of 0 means there is no array, which leaves colors empty.
        if (colorsId != ZERO) {
            val darwArray = typedArray.resources.getIntArray(colorsId)
            for (i in darwArray.indices) {
                colors.add(darwArray[i])
            }
        }

        //回收array
        typedArray.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts only when there is no animator or it has not started, and builds one only when
        // none exists, so reattaching after onDetachedFromWindow builds a fresh animator.
        if (animator?.isStarted == false || animator == null) {
            if (animator == null) {
                animator = ValueAnimator.ofInt(ZERO, indicatorNum).apply {
                    repeatCount = ValueAnimator.INFINITE
                    interpolator = LinearInterpolator()
                    duration = indicatorDuration.toLong()
                    addUpdateListener(LoadingUpdateListener(this@NewLoadingView))
                }
            }
            animator?.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        // Dropped so that the next attach creates a new animator.
        animator = null
    }

    override fun onDraw(canvas: Canvas) {
        // Moves the origin to the center, so every bar is drawn at the same place and rotated into
        // position.
        canvas.translate(width * 0.5f, height * 0.5f)
        // With 8 bars the step is 45 degrees, and bar i is rotated counterclockwise by 45*i.
        val degreeStep = 360f / indicatorNum
        for (i in 0 until indicatorNum) {
            canvas.save()
            canvas.rotate(-degreeStep * i)
            // The bar spans from indicatorRadius to indicatorRadius + indicatorHeight above the
            // center and is indicatorWidth wide; a corner radius of half the width gives
            // semicircular ends.
            rect.set(
                -indicatorWidth / 2,
                -(indicatorHeight + indicatorRadius),
                indicatorWidth / 2,
                -indicatorRadius
            )
            // With 8 bars and currentNum 2, bar 0 takes colors[2] and bar 7 wraps to colors[1].
            val index = (currentNum + i) % indicatorNum
            val color = colors[index]
            paint.color = color
            canvas.drawRoundRect(rect, indicatorWidth / 2, indicatorWidth / 2, paint)
            canvas.restore()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //用于存放计算的最终宽和高
        val mWidth: Int
        val mHeight: Int
        //自定义view的高，实质是条的长度*2+圆的半径*2
        val width = (indicatorHeight * 2 + indicatorRadius * 2).toInt()
        val height = width
        /**
         *宽度的测量的逻辑
         */
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        when (widthMode) {
            MeasureSpec.AT_MOST ->                 //wrap_content，选取计算的宽和从父View得到的宽中最小的
                mWidth = min(widthSize, width)

            MeasureSpec.EXACTLY     //match_perent精确宽度模式，用从父view得到的宽
            -> mWidth = widthSize

            MeasureSpec.UNSPECIFIED ->                 //不确定模式，自定义view很少使用这个模式，系统一般使用，一般用计算得到的宽
                mWidth = width

            else -> mWidth = width
        }
        /**
         * 高度的测量
         */
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        //得到的是从父亲那得到的高度
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        when (heightMode) {
            MeasureSpec.AT_MOST ->                 //wrap_content，选取计算高度和父view给出高度中最小的。
                mHeight = min(heightSize, height)

            MeasureSpec.EXACTLY     //match_parent精确的高度模式，用父view给出的
            -> mHeight = heightSize

            MeasureSpec.UNSPECIFIED -> mHeight = height
            else -> mHeight = height
        }
        setMeasuredDimension(mWidth, mHeight)
    }

    companion object {
        const val ZERO = 0
    }
}
