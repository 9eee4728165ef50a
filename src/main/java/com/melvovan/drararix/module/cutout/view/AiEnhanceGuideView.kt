/*
 * Draws a one-time coach-mark overlay that darkens the screen, leaves a round hole over a target
 * view, and points at it with a ring, an arrow, a guide text and star decorations. setTargetView
 * adds the overlay to the activity's decor view and waits for a global layout. onGlobalLayout then
 * records the target's centre and hole radius in window coordinates and triggers a redraw. onDraw
 * draws nothing until both steps have happened. Any touch is consumed, and lifting a finger
 * removes the overlay.
 */
package com.melvovan.drararix.module.cutout.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.createBitmap
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.toColorInt
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.lib.base.R as BaseR
import kotlin.math.max
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AiEnhanceGuideView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Coroutines in this scope run on the main thread, so the geometry they write is read by
     * onDraw on the same thread.
     */
    private val scope = MainScope()

    private var backgroundBitmap: Bitmap? = null
    private var targetView: View? = null
    /**
     * Centre of the target in window coordinates, which match this view's coordinates because the
     * view fills the decor view.
     */
    private var targetCenter = PointF()
    /**
     * Set from the target's width at the single layout callback; onDraw bails out while it is
     * false.
     */
    private var targetLaidOut = false
    private var guideRadius: Float = 0f
    /**
     * Half of 8dp plus rounding; at density 3 this is 12.5px.
     */
    private var strokeWidth = 8f * Resources.getSystem().displayMetrics.density / 2 + 0.5f
    private var strokeColor = "#B8FFFFFF".toColorInt()

    private val canvasRect = Rect()
    private val starRect = RectF()

    /**
     * Created once, with the view's size at the first draw, and reused every frame as an offscreen
     * layer.
     */
    private val canvasBitmap: Bitmap by lazy {
        createBitmap(width, height)
    }

    private val arrowBitmap: Bitmap? by lazy {
        AppCompatResources.getDrawable(context, R.drawable.cutout_ic_ai_enhance_arrow)?.toBitmap()
    }

    private val starBitmap: Bitmap? by lazy {
        AppCompatResources.getDrawable(context, R.drawable.cutout_ic_star_big)?.toBitmap()
    }

    private val bgPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
        }
    }

    private val strokePaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            color = strokeColor
            strokeWidth = strokeWidth
            style = Paint.Style.STROKE
        }
    }

    private val textPaint: TextPaint by lazy {
        TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            textSize = 16f * Resources.getSystem().displayMetrics.density + 0.5f
            color = Color.WHITE
            style = Paint.Style.FILL
        }
    }

    private val bitmapPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        val density = Resources.getSystem().displayMetrics.density
        val target = targetView ?: return
        if (!targetLaidOut) return

        // The layer is reused, so the last frame's pixels must be wiped before drawing again.
        canvasBitmap.eraseColor(Color.TRANSPARENT)
        val bitmapCanvas = Canvas(canvasBitmap)
        canvasRect.set(0, 0, width, height)

        // The end of the previous frame leaves CLEAR mode and alpha 172 on this paint, so both are
        // reset before the background is drawn.
        bgPaint.xfermode = null
        bgPaint.alpha = 255
        backgroundBitmap?.let {
            bitmapCanvas.drawBitmap(it, null, canvasRect, bgPaint)
        }
        // Punch a transparent hole over the target view
        bgPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        bitmapCanvas.drawCircle(targetCenter.x, targetCenter.y, guideRadius, bgPaint)
        // Because the hole was cleared inside the separate bitmap, CLEAR only affects that layer
        // and not what lies under the overlay.
        canvas.drawBitmap(canvasBitmap, null, canvasRect, bitmapPaint)

        strokePaint.color = strokeColor
        strokePaint.strokeWidth = strokeWidth
        strokePaint.style = Paint.Style.STROKE
        // Adding half the stroke puts the ring's inner edge on the hole's edge.
        canvas.drawCircle(
            targetCenter.x, targetCenter.y, guideRadius + strokeWidth / 2f, strokePaint
        )
        val targetRadius = max(target.width, target.height) / 2f
        val arrowPadding = 0.5f + 8f * density

        // For a 120x96px target at density 3, the target radius is 60 and the padding is 24.5, so
        // the offset is 35.5. The arrow's bottom-centre then sits 35.5px left of and above the
        // hole centre.
        val arrowOffset = targetRadius - arrowPadding
        arrowBitmap?.let { arrowBitmap ->
            val arrowStartX = targetCenter.x - arrowOffset - arrowBitmap.width / 2
            val arrowStartY = targetCenter.y - arrowOffset - arrowBitmap.height
            canvas.drawBitmap(arrowBitmap, arrowStartX, arrowStartY, textPaint)

            // Integer math: a 1080px-wide view gives a 720px text box.
            val textMaxWidth = width * 2 / 3

            val text = context.getString(BaseR.string.key_ai_enhance_guide)
            // Both branches build the same layout: centred lines, 8px added spacing and a
            // multiplier of 1.
            val staticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StaticLayout.Builder.obtain(text, 0, text.length, textPaint, textMaxWidth)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER).setLineSpacing(
                        8f, 1f
                    ).build()
            } else {
                StaticLayout(
                    text,
                    textPaint,
                    textMaxWidth,
                    Layout.Alignment.ALIGN_CENTER,
                    1.0f,
                    8f,
                    true
                )
            }

            val textOffsetY = 10f * density + 0.5f

            // Center the text above the arrow, but keep it off the left edge
            val textStartX = run {
                // The layout's width is the full box width, not the width of the longest line.
                // With a 720px box the text starts 360px left of the arrow's middle, and it is
                // clamped to 16dp (48.5px at density 3).
                var startX = arrowStartX + arrowBitmap.width / 2f - staticLayout.width / 2f
                val minStartX = 16f * density + 0.5f
                if (startX < minStartX) {
                    startX = minStartX
                }
                startX
            }
            // The bottom of the text block ends 10dp above the top of the arrow.
            val textStartY = arrowStartY - staticLayout.height - textOffsetY
            canvas.save()
            canvas.translate(textStartX, textStartY)
            staticLayout.draw(canvas)
            canvas.restore()
            starBitmap?.let { starBitmap ->
                bgPaint.xfermode = null

                // At density 3 these are 27px and 39px, because the extra 0.5 rounds before
                // truncation.
                val leftSize = (9f * density + 0.5f).toInt()
                val rightSize = (13f * density + 0.5f).toInt()

                bgPaint.alpha = 172
                val leftTargetRect = starRect.apply {
                    // A small star 16dp left of the text start, bottom-aligned with the text's
                    // last line.
                    left = textStartX - 16f * density - 0.5f
                    top = textStartY + staticLayout.height - leftSize
                    right = left + leftSize
                    bottom = top + leftSize
                }
                canvas.drawBitmap(starBitmap, null, leftTargetRect, bgPaint)

                bgPaint.alpha = 255
                val rightTargetRect = starRect.apply {
                    left = textStartX + staticLayout.width + 10f * density + 0.5f
                    // The large star rises above the text box but hangs 4dp down into it.
                    top = textStartY - rightSize + 4f * density + 0.5f
                    right = left + rightSize
                    bottom = top + rightSize
                }
                canvas.drawBitmap(starBitmap, null, rightTargetRect, bgPaint)

                val rightBottomTargetRect = starRect.apply {
                    // Mirrors the arrow offset to the right of the centre, then moves past the
                    // stroke and 8dp more.
                    left = targetCenter.x + arrowOffset + strokeWidth + 8f * density + 0.5f
                    top = targetCenter.y - arrowOffset - rightSize - 4f * density - 0.5f
                    right = left + rightSize
                    bottom = top + rightSize
                }
                canvas.drawBitmap(starBitmap, null, rightBottomTargetRect, bgPaint)

                bgPaint.alpha = 172
                // Same RectF instance: right and bottom still hold the previous star's values here
                val rightBottomTargetRect2 = starRect.apply {
                    // This star starts at the previous star's bottom-right corner, 2dp lower.
                    left = rightBottomTargetRect.right
                    top = rightBottomTargetRect.bottom + 2f * density + 0.5f
                    right = left + leftSize
                    bottom = top + leftSize
                }
                canvas.drawBitmap(starBitmap, null, rightBottomTargetRect2, bgPaint)
            }
        }
    }

    override fun onGlobalLayout() {
        val target = targetView ?: return
        // The listener is removed on the first callback, so the geometry is measured only once.
        target.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        targetLaidOut = target.width > 0
        // The launch is dispatched to the main thread later, rather than run inside the layout
        // callback.
        scope.launch {
            val location = IntArray(2)
            targetView?.let {
                it.getLocationInWindow(location)
                val radius = it.width.toFloat() / 2
                targetCenter.set(
                    location[0] + radius, location[1].toFloat() + it.height.toFloat() / 2
                )
                // The hole radius is half the larger side plus 8dp. For a 120x96px target at
                // density 3 this gives 60 + 24.5 = 84.5.
                guideRadius = max(radius, it.height.toFloat() / 2) + 8f * Resources.getSystem().displayMetrics.density + 0.5f
            }
            invalidate()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every touch is swallowed by returning true, so views under the overlay receive none.
        // Only a lift ends the guide.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP -> {
                // The listener is removed here too, in case the layout callback never fired before
                // dismissal.
                targetView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                (context as Activity).window.decorView.let {
                    (it as FrameLayout).removeView(this)
                }
            }
        }
        return true
    }

    /**
     * Call only once, from an Activity context whose decor view is a FrameLayout. Otherwise the
     * casts throw, and a second call adds a view that already has a parent.
     */
    fun setTargetView(targetView: View) {
        this.targetView = targetView
        targetView.viewTreeObserver.addOnGlobalLayoutListener(this)
        (context as Activity).window.decorView.let {
            (it as FrameLayout).addView(this)
        }
    }
}
