/*
 * Shows a guide layer that is dismissed by tapping and sits directly in an Activity's decor view.
 * Touch handling counts completed taps: the first requests a redraw and the second removes the
 * view. This requires the context to be an Activity whose decor view is a FrameLayout. Bitmaps and
 * paints are lazy and are created only when first read.
 */
package com.melvovan.drararix.module.cutout.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.text.TextPaint
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.melvovan.drararix.module.cutout.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class CutoutGuideView : View, ViewTreeObserver.OnGlobalLayoutListener {
    private val startPoint = PointF()
    private val endPoint = PointF()
    private val scrollRect = Rect()
    /**
     * Full display size at four bytes per pixel, so a 1080 by 2340 screen needs about 10 MB once
     * this is first read.
     */
    private val canvasBitmap by lazy {
        Bitmap.createBitmap(
            resources.displayMetrics.widthPixels,
            resources.displayMetrics.heightPixels,
            Bitmap.Config.ARGB_8888
        )
    }

    private val bgPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    private val bitmapPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG) }

    private val textPaint by lazy { TextPaint(Paint.ANTI_ALIAS_FLAG) }

    private var clickCount = 0

    private val guideLeftArrowBitmap by lazy {
        BitmapFactory.decodeResource(context.resources, R.drawable.cutout_guide_left_arrow)
    }
    private val guideRightArrowBitmap by lazy {
        BitmapFactory.decodeResource(context.resources, R.drawable.cutout_guide_right_arrow)
    }

    private val textLeftBitmap by lazy {
        BitmapFactory.decodeResource(context.resources, R.drawable.cutout_guide_text_left)
    }

    private val textRightBitmap by lazy {
        BitmapFactory.decodeResource(context.resources, R.drawable.cutout_guide_text_right)
    }

    /**
     * With only a Context constructor, the view is created in code and cannot be inflated from
     * layout XML.
     */
    constructor(context: Context) : super(context, null, 0)

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
    }

    init {
        // MainScope uses the main dispatcher, so invalidate is posted to a later main-thread turn
        // instead of running during construction.
        MainScope().launch {
            invalidate()
        }
    }

    // The guide removes itself from the window on the second tap.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Masking drops the pointer-index bits so the comparison with ACTION_UP holds for any
        // pointer.
        val action = event.action and MotionEvent.ACTION_MASK
        when (action) {
            MotionEvent.ACTION_UP -> {
                // Pre-increment: the first ACTION_UP makes the count 1 and only redraws, and the
                // second makes it 2 and removes the view.
                if (++clickCount > 1) {
                    ((context as Activity).window.decorView as FrameLayout).removeView(this)
                    return false
                }
                invalidate()
            }
        }
        // Returning true for ACTION_DOWN keeps later events, including ACTION_UP, coming to this
        // view.
        return true
    }

    override fun onGlobalLayout() {
    }
}
