package com.melvovan.drararix.module.cutout.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.vip.VipManager
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutSize
import watermark.RemoveWatermarkActionListener
import kotlin.math.min

/**
 * The ID photo being made: the person of the server's picture (the chosen size, transparent around
 * the person) over the chosen background, in a frame of the photo's shape fitted in the view. Users
 * without the subscription see the app's watermark in its corner; a tap on it goes to listener.
 */
class EditIDPhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val frame = RectF()
    private val watermarkRect = Rect()
    private val watermark by lazy { ContextCompat.getDrawable(context, R.drawable.cutout_ic_watermark) }
    private var cutSize: CutSize? = null
    private var sourceBitmap: Bitmap? = null
    private var enhanceBitmap: Bitmap? = null
    private var showEnhanced = false
    private var shownBitmap: Bitmap? = null
    private var startColor = 0xFFFFFFFF.toInt()
    private var endColor = 0xFFFFFFFF.toInt()
    private var radialGradient = false
    private var listener: RemoveWatermarkActionListener? = null

    fun setCutSize(size: CutSize) {
        cutSize = size
        updateFrame()
        invalidate()
    }

    /**
     * The server's picture of the person; white and smooth are the beauty levels chosen while
     * it was made, and enhanced tells that it is the enhanced picture.
     */
    fun setResultBitmap(white: Int, smooth: Int, bitmap: Bitmap, enhanced: Boolean) {
        if (enhanced) enhanceBitmap = bitmap else sourceBitmap = bitmap
        setBeautyLevels(white, smooth)
    }

    /**
     * The background: startColor to endColor, from the centre outwards when radialGradient, else
     * from top to bottom (startColor alone when endColor is Int.MIN_VALUE).
     */
    fun setBackgroundColor(startColor: Int, endColor: Int, radialGradient: Boolean) {
        this.startColor = startColor
        this.endColor = endColor
        this.radialGradient = radialGradient
        invalidate()
    }

    /**
     * The whitening and smoothing levels of the beauty menu; the picture is redrawn with them.
     */
    fun setBeautyLevels(white: Int, smooth: Int) {
        beautyWhite = white
        beautySmooth = smooth
        refreshPerson()
    }

    var beautyWhite = 0
        private set

    var beautySmooth = 0
        private set

    fun getSourceBitmap(): Bitmap? = sourceBitmap

    fun getEnhanceBitmap(): Bitmap? = enhanceBitmap

    fun setEnhanceBitmap(bitmap: Bitmap) {
        enhanceBitmap = bitmap
        useEnhanceBitmap(true) {}
    }

    /**
     * Shows the enhanced picture (when there is one) or the server's own, then calls onDone.
     */
    fun useEnhanceBitmap(use: Boolean, onDone: () -> Unit) {
        showEnhanced = use && enhanceBitmap != null
        refreshPerson()
        onDone()
    }

    fun setRemoveWatermarkActionListener(listener: RemoveWatermarkActionListener) {
        this.listener = listener
    }

    /**
     * The photo at width x height: the background, the person, and the watermark when asked.
     */
    fun generateFinalIdPhoto(width: Int, height: Int, watermark: Boolean): Bitmap {
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawPhoto(Canvas(result), RectF(0f, 0f, width.toFloat(), height.toFloat()), watermark)
        return result
    }

    private fun drawPhoto(canvas: Canvas, rect: RectF, withWatermark: Boolean) {
        // An end colour of Int.MIN_VALUE marks a single-colour background.
        val endColor = if (endColor == Int.MIN_VALUE) startColor else endColor
        backgroundPaint.shader = if (radialGradient) {
            RadialGradient(
                rect.centerX(), rect.centerY(), maxOf(rect.width(), rect.height()) / 2,
                startColor, endColor, Shader.TileMode.CLAMP
            )
        } else {
            LinearGradient(rect.left, rect.top, rect.left, rect.bottom, startColor, endColor, Shader.TileMode.CLAMP)
        }
        canvas.drawRect(rect, backgroundPaint)
        shownBitmap?.let { canvas.drawBitmap(it, null, rect, bitmapPaint) }
        if (withWatermark) {
            watermark?.let {
                val side = (min(rect.width(), rect.height()) / 4).toInt()
                watermarkRect.set(rect.right.toInt() - side, rect.bottom.toInt() - side, rect.right.toInt(), rect.bottom.toInt())
                it.bounds = watermarkRect
                it.draw(canvas)
            }
        }
    }

    private fun refreshPerson() {
        val person = (if (showEnhanced) enhanceBitmap else null) ?: sourceBitmap
        shownBitmap = person?.let { beautified(it) }
        invalidate()
    }

    /**
     * The person lightened by the whitening level (0 to 100) and evened out by the smoothing level
     * (each pixel moved that part of the way towards the mean of its neighbours).
     */
    private fun beautified(person: Bitmap): Bitmap {
        if (beautyWhite <= 0 && beautySmooth <= 0) return person
        val width = person.width
        val height = person.height
        val pixels = IntArray(width * height)
        person.getPixels(pixels, 0, width, 0, 0, width, height)
        val out = IntArray(pixels.size)
        for (y in 0 until height) {
            for (x in 0 until width) {
                val c = pixels[y * width + x]
                val alpha = c ushr 24
                var r = (c shr 16) and 255
                var g = (c shr 8) and 255
                var b = c and 255
                if (beautySmooth > 0) {
                    var sr = 0
                    var sg = 0
                    var sb = 0
                    var n = 0
                    for (dy in -1..1) for (dx in -1..1) {
                        val nx = x + dx
                        val ny = y + dy
                        if (nx < 0 || ny < 0 || nx >= width || ny >= height) continue
                        val o = pixels[ny * width + nx]
                        sr += (o shr 16) and 255
                        sg += (o shr 8) and 255
                        sb += o and 255
                        n++
                    }
                    r += (sr / n - r) * beautySmooth / 100
                    g += (sg / n - g) * beautySmooth / 100
                    b += (sb / n - b) * beautySmooth / 100
                }
                r += (255 - r) * beautyWhite / 200
                g += (255 - g) * beautyWhite / 200
                b += (255 - b) * beautyWhite / 200
                out[y * width + x] = (alpha shl 24) or (r shl 16) or (g shl 8) or b
            }
        }
        return Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateFrame()
    }

    private fun updateFrame() {
        val size = cutSize
        if (size == null || size.isEmptySize() || width == 0 || height == 0) {
            frame.setEmpty()
            return
        }
        val scale = min(width * 0.8f / size.width, height * 0.8f / size.height)
        val frameWidth = size.width * scale
        val frameHeight = size.height * scale
        frame.set((width - frameWidth) / 2, (height - frameHeight) / 2, (width + frameWidth) / 2, (height + frameHeight) / 2)
    }

    override fun onDraw(canvas: Canvas) {
        if (frame.isEmpty) return
        drawPhoto(canvas, frame, !VipManager.getInstance().hasQuota(0))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && !VipManager.getInstance().hasQuota(0) &&
            watermarkRect.contains(event.x.toInt(), event.y.toInt())
        ) {
            listener?.onRemoveWatermarkClick()
            return true
        }
        return event.action == MotionEvent.ACTION_DOWN
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Sets the view's beauty levels (whitening, smoothing) from the beauty menu.
         */
        @JvmStatic
        fun updateBeautyWithDefault(view: EditIDPhotoView, white: Int, smooth: Int) {
            view.setBeautyLevels(white, smooth)
        }
    }
}
