/*
 * Draws a horizontal track as a rounded rectangle, with a segment one page wide that slides along
 * it to follow a ViewPager2's scroll position. Thickness, corner radius, both colours and the page
 * count come from XML attributes. The page count can later be replaced through setPageCount, or
 * taken from the pager's adapter in setupWithViewPager. The pager callback feeds page and offset
 * into updatePosition, which rebuilds indicatorRect and redraws. bgRect follows the view size in
 * onSizeChanged. Callback registration is kept in step with window attachment, so a detached
 * indicator stops receiving scroll events.
 */
package com.melvovan.drararix.lib.base.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.melvovan.drararix.lib.base.R
import kotlin.math.min

class HorizontalPagerIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    // 4dp converted to pixels
    private var thickness = Resources.getSystem().displayMetrics.density * 4 + 0.5f
    /**
     * This is only the starting value. init overwrites it with the attribute, or with half the
     * resolved thickness, which gives fully rounded ends by default.
     */
    private var radius = thickness.div(2f)
    private var bgColor = ContextCompat.getColor(context, R.color.colorE0E0E0)
    private var indicatorColor = ContextCompat.getColor(context, R.color.color545BF6)
    private var pageCount = 1
    private var currentPage = 0
    private var pageOffset = 0f

    private val bgRect = RectF()
    private val indicatorRect = RectF()

    /**
     * The paint is built with whatever colour the field holds at first use. init assigns the
     * attribute colour afterwards, so the XML value is the one that gets drawn.
     */
    private val bgPaint by lazy {
        Paint().apply {
            color = bgColor
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    private val indicatorPaint by lazy {
        Paint().apply {
            color = indicatorColor
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    private var viewPager: ViewPager2? = null
    /**
     * onPageScrolled reports the fractional offset during drags and settles. onPageSelected snaps
     * to offset 0 on the chosen page. Both funnel into updatePosition.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            updatePosition(positionOffset, position)
        }

        override fun onPageSelected(position: Int) {
            updatePosition(0f, position)
        }
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalPagerIndicator)
        thickness = typedArray.getDimension(
            R.styleable.HorizontalPagerIndicator_hpi_thickness,
            Resources.getSystem().displayMetrics.density * 4 + 0.5f
        )
        radius = typedArray.getDimension(R.styleable.HorizontalPagerIndicator_hpi_radius, thickness / 2f)
        bgColor = typedArray.getColor(R.styleable.HorizontalPagerIndicator_hpi_bgColor, ContextCompat.getColor(context, R.color.colorEEEEF0))
        indicatorColor = typedArray.getColor(R.styleable.HorizontalPagerIndicator_hpi_indicatorColor, ContextCompat.getColor(context, R.color.colorPrimary))
        // Without the attribute the indicator assumes two pages.
        pageCount = typedArray.getInteger(R.styleable.HorizontalPagerIndicator_hpi_pageCount, DEFAULT_INDEX + 2)
        typedArray.recycle()
        bgPaint.color = bgColor
        indicatorPaint.color = indicatorColor
        // Width is still 0 here, so this returns early; the real rectangle is first computed in
        // onSizeChanged.
        updateIndicatorRect()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Unregistering first keeps a reattach from adding the callback a second time on top of
        // the one setupWithViewPager registered.
        viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        viewPager?.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRoundRect(bgRect, radius, radius, bgPaint)
        canvas.drawRoundRect(indicatorRect, radius, radius, indicatorPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width: Int
        val height: Int

        when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.EXACTLY -> width = MeasureSpec.getSize(widthMeasureSpec)
            MeasureSpec.AT_MOST -> {
                // AT_MOST takes the smaller of the offered size and the minimum width, so without
                // a background or minWidth the view measures 0 wide.
                width = min(MeasureSpec.getSize(widthMeasureSpec), suggestedMinimumWidth)
            }
            else -> width = suggestedMinimumWidth
        }

        when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.EXACTLY -> {
                height = MeasureSpec.getSize(heightMeasureSpec)
            }
            MeasureSpec.AT_MOST -> {
                // Height defaults to the thickness truncated to whole pixels; for example, density
                // 2 gives 8.5f and an 8px bar.
                height = min(MeasureSpec.getSize(heightMeasureSpec), thickness.toInt())
            }
            else -> height = thickness.toInt()
        }

        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bgRect.set(0f, 0f, w.toFloat(), h.toFloat())
        updateIndicatorRect()
    }

    /**
     * Changing the count resets the position to the first page. An equal count leaves the current
     * position untouched.
     */
    fun setPageCount(count: Int) {
        if (count != pageCount) {
            pageCount = count
            currentPage = 0
            pageOffset = 0f
            updateIndicatorRect()
            invalidate()
        }
    }

    fun setupWithViewPager(viewPager: ViewPager2) {
        this.viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        this.viewPager = viewPager
        // If the pager has no adapter yet, the previous page count stays.
        viewPager.adapter?.let { adapter ->
            setPageCount(adapter.itemCount)
        }
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    fun updatePosition(positionOffset: Float, currentPage: Int) {
        // Repeated callbacks with the same page and offset skip the rect rebuild and the redraw.
        if (currentPage == this.currentPage && positionOffset == this.pageOffset) {
            return
        }
        this.currentPage = currentPage
        this.pageOffset = positionOffset
        updateIndicatorRect()
        invalidate()
    }

    fun updateIndicatorRect() {
        if (width <= 0 || pageCount <= 0) return

        // The segment spans one page's share of the width and starts at (page + offset) pages. For
        // width 300 and 3 pages, page 1 at offset 0.5 gives left 150 and right 250. A zero page
        // count or an unmeasured view leaves the previous rect as it was.
        val pageWidth = width.toFloat() / pageCount
        val indicatorWidth = pageWidth
        val left = currentPage * pageWidth + pageOffset * pageWidth
        val right = left + indicatorWidth
        indicatorRect.set(left, 0f, right, height.toFloat())
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
