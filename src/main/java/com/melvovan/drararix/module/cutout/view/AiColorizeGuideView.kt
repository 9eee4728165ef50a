/*
 * Shows a one-time coach mark that dims the whole window except for a circular hole over a target
 * view, and adds a ring, an arrow, a guide text and star accents. setTargetView registers a
 * global-layout listener on the target and attaches this view to the activity's decor view. The
 * first layout then computes the hole's center and radius and builds the dim backdrop off the main
 * thread. onDraw paints only once a target exists and that target has a laid-out width; it
 * composes the backdrop and hole in an offscreen bitmap, then draws the decorations directly.
 * Releasing a touch detaches the view.
 */
package com.melvovan.drararix.module.cutout.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.core.graphics.drawable.toBitmap

import com.melvovan.drararix.lib.base.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.math.max

class AiColorizeGuideView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr), ViewTreeObserver.OnGlobalLayoutListener {

    private var targetView: View? = null
    /**
     * View-sized scratch bitmap reused every frame. The hole is cleared here rather than on the
     * view canvas, so CLEAR removes only the dim layer and the window content shows through.
     */
    private val canvasBitmap: Bitmap by lazy {
        // Sized from the view's width and height at first access, which happens in onDraw after
        // layout; it is not recreated if the view later changes size.
        createBitmap(width, height)
    }
    private val rect = Rect()
    private val rectF = RectF()
    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true

            xfermode = null
        }
    }
    private val bgPaint by lazy {
        Paint().apply {
            isAntiAlias = true
        }
    }
    private val bitmapPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
            isDither = true
        }
    }
    private val textPaint by lazy {
        TextPaint().apply {
            isAntiAlias = true
            isDither = true
            isFilterBitmap = true
            textSize = 16.dp
            color = Color.WHITE
        }
    }
    /**
     * Set once in onGlobalLayout; onDraw draws nothing while it is false, so a target with zero
     * width never gets a hole.
     */
    private var targetHasWidth = false
    private var circleRadius = 0f
    private val strokeWidth = 4.dp
    private val strokeColor = Color.parseColor("#B8FFFFFF")
    private val center = PointF()
    /**
     * Main-thread scope for the backdrop preparation; only the bitmap fill switches to the Default
     * dispatcher.
     */
    private val scope = MainScope()
    private var backgroundBitmap: Bitmap? = null

    /**
     * A decode failure yields null and onDraw then skips the stars; a null arrow likewise skips
     * the arrow, the text and the stars.
     */
    private val starBitmap: Bitmap? by lazy {
        try {
            BitmapFactory.decodeResource(context.resources, R.drawable.lib_base_ic_enhance_star)
        } catch (e: Exception) {
            null
        }
    }
    private val guideArrowBitmap: Bitmap? by lazy {
        try {
            ContextCompat.getDrawable(context, R.drawable.vector_ic_colorize_guide_arrow)?.toBitmap()
        } catch (e: Exception) {
            null
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        if (targetView != null && targetHasWidth) {
            val bitmap = canvasBitmap.apply { eraseColor(Color.TRANSPARENT) }
            val tempCanvas = Canvas(bitmap)

            val width = this.width
            val height = this.height
            rect.set(0, 0, width, height)
            // bgPaint is shared across passes, and the previous frame leaves it with CLEAR and
            // possibly alpha 172 from the stars, so both are reset before the backdrop is drawn.
            bgPaint.xfermode = null
            bgPaint.alpha = 255
            backgroundBitmap?.let {
                // The backdrop is screen-sized and scaled into the view rect; until it arrives,
                // only the hole and decorations appear over a transparent layer.
                tempCanvas.drawBitmap(it, null, rect, bgPaint)
            }
            // CLEAR zeroes the pixels inside the circle in the offscreen bitmap, which leaves a
            // transparent hole in the dim layer when it is copied to the view canvas.
            bgPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            tempCanvas.drawCircle(center.x, center.y, circleRadius, bgPaint)
            canvas.drawBitmap(bitmap, null, rect, bitmapPaint)
            paint.color = strokeColor
            paint.strokeWidth = strokeWidth
            paint.style = Paint.Style.STROKE
            // The radius grows by half the stroke so the ring's inner edge meets the hole edge:
            // with r 50 and a 4.dp stroke of 8.5 px at density 2, the ring spans radius 50 to
            // 58.5.
            canvas.drawCircle(center.x, center.y, circleRadius + strokeWidth / 2, paint)
            // The arrow's horizontal center lands 8.dp right of the circle's rightmost point, and
            // its bottom edge sits on the circle's top.
            guideArrowBitmap?.let { arrowBitmap ->
                val arrowLeft = center.x + circleRadius - arrowBitmap.width / 2f + 8.dp
                val arrowTop = center.y - circleRadius - arrowBitmap.height

                canvas.drawBitmap(arrowBitmap, arrowLeft, arrowTop, textPaint)
                val text = context.getString(R.string.key_colorize_guide)
                // The text wraps at two thirds of the view width, so a 720 px wide view gives 480
                // px lines, centered within that box.
                val textWidth = width * 2 / 3
                val staticLayout = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, textWidth)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .setLineSpacing(8f, 1f)
                    .build()
                canvas.save()
                // Centers the text block on the arrow's vertical axis.
                var x = arrowLeft + arrowBitmap.width / 2f - staticLayout.width / 2f
                // 检查左侧
                if (x < 24.dp) {
                    x = 24.dp
                }
                // The block's bottom ends 10.dp above the arrow's top.
                val y = arrowTop - staticLayout.height - 10.dp
                canvas.translate(x, y)
                staticLayout.draw(canvas)
                canvas.restore()
                starBitmap?.let {
                    bgPaint.xfermode = null

                    // Two stars flank the text: a 9.dp one at alpha 172 left of its bottom line
                    // and a 13.dp one at full alpha right of its top; two more sit right of the
                    // circle below the arrow.
                    val rightStarSize = 9.dp.toInt()
                    val leftStarSize = 13.dp.toInt()
                    bgPaint.alpha = 172
                    rectF.set(
                        x - 16.dp,
                        y + staticLayout.height - rightStarSize,
                        x - 16.dp + rightStarSize,
                        y + staticLayout.height - rightStarSize + rightStarSize
                    )
                    canvas.drawBitmap(it, null, rectF, bgPaint)

                    bgPaint.alpha = 255
                    rectF.set(
                        x + staticLayout.width + 10.dp,
                        y + 4.dp,
                        x + staticLayout.width + 10.dp + leftStarSize,
                        y + 4.dp + leftStarSize
                    )
                    canvas.drawBitmap(it, null, rectF, bgPaint)


                    // This pair is anchored 16.dp right of the circle and 20.dp below the arrow's
                    // bottom; the smaller star is offset diagonally by the larger one's size, plus
                    // 2.dp vertically.
                    val centerRight = center.x + circleRadius + 16.dp
                    val centerBottom = arrowTop + arrowBitmap.height + 20.dp
                    rectF.set(
                        centerRight,
                        centerBottom,
                        centerRight + leftStarSize,
                        centerBottom + leftStarSize
                    )
                    canvas.drawBitmap(it, null, rectF, bgPaint)
                    bgPaint.alpha = 172
                    rectF.set(
                        centerRight + leftStarSize,
                        centerBottom + leftStarSize + 2.dp,
                        centerRight + leftStarSize + rightStarSize,
                        centerBottom + leftStarSize + 2.dp + rightStarSize
                    )
                    canvas.drawBitmap(it, null, rectF, bgPaint)
                }
            }
        }
    }

    override fun onGlobalLayout() {
        val view = targetView ?: return
        // Removing the listener first makes this run only once per setTargetView, even though the
        // coroutine below finishes later.
        view.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        targetHasWidth = (targetView?.width ?: 0) > 0
        scope.launch {
            centerToolViewPosition {
                // Stores the backdrop and requests a redraw; the callback runs in the main scope
                // after withContext returns.
                backgroundBitmap = it
                invalidate()
            }
        }
    }

    /**
     * Places the highlight circle over the target view and prepares the backdrop bitmap.
     */
    private suspend fun centerToolViewPosition(onBackgroundReady: (Bitmap?) -> Unit) {
        val view = targetView ?: return
        val location = IntArray(2)
        // Window coordinates serve as drawing coordinates because this view is added to the decor
        // view.
        view.getLocationInWindow(location)
        center.set(location[0] + view.width / 2f, location[1] + view.height / 2f)
        // The hole follows the larger dimension: a 120x80 target gives radius 60, so the circle
        // spans the full width and extends beyond the height.
        circleRadius = max(view.width, view.height) / 2f
        val background = withContext(Dispatchers.Default) {
            // Sized to the display metrics rather than to this view and filled with translucent
            // black; onDraw scales it into the view rect.
            createBitmap(
                Resources.getSystem().displayMetrics.widthPixels,
                Resources.getSystem().displayMetrics.heightPixels
            ).apply { eraseColor(Color.parseColor("#99000000")) }
        }
        onBackgroundReady(background)
    }

    fun setTargetView(targetView: View) {
        this.targetView = targetView
        // The listener must be in place before the target's next layout pass, which supplies its
        // size and position.
        targetView.viewTreeObserver.addOnGlobalLayoutListener(this)
        (context as Activity).window.decorView.let {
            it as FrameLayout
            it.addView(this)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Masking drops the pointer-index bits from the action before comparing.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP -> {
                // Releasing anywhere dismisses the guide; the listener is removed again in case
                // layout never fired.
                targetView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                val parent = (context as Activity).window.decorView
                (parent as FrameLayout).removeView(this)
            }
        }
        // Consuming every event keeps touches from reaching the UI underneath while the guide is
        // shown.
        return true
    }
}

/**
 * Adds 0.5 without rounding: at density 3, 8.dp is 24.5 px.
 */
private val Int.dp: Float
    get() = Resources.getSystem().displayMetrics.density * this + 0.5f
