/*
 * Draws a gradient-filled circle and reveals a check mark over it from left to right.
 * playAnimation moves progress from 0 to the view width and invalidates on each frame. onDraw
 * clips the check mark to the strip from x = 0 to progress, so the mark grows as that strip
 * widens. onSizeChanged must run before drawing, because it gives the circle's paint its gradient
 * shader.
 */
package com.melvovan.drararix.lib.base.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.melvovan.drararix.lib.base.R
import kotlin.math.min

class DoneAnimateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    var progress: Float = 0f //0-bound,bound为View的宽度

    @ColorInt
    private var startColor: Int = 0

    @ColorInt
    private var endColor: Int = 0

    @ColorInt
    private var checkMarkColor: Int = 0
    private var checkMarkWidth: Float = 0f

    private val clipBounds = RectF()
    private val bgPaintLazy = lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
    }
    private val bgPaint by bgPaintLazy

    /**
     * The lambda reads checkMarkColor and checkMarkWidth on first access in onDraw, after init has
     * filled them from the attributes.
     */
    private val checkMarkPaintLazy = lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = checkMarkColor
            strokeWidth = checkMarkWidth
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            style = Paint.Style.STROKE
        }
    }
    private val checkMarkPaint by checkMarkPaintLazy
    private val checkMarkPath = Path()
    private var checkMarkShowDuration: Int = 0

    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.DoneAnimateView)
        startColor = typeArray.getColor(
            R.styleable.DoneAnimateView_doneStartColor,
            ContextCompat.getColor(context, R.color.color5EA9F9)
        )
        endColor = typeArray.getColor(
            R.styleable.DoneAnimateView_doneEndColor,
            ContextCompat.getColor(context, R.color.colorPrimary)
        )
        checkMarkColor = typeArray.getColor(R.styleable.DoneAnimateView_doneCheckMarkColor, Color.WHITE)
        // The default is about 3dp in pixels: system density times 3 plus 0.5, for example 6.5 px
        // at density 2.
        checkMarkWidth =
            typeArray.getDimension(
                R.styleable.DoneAnimateView_doneCheckMarkWidth,
                Resources.getSystem().displayMetrics.density * 3 + 0.5f
            )
        checkMarkShowDuration =
            typeArray.getInt(R.styleable.DoneAnimateView_doneCheckMarkShowDuration, 300)

        typeArray.recycle()
    }

    /**
     * Each call builds and starts a new linear 0-to-1 animator that the view does not keep. Each
     * frame multiplies the fraction by the current width, so with width 120 and 300 ms, progress
     * is 60 at 150 ms.
     */
    fun playAnimation(onEnd: () -> Unit) {
        ValueAnimator
            .ofFloat(0f, 1f).apply {
                duration = checkMarkShowDuration.toLong()
                interpolator = LinearInterpolator()
                addUpdateListener { valueAnimator ->
                    progress =
                        (valueAnimator.animatedValue as Float) * width
                    invalidate()
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        onEnd.invoke()
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }.start()
    }

    override fun onDraw(canvas: Canvas) {
        // Half the shorter side, so the circle fits a view that is not square and stays centered
        // in it.
        val radius = min(width, height) / 2f
        canvas.drawCircle(
            width / 2f,
            height / 2f,
            radius,
            bgPaint,
        )
        // The clip is set after the circle is drawn, so only the check mark is cut off and the
        // circle always draws in full.
        clipBounds.set(0f, 0f, progress, height.toFloat())
        canvas.clipRect(clipBounds)
        checkMarkPath.reset()
        val x = width / 2f
        val y = height / 2f
        // For a 120 by 120 view (radius 60) the points are (35, 52.5), (52.5, 75) and (85, 45).
        // Nothing shows until progress passes 35, and the mark is whole from 85, which is about 88
        // ms to 213 ms of a 300 ms run.
        checkMarkPath.moveTo(x - radius * 5 / 12, y - radius / 8f)
        checkMarkPath.lineTo(x - radius / 8, y + radius / 4f)
        checkMarkPath.lineTo(x + radius * 5 / 12, y - radius / 4f)
        canvas.drawPath(checkMarkPath, checkMarkPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient runs diagonally from the view's top-left corner to its bottom-right corner
        // and is clamped beyond them. It is rebuilt on each size change so that it matches the new
        // bounds.
        with(bgPaint) {
            shader =
                LinearGradient(
                    0f,
                    0f,
                    w.toFloat(),
                    h.toFloat(),
                    startColor,
                    endColor,
                    Shader.TileMode.CLAMP
                )
        }
    }
}
