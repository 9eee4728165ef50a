/*
 * Draws a two-label switch: a pill-shaped track, a rounded thumb centered at thumbX, and left and
 * right labels centered at one quarter and three quarters of the width. The thumb rests at 0.25 of
 * the width when unchecked and at 0.75 when checked. onSizeChanged, setToggleChecked,
 * onDetachedFromWindow and ACTION_CANCEL put it there, while touch moves and animators place it in
 * between. onMeasure sizes the thumb and the view from the larger label, so it must run before
 * onDraw uses thumbWidth and thumbHeight. From touch, checked changes only when an animation ends,
 * and the OnToggleListener is called at that point too.
 */
package com.melvovan.drararix.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.LinearInterpolator
import com.melvovan.drararix.R
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import unnamed.OnToggleListener

class DraraRixToggleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var trackColor = 0
    private var thumbColor = 0
    private var textColor = 0
    private var textSize = 0f
    private var extraWidth = 0f

    private var leftText = ""
    private var rightText = ""
    private var activeTextColor = 0
    private var checked = false

    private var verticalGap = 0f
    private var gap = 0f
    private var labelPaddingY = 0f
    private var labelPaddingX = 0f

    private var thumbX = 0f
    private var thumbWidth = 0f
    private var thumbHeight = 0f
    private var touchDownX = 0f
    private val textBounds = Rect()
    private var touchDownTime = 0L

    private var tapAnimator: ValueAnimator? = null
    private var dragAnimator: ValueAnimator? = null

    private var toggleListener: OnToggleListener? = null
    private var touchSlop = 0

    /**
     * Lazy, so it is built on first use in onMeasure or onDraw, after init has read textSize from
     * the attributes; building it any earlier would keep the zero default size.
     */
    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            textSize = this@DraraRixToggleView.textSize
            style = Paint.Style.FILL
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
    }

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        // Attributes are read by index from the DraraRixToggleView styleable, and each default
        // applies only when its attribute is absent.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DraraRixToggleView)
        trackColor = typedArray.getColor(0, Color.parseColor("#F2F3F5"))
        thumbColor = typedArray.getColor(2, Color.parseColor("#0074FF"))
        // Default sizes are dp values converted to pixels
        gap = typedArray.getDimension(5, Resources.getSystem().displayMetrics.density * 4 + 0.5f)
        verticalGap = typedArray.getDimension(12, Resources.getSystem().displayMetrics.density * 5 + 0.5f)
        labelPaddingX = typedArray.getDimension(9, Resources.getSystem().displayMetrics.density * 20 + 0.5f)
        labelPaddingY = typedArray.getDimension(11, Resources.getSystem().displayMetrics.density * 10 + 0.5f)
        textSize = typedArray.getDimension(10, Resources.getSystem().displayMetrics.density * 15 + 0.5f)
        textColor = typedArray.getColor(8, Color.parseColor("#2D2D33"))
        activeTextColor = typedArray.getColor(3, Color.WHITE)
        leftText = typedArray.getString(6) ?: "500px"
        rightText = typedArray.getString(7) ?: "HD"
        extraWidth = typedArray.getDimension(1, 0f)
        checked = typedArray.getBoolean(4, false)
        typedArray.recycle()
    }

    /**
     * Picks the final size from a parent measure spec: AT_MOST caps the desired size at the
     * parent's limit, EXACTLY takes the parent's size, and any other mode takes the desired size.
     */
    private fun resolveSize(measureSpec: Int, desiredSize: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)

        return when (mode) {
            MeasureSpec.AT_MOST -> min(size, desiredSize)
            MeasureSpec.EXACTLY -> size
            else -> desiredSize
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Listeners are removed before cancel because ValueAnimator.cancel also delivers
        // onAnimationEnd, which would otherwise commit a state and call the listener after
        // detaching; the thumb is then put back at the resting spot for checked.
        tapAnimator?.removeAllListeners()
        tapAnimator?.cancel()
        tapAnimator = null
        dragAnimator?.removeAllListeners()
        dragAnimator?.cancel()
        dragAnimator = null
        thumbX = width * if (checked) 0.75f else 0.25f
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = trackColor
        canvas.drawRoundRect(
            0f, 0f, width.toFloat(),
            height.toFloat(),
            height * 0.5f,
            height * 0.5f,
            paint
        )

        val centerY = height * 0.5f
        paint.color = thumbColor
        canvas.drawRoundRect(
            thumbX - thumbWidth / 2,
            centerY - thumbHeight / 2,
            thumbWidth / 2 + thumbX,
            thumbHeight / 2 + centerY,
            thumbHeight / 2,
            thumbHeight / 2,
            paint
        )


        val leftTextCenterX = width * 0.25f
        val rightTextCenterX = width * 0.75f
        // ascent is negative and descent is positive, so subtracting their mean from centerY puts
        // the text's visual middle on the track's middle line.
        val baseline = centerY - (paint.ascent() + paint.descent()) / 2

        // Draw left text
        paint.color = if (thumbX > width * 0.5f) textColor else activeTextColor
        val leftTextWidth = paint.measureText(leftText)
        canvas.drawText(leftText, leftTextCenterX - leftTextWidth / 2, baseline, paint)

        // Draw right text
        paint.color = if (thumbX > width * 0.5f) activeTextColor else textColor
        val rightTextWidth = paint.measureText(rightText)
        canvas.drawText(rightText, rightTextCenterX - rightTextWidth / 2, baseline, paint)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        paint.getTextBounds(leftText, 0, leftText.length, textBounds)
        val leftTextWidth = textBounds.width()
        val leftTextHeight = textBounds.height()
        paint.getTextBounds(rightText, 0, rightText.length, textBounds)
        val rightTextWidth = textBounds.width()
        val maxTextWidth = max(leftTextWidth, rightTextWidth)
        // textBounds last holds rightText's bounds, so its height is compared with leftText's.
        val maxTextHeight = max(leftTextHeight, textBounds.height())

        // Example: with labelPaddingX 20, gap 4, a widest label of 40 and extraWidth 0, the thumb
        // is 80 wide and the view is (40 + 4 + 40) × 2 = 168 wide, so each half holds a thumb plus
        // the gap; with verticalGap 5, labelPaddingY 10 and a text height of 15, the thumb is 35
        // high and the view 45.
        thumbWidth = (labelPaddingX * 2 + maxTextWidth).toFloat()
        thumbHeight = (labelPaddingY * 2 + maxTextHeight).toFloat()
        val width = ((labelPaddingX * 2 + gap + maxTextWidth) * 2 + extraWidth).roundToInt()
        val height = ((verticalGap + labelPaddingY) * 2 + maxTextHeight).roundToInt()
        setMeasuredDimension(resolveSize(widthMeasureSpec, width), resolveSize(heightMeasureSpec, height))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Width is zero until layout, so the resting thumb position can only be computed here,
        // once the real width is known.
        thumbX = w * if (checked) 0.75f else 0.25f
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every event is consumed (the method returns true), so the view keeps receiving the rest
        // of the gesture after ACTION_DOWN.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
                touchDownTime = System.currentTimeMillis()
            }

            MotionEvent.ACTION_MOVE -> {
                val moveX = event.x

                // The thumb follows the finger only after it has moved more than touchSlop from
                // the down point, and it is then clamped to the resting positions at 0.25 and 0.75
                // of the width.
                if (abs(moveX - touchDownX) > touchSlop) {
                    val startX = width * 0.25f
                    val endX = width * 0.75f

                    thumbX = when {
                        moveX < startX -> startX
                        moveX > endX -> endX
                        else -> moveX
                    }
                    invalidate()
                }
            }

            MotionEvent.ACTION_UP -> {
                // The release x is clamped to the same range as the thumb, so it can serve both as
                // the animation start and as the side used for the snap decision.
                var distance = event.x

                val startX = width * 0.25f
                val endX = width * 0.75f

                if (distance < startX) {
                    distance = startX
                }

                if (distance > endX) {
                    distance = endX
                }

                // A quick release toggles the state; a slower one snaps the thumb to the nearer side
                if (System.currentTimeMillis() - touchDownTime < 350) {
                    var touchMoveX: Float
                    // A quick release that moved beyond touchSlop animates from the release point;
                    // otherwise touchMoveX stays 0 and the animation starts at the old state's
                    // resting spot. Clamping keeps distance at or above 0.25 of the width, so it
                    // is positive whenever the width is.
                    if (abs(distance - touchDownX) > touchSlop) {
                        touchMoveX = distance
                    } else {
                        touchMoveX = 0f
                    }

                    // Cancelling fires the running animation's onAnimationEnd, which commits that
                    // animation's target state, so newChecked below is derived from the state it
                    // reached.
                    tapAnimator?.cancel()
                    val newChecked = !checked
                    var start: Float
                    if (touchMoveX > 0) {
                        start = touchMoveX
                    } else {
                        // Example: width 200, unchecked, plain tap: start 50 and end 150 over 100
                        // ms, after which checked becomes true.
                        start = if (newChecked) width * 0.25f else width * 0.75f
                    }

                    var end = if (newChecked) width * 0.75f else width * 0.25f
                    ValueAnimator.ofFloat(start, end).apply {
                        interpolator = LinearInterpolator()
                        duration = 100
                        addUpdateListener { animation ->
                            thumbX = (animation.animatedValue as Float)
                            invalidate()
                        }
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}

                            override fun onAnimationEnd(animation: Animator) {
                                tapAnimator = null
                                // checked changes and the listener is notified only here, after
                                // the thumb has arrived.
                                this@DraraRixToggleView.checked = newChecked
                                toggleListener?.onToggle(this@DraraRixToggleView, newChecked)
                            }

                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                    }.also {
                        it.start()
                        tapAnimator = it
                    }

                } else {
                    dragAnimator?.cancel()
                    ValueAnimator.ofFloat(0f, 1f).apply {
                        interpolator = LinearInterpolator()

                        // The snap goes to the nearer end, and its duration scales with the
                        // remaining distance. Example: width 200 (range 50 to 150), release at 80:
                        // dragWidth 30 and maxWidth 100 give 30 ms, the thumb moves from 80 to 50,
                        // and checked becomes false. A release exactly at 100 goes right and ends
                        // checked.
                        val dragWidth = if (distance < width * 0.5f) distance - startX
                        else endX - distance
                        val maxWidth = endX - startX
                        duration = (100 * dragWidth / maxWidth).toLong()

                        addUpdateListener { animation ->
                            val fraction = animation.animatedValue as Float
                            thumbX = if (distance < width * 0.5f) {
                                distance - (distance - startX) * fraction
                            } else {
                                distance + (endX - distance) * fraction
                            }
                            invalidate()
                        }

                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}
                            override fun onAnimationEnd(animation: Animator) {

                                dragAnimator = null
                                val lastCheck = checked
                                // The final side comes from the release point and matches the
                                // direction chosen above; the listener is called only when the
                                // state differs.
                                checked = distance >= width * 0.5f
                                if (lastCheck != checked) {
                                    toggleListener?.onToggle(this@DraraRixToggleView, checked)
                                }
                            }

                            override fun onAnimationCancel(animation: Animator) {}

                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                    }.also {
                        it.start()
                        dragAnimator = it
                    }
                }
            }

            // A cancelled gesture puts the thumb back at the resting spot of the current state
            // without calling the listener.
            MotionEvent.ACTION_CANCEL -> setToggleChecked(checked)
        }
        return true
    }

    fun setOnToggleListener(listener: OnToggleListener) {
        this.toggleListener = listener
    }

    /**
     * Sets the state and the thumb at once, with no animation and without calling the listener;
     * before layout the width is 0, so onSizeChanged repositions the thumb later.
     */
    fun setToggleChecked(isChecked: Boolean) {
        checked = isChecked
        thumbX = width * if (checked) 0.75f else 0.25f
        invalidate()
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
