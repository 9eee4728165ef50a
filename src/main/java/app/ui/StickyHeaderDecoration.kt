/*
 * Draws a pinned copy of the adapter's first item over a RecyclerView once that item scrolls up to
 * the height of the activity's top layout, and reports scroll progress to a MenuCallback.
 * onDrawOver runs on every frame, works out a 0 to 1 offset from the first item's position and
 * passes it through updateOffset, which drops changes of 0.001 or less. The header view is built
 * once by prepareHeader and reused by drawHeader. headerShown makes setHeaderVisible fire only
 * when visibility actually changes.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.home.adapter.HomeStickyAdapter
import com.melvovan.drararix.module.main.R
import com.melvovan.drararix.module.main.databinding.ActivityMainBinding
import com.melvovan.drararix.module.main.ui.main.MainActivity
import kotlin.math.abs

class StickyHeaderDecoration(
    val context: Context?,
    val listener: MenuCallback?
) : RecyclerView.ItemDecoration() {

    /**
     * Built lazily from view type 0 bound at position 0; nothing here resets it, so it keeps the
     * content bound on first use.
     */
    var headerView: View? = null
    /**
     * Top of item 0 recorded the first frame it is child 0; it is the start of the offset range.
     */
    var initialTop = 0f
    var hasInitialTop = false
    var headerShown = false
    /**
     * Starts at -1 so the first computed offset, always between 0 and 1, differs enough to be
     * sent.
     */
    var lastOffset: Float = -1f

    /**
     * Measures at the parent's exact width with unbounded height, then lays out at the origin so
     * draw has a size; a parent of zero width at first call leaves the header zero wide.
     */
    fun prepareHeader(parent: RecyclerView, adapter: HomeStickyAdapter) {
        if (headerView == null) {
            val viewHolder = adapter.onCreateViewHolder(parent, 0)
            adapter.onBindViewHolder(viewHolder, 0)
            headerView = viewHolder.itemView

            val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            headerView?.measure(widthSpec, heightSpec)
            headerView?.layout(0, 0, parent.width, headerView?.measuredHeight ?: 0)
        }
    }

    /**
     * Swaps the scrollableMenuLayout background for the listener's drawable when top is at or
     * above the top layout height; without a MainActivity context that limit is 0.
     */
    fun drawHeader(canvas: Canvas, top: Float) {
        val view = headerView ?: return

        val contentView = view.findViewById<View>(R.id.scrollableMenuLayout)
        if (contentView != null) {
            val binding = (context as? MainActivity)?.getBinding() as? ActivityMainBinding
            if (top <= (binding?.topLayout?.height ?: 0)) {
                contentView.background = listener?.getBackgroundDrawable()
            }
        }

        // Save and restore keep the translation from leaking into later drawing, even if draw
        // throws.
        val saveCount = canvas.save()
        canvas.translate(0f, top)
        try {
            view.draw(canvas)
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    fun updateOffset(offset: Float) {
        if (abs(offset - lastOffset) > 0.001f) {
            lastOffset = offset
            listener?.setOffset(offset)
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val adapter = parent.adapter as? HomeStickyAdapter ?: return
        if (adapter.itemCount == 0) return

        // Child 0 is the topmost attached view, so its adapter position shows whether item 0 is
        // still on screen.
        val firstView = parent.getChildAt(0) ?: return
        val firstPosition = parent.getChildAdapterPosition(firstView)

        val topMenuHeight = (context?.let { context ->
            (context as? MainActivity)?.getBinding() as? ActivityMainBinding
        }?.topLayout?.height ?: 0).toFloat()

        // A position of -1 (RecyclerView.NO_POSITION) matches neither branch, so nothing is drawn
        // or reported that frame.
        when {
            firstPosition == 0 -> {
                val top = firstView.top.toFloat()
                if (!hasInitialTop) {
                    initialTop = top
                    hasInitialTop = true
                }

                // If item 0 starts exactly at the bar there is no range to measure, so the offset
                // stays 0.
                if (!hasInitialTop || initialTop == topMenuHeight) {
                    updateOffset(0f)
                } else {
                    // Share of the way from the initial top position up to the top bar
                    val scrollDistance = initialTop - top
                    // Example: initialTop 300, topMenuHeight 100, top 200 gives scrollDistance
                    // 100, targetDistance 200, offset 0.5; top 100 or less gives 1.
                    val targetDistance = initialTop - topMenuHeight
                    val offset = if (targetDistance <= 0 || scrollDistance <= 0) 0f else when {
                        scrollDistance >= targetDistance -> 1f
                        else -> scrollDistance / targetDistance
                    }
                    updateOffset(offset)
                }

                // Once item 0 reaches the bar's bottom edge the pinned copy is drawn there; below
                // it only visibility is switched off.
                if (top <= topMenuHeight) {
                    prepareHeader(parent, adapter)
                    drawHeader(canvas, topMenuHeight)
                    if (!headerShown) {
                        headerShown = true
                        listener?.setHeaderVisible(true)
                    }
                } else if (headerShown) {
                    headerShown = false
                    listener?.setHeaderVisible(false)
                }
            }

            // Item 0 has scrolled out of view, so progress is full and the header stays pinned.
            firstPosition > 0 -> {
                updateOffset(1f)
                prepareHeader(parent, adapter)
                drawHeader(canvas, topMenuHeight)
                if (!headerShown) {
                    headerShown = true
                    listener?.setHeaderVisible(true)
                }
            }
        }
    }
}
