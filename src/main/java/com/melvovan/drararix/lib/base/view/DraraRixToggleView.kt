/*
 * Draws a pill switch with a rounded background, a rounded thumb centered at thumbX and two labels
 * centered at the quarter and three-quarter points of the width, each coloured by which half holds
 * the thumb. thumbX is the shared state: onSizeChanged, onLayout and setToggleChecked place it at
 * w/4 or 3w/4 from checked, while onTouchEvent drags it and then hands over to ValueAnimators
 * whose listeners receive this view. A release within 350 ms of the press starts a 100 ms fling to
 * the opposite end, and a longer press starts a slide timed by the thumb's distance from an end.
 * onMeasure sizes the thumb and the view from the label text.
 */
package com.melvovan.drararix.lib.base.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import app.account.view.ToggleAnimationListener
import app.account.view.ToggleViewEndListener
import app.account.view.ToggleViewUpdateListener
import util.MathUtils
import com.melvovan.drararix.lib.base.R
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import view.helper.ToggleAnimatorListener
import view.helper.ToggleListener

class DraraRixToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * Nothing in this class calls it; it is assigned directly or through setOnToggleListener.
     */
    @JvmField var onToggleListener: ToggleListener? = null

    /**
     * System touch slop in pixels; drags and fling offsets no longer than this are treated as
     * taps.
     */
    private val touchSlop: Int
    /**
     * True when the thumb belongs at the right end (3w/4); read whenever the thumb is snapped or a
     * fling picks its direction.
     */
    @JvmField var checked: Boolean

    /**
     * Horizontal center of the thumb in pixels; touch code keeps it within [w/4, 3w/4], and onDraw
     * checks whether it passes w/2 to swap the label colours.
     */
    var thumbX: Float = 0f
    /**
     * x of the last ACTION_DOWN, compared with later moves and with the release to tell drags from
     * taps.
     */
    private var downX = 0f

    /**
     * Reused by onMeasure for each label, so no Rect is allocated per measure.
     */
    private val textBounds = Rect()
    /**
     * Lazy because it reads textSize, which the init block sets after this property is declared;
     * the first use comes from onMeasure or onDraw, by which time init has run.
     */
    private val paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = this@DraraRixToggleView.textSize; typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD) } }

    /**
     * Thumb size in pixels; onMeasure sets it from the text, and updateThumbBounds only ever grows
     * it.
     */
    private var toggleWidth: Float = 0f
    private var toggleHeight: Float = 0f

    /**
     * Wall-clock time of ACTION_DOWN; ACTION_UP compares the elapsed time with 350 ms to choose a
     * fling or a slide.
     */
    private var downTime = 0L

    private val bgColor: Int
    private val primaryColor: Int

    private val horizontalPadding: Float
    private val verticalPadding: Float
    private val textHorizontalPadding: Float
    private val textVerticalPadding: Float
    private val textSize: Float
    private val textColor: Int
    private val checkTextColor: Int
    private var leftText: String
    private var rightText: String
    /**
     * Extra width added once to the measured width, between the two halves.
     */
    private val centerGap: Float

    /**
     * Kept so that the next release and onDetachedFromWindow can cancel a running animation.
     */
    private var flingAnimator: ValueAnimator? = null
    private var slideAnimator: ValueAnimator? = null

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop

        // The defaults below convert dp to pixels with the system density and add 0.5; with
        // density 2 the horizontal padding default is 8.5 px.
        val scale = Resources.getSystem().displayMetrics.density
        val defHorizontalPadding = 4 * scale + 0.5f
        val defVerticalPadding = 5 * scale + 0.5f

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DraraRixToggleView)
        bgColor = typedArray.getColor(
            R.styleable.DraraRixToggleView_toggleBgColor,
            ContextCompat.getColor(context, R.color.colorF2F3F5)
        )
        primaryColor = typedArray.getColor(
            R.styleable.DraraRixToggleView_togglePrimaryColor,
            ContextCompat.getColor(context, R.color.colorPrimary)
        )
        horizontalPadding =
            typedArray.getDimension(R.styleable.DraraRixToggleView_toggleHorizontalPadding, defHorizontalPadding)
        verticalPadding =
            typedArray.getDimension(R.styleable.DraraRixToggleView_toggleVerticalPadding, defVerticalPadding)

        val defTextHorizontalPadding = 20 * scale + 0.5f
        val defTextVerticalPadding = 10 * scale + 0.5f

        textHorizontalPadding =
            typedArray.getDimension(R.styleable.DraraRixToggleView_toggleTextHorizontalPadding, defTextHorizontalPadding)
        textVerticalPadding =
            typedArray.getDimension(R.styleable.DraraRixToggleView_toggleTextVerticalPadding, defTextVerticalPadding)

        textSize = typedArray.getDimension(R.styleable.DraraRixToggleView_toggleTextSize, 15 * scale + 0.5f)
        textColor = typedArray.getColor(
            R.styleable.DraraRixToggleView_toggleTextColor,
            ContextCompat.getColor(context, R.color.color2D2D33)
        )
        checkTextColor =
            typedArray.getColor(R.styleable.DraraRixToggleView_toggleCheckTextColor, Color.WHITE)

        // Labels fall back to fixed strings when the attribute is absent; setCustomTexts can
        // replace them later.
        leftText = typedArray.getString(R.styleable.DraraRixToggleView_toggleLeftText) ?: "500px"
        rightText = typedArray.getString(R.styleable.DraraRixToggleView_toggleRightText) ?: "HD"
        centerGap = typedArray.getDimension(R.styleable.DraraRixToggleView_toggleCenterGap, 0f)
        checked = typedArray.getBoolean(R.styleable.DraraRixToggleView_toggleChecked, false)

        // Recycled only after every attribute is read; the array must not be used afterwards.
        typedArray.recycle()

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels both animators so that neither keeps driving a detached view.
        flingAnimator?.cancel()
        slideAnimator?.cancel()
    }

    /**
     * Places the thumb from checked and grows its size to at least half the width minus both
     * horizontal paddings. For example, w=200, h=60, horizontalPadding 8, verticalPadding 10 and
     * checked give thumbX 150, toggleWidth at least 84 and toggleHeight at least 40. Zero sizes
     * are ignored, so a view that is not yet laid out keeps its old values.
     */
    fun updateThumbBounds(w: Int, h: Int) {
        if (w > 0 && h > 0) {
            thumbX = w * if (checked) 0.75f else 0.25f
            toggleWidth = max(toggleWidth, w * 0.5f - 2 * horizontalPadding)
            toggleHeight = max(toggleHeight, h - 2 * verticalPadding)
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            if (width > 0 && height > 0) {
                // Posted so that the update runs after the visibility change completes, followed
                // by a redraw.
                post { updateThumbBounds(width, height); invalidate() }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        val w = width
        val h = height
        paint.color = bgColor
        // A corner radius of half the height gives fully round ends.
        val r = h * 0.5f
        //背景
        canvas.drawRoundRect(0f, 0f, w.toFloat(), h.toFloat(), r, r, paint)

        //滑块
        val cy = h * 0.5f
        paint.color = primaryColor
        canvas.drawRoundRect(
            thumbX - toggleWidth / 2, cy - toggleHeight / 2,
            thumbX + toggleWidth / 2, cy + toggleHeight / 2,
            toggleHeight / 2, toggleHeight / 2, paint
        )

        val leftTextX = w * 0.25f
        val rightTextX = w * 0.75f

        // ascent is negative and descent positive, so subtracting half their sum puts the vertical
        // middle of the glyphs on cy.
        val baseLineY = cy - (paint.ascent() + paint.descent()) / 2
        // The label under the thumb uses checkTextColor: when the thumb is left of center the left
        // label gets it and the right label gets textColor, and the other way round when it is
        // right of center.
        paint.color = if (thumbX > w * 0.5f) textColor else checkTextColor
        canvas.drawText(
            leftText,
            leftTextX - paint.measureText(leftText) / 2,
            baseLineY,
            paint
        )

        paint.color = if (thumbX > w * 0.5f) checkTextColor else textColor
        canvas.drawText(
            rightText,
            rightTextX - paint.measureText(rightText) / 2,
            baseLineY,
            paint
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Recomputes on size changes and whenever the thumb is narrower than 40% of the width,
        // e.g. toggleWidth 70 in a 200 px view.
        if (changed || toggleWidth < width * 0.4f) {
            updateThumbBounds(width, height)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // textBounds is reused, so leftText's height is kept before rightText is measured.
        val lw = paint.getTextBounds(leftText, 0, leftText.length, textBounds).let {
            textBounds.width()
        }
        val lh = textBounds.height()
        val rw = paint.getTextBounds(rightText, 0, rightText.length, textBounds).let {
            textBounds.width()
        }
        // Both halves use the wider and the taller label, so the thumb fits either label.
        val tw = max(lw, rw)
        val th = max(lh, textBounds.height())

        toggleWidth = tw + textHorizontalPadding * 2
        toggleHeight = th + textVerticalPadding * 2

        // Each half is the thumb width plus one horizontal padding; e.g. tw 40, text padding 20,
        // padding 4 and gap 0 give (40+40+4)*2 = 168.
        val w = (tw + textHorizontalPadding * 2 + horizontalPadding) * 2 + centerGap
        val h = (textVerticalPadding + verticalPadding) * 2 + th

        val desiredWidth = MathUtils.round(w)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // EXACTLY takes the parent size, AT_MOST caps the desired size at it, and UNSPECIFIED uses
        // the desired size; the height follows the same rule.
        val contentW = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            MeasureSpec.AT_MOST -> min(widthSize, desiredWidth)
            else -> desiredWidth
        }
        val desiredHeight = MathUtils.round(h)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val contentH = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> min(heightSize, desiredHeight)
            else -> desiredHeight
        }
        setMeasuredDimension(contentW, contentH)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateThumbBounds(w, h)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every path returns true, so the view keeps receiving the whole gesture.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downTime = System.currentTimeMillis()
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val x = event.x
                // The thumb follows the finger only after it moves past the slop, clamped to the
                // two end positions; checked does not change while dragging.
                if (abs(x - downX) > touchSlop) {
                    val leftX = width * 0.25f
                    val rightX = width * 0.75f
                    thumbX = when {
                        x < leftX -> leftX
                        x > rightX -> rightX
                        else -> x
                    }
                    invalidate()
                }
                return true
            }

            MotionEvent.ACTION_UP -> {
                // The clamped release x is held in a Ref.FloatRef, so the slide's update and end
                // listeners share one mutable value.
                val curThumbX = Ref.FloatRef()
                curThumbX.element = event.x
                val leftX = width * 0.25f
                val rightX = width * 0.75f
                if (curThumbX.element < leftX) curThumbX.element = leftX
                if (curThumbX.element > rightX) curThumbX.element = rightX
                // A release within 350 ms of the press counts as a tap or a quick fling to the
                // other side.
                if (System.currentTimeMillis() - downTime < 350) {
                    val offsetX = abs(curThumbX.element - downX)
                    // cancelling may finish a running toggle, so the state is read afterwards
                    flingAnimator?.cancel()
                    // A fling starts from the release point if the finger moved past the slop;
                    // otherwise a tap starts from the current end, which is w/4 when unchecked.
                    val start =
                        if (offsetX > touchSlop && curThumbX.element > 0f) curThumbX.element else if (!checked) width * 0.25f else width * 0.75f

                    // Captured before the animator starts and passed to its end listener as the
                    // new state.
                    val targetChecked = !checked

                    flingAnimator =
                        ValueAnimator.ofFloat(start, if (!checked) width * 0.75f else width * 0.25f)
                            .apply {
                                interpolator = LinearInterpolator()
                                duration = 100
                                addUpdateListener(ToggleViewUpdateListener(this@DraraRixToggleView))
                                addListener(ToggleAnimatorListener(this@DraraRixToggleView, targetChecked))
                                start()
                            }
                } else {
                    slideAnimator?.cancel()
                    slideAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                        interpolator = LinearInterpolator()
                        // The duration scales with the distance to the end on the release side, at
                        // 100 ms for the full end-to-end span; e.g. width 200 (ends 50 and 150)
                        // and a release at 80 give 100*30/100 = 30 ms.
                        duration = ((if (curThumbX.element < width * 0.5f) 100f * (curThumbX.element - leftX) else 100f * (rightX - curThumbX.element)) / (rightX - leftX)).toLong()
                        addUpdateListener(
                            ToggleAnimationListener(
                                this@DraraRixToggleView,
                                curThumbX,
                                leftX,
                                rightX
                            )
                        )
                        addListener(ToggleViewEndListener(this@DraraRixToggleView, curThumbX))
                        start()
                    }
                }
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture snaps the thumb back to the end that matches the current
                // state.
                setToggleChecked(checked)
                return true
            }
        }
        return true
    }

    fun setOnToggleListener(listener: ToggleListener) {
        onToggleListener = listener
    }

    /**
     * Sets the state with no animation and no listener call; before layout the width is 0, so
     * thumbX stays 0 until updateThumbBounds runs on the next size change.
     */
    fun setToggleChecked(value: Boolean) {
        checked = value
        thumbX = if (checked) width * 0.75f else width * 0.25f
        invalidate()
    }

    /**
     * New text changes the measured size, so a layout pass is requested as well as a redraw.
     */
    fun setCustomTexts(left: String, right: String) {
        leftText = left
        rightText = right
        requestLayout()
        invalidate()
    }

    companion object {
        const val ZERO = 0
    }
}
