/*
 * Animates three colored dots that chase one another around the corners of a triangle in an
 * endless loop. onSizeChanged computes the corners and puts one dot on each. The animator moves
 * every dot one corner ahead in each third of the cycle, and onDraw paints the dots at their
 * stored coordinates. The animation starts after the first layout, on attach when visible, and on
 * becoming visible. It stops on detach or when hidden. startAnimation cancels any earlier
 * animator, so these starts do not pile up.
 */
package com.melvovan.drararix.lib.base.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.melvovan.drararix.lib.base.R

class DotLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    @ColorInt
    private val dotColor1: Int

    @ColorInt
    private val dotColor2: Int

    @ColorInt
    private val dotColor3: Int
    private val dotRadius: Float
    private val dotGap: Float
    private val dotDuration: Int

    init {
        context.obtainStyledAttributes(attrs, R.styleable.DotLoadingView).apply {
            dotColor1 = getColor(
                R.styleable.DotLoadingView_dotColor1,
                ContextCompat.getColor(context, R.color.color52B4FE)
            )
            dotColor2 = getColor(
                R.styleable.DotLoadingView_dotColor2,
                ContextCompat.getColor(context, R.color.color85E7FE)
            )
            dotColor3 = getColor(
                R.styleable.DotLoadingView_dotColor3,
                ContextCompat.getColor(context, R.color.color5555FF)
            )
            dotRadius = getDimension(
                R.styleable.DotLoadingView_dotRadius,
                Resources.getSystem().displayMetrics.density * 8 + 0.5f
            )
            dotGap = getDimension(
                R.styleable.DotLoadingView_dotGap,
                Resources.getSystem().displayMetrics.density * 16 + 0.5f
            )
            // The attribute is the time for one corner-to-corner move. The animator covers three
            // moves, so the default of 500 gives a 1500 ms cycle.
            dotDuration = (getInt(R.styleable.DotLoadingView_dotDuration, 500) * 3)
            recycle()
        }

        // Starts the animation once, after the first layout has filled dotCenters, and then
        // removes itself.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                startAnimation()
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Corners in order: top-left, bottom-middle, top-right.
     */
    private val dotCenters = mutableListOf<Pair<Float, Float>>()
    private var dot1X = 0f
    private var dot1Y = 0f
    private var dot2X = 0f
    private var dot2Y = 0f
    private var dot3X = 0f
    private var dot3Y = 0f

    private var animator: ValueAnimator? = null

    private val paintLazy = lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = dotColor1
        }
    }
    private val paint by paintLazy

    fun startAnimation() {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 3f)
            .apply {
                this.duration = this@DotLoadingView.dotDuration.toLong()
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                addUpdateListener {
                    val value = it.animatedValue as Float
                    // At the end of a cycle the value 3.0 would give step 3. Clamping to 2 keeps
                    // fraction at 1.0, so the dots land on their end corners. For example, value
                    // 1.5 gives step 1 and fraction 0.5, so dot1 is halfway from corner 1 to
                    // corner 2.
                    val step = value.toInt().coerceAtMost(2)
                    val fraction = value - step
                    // If dotCenters is not yet filled, the first lookup throws and the exception
                    // is printed. All dots then keep their previous positions.
                    try {
                        // Each dot is one corner ahead of the one before it, which matches the
                        // placement in onSizeChanged, so the frame at value 0 does not jump.
                        dotPosition(1 + step, fraction).let { (x, y) ->
                            dot2X = x
                            dot2Y = y
                        }
                        dotPosition(2 + step, fraction).let { (x, y) ->
                            dot3X = x
                            dot3Y = y
                        }
                        dotPosition(0 + step, fraction).let { (x, y) ->
                            dot1X = x
                            dot1Y = y
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    invalidate()
                }
                start()
            }

    }

    private fun dotPosition(index: Int, fraction: Float): Pair<Float, Float> {
        // Interpolates linearly from corner index mod 3 to the next corner, so index 3 wraps back
        // to corner 0.
        val (startX, startY) = dotCenters[index % 3]
        val (endX, endY) = dotCenters[(index + 1) % 3]
        return Pair(startX + (endX - startX) * fraction, startY + (endY - startY) * fraction)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (visibility == VISIBLE) {
            startAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the infinite animator so that it no longer invalidates a detached view.
        animator?.cancel()
        animator = null
    }

    override fun onDraw(canvas: Canvas) {
        with(paint) {
            color = dotColor1
            canvas.drawCircle(dot1X, dot1Y, dotRadius, this)
            color = dotColor2
            canvas.drawCircle(dot2X, dot2Y, dotRadius, this)
            color = dotColor3
            canvas.drawCircle(dot3X, dot3Y, dotRadius, this)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the measure specs. Width is four radii plus the gap; with density 2 defaults
        // (radius 16.5, gap 32.5) the view is 98 wide and 90 high.
        val size = (dotRadius * 2f * 2f + dotGap).toInt()
        //高度比宽度少4dp
        setMeasuredDimension(size, size - (Resources.getSystem().displayMetrics.density * 4 + 0.5f).toInt())
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        dotCenters.clear()
        //不是严格的正三角分布
        dotCenters.add(Pair(dotRadius, dotRadius))
        dotCenters.add(Pair(w * 0.5f, height - dotRadius))
        dotCenters.add(Pair(width - dotRadius, dotRadius))
        dotCenters[0].let { (x, y) ->
            dot1X = x
            dot1Y = y
        }
        dotCenters[1].let { (x, y) ->
            dot2X = x
            dot2Y = y
        }
        dotCenters[2].let { (x, y) ->
            dot3X = x
            dot3Y = y
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // INVISIBLE and GONE both stop and drop the animator. VISIBLE restarts it from value 0.
        if (visibility == VISIBLE) {
            startAnimation()
        } else {
            animator?.cancel()
            animator = null
        }
    }
}
