/*
 * RecyclerView decoration for HomeStickyAdapter lists. It measures how far adapter item 0 has
 * scrolled toward the bottom edge of MainActivity's top layout, reports that as a 0–1 progress
 * through the ScrollListener, and paints a detached copy of item 0 pinned at that edge. onDrawOver
 * works out the state on every frame, ensureHeaderView builds the copy once, and drawHeader paints
 * it shifted down. Fields keep state across frames so that callbacks fire only on change. When the
 * context is not MainActivity, the edge is 0.
 */
package decor

import android.content.Context
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.home.adapter.HomeStickyAdapter
import com.melvovan.drararix.module.main.R
import com.melvovan.drararix.module.main.ui.main.MainActivity
import decoration.ScrollListener
import kotlin.math.abs

class ScrollableMenuDecoration(
    private val context: Context?,
    private val callback: ScrollListener?
) : RecyclerView.ItemDecoration() {
    /**
     * Top of item 0 the first time it is seen at position 0, used as the start of the progress
     * range; it is never reset afterwards.
     */
    private var savedTop = 0f
    private var hasSavedTop = false
    private var isHeaderPinned = false
    private var headerView: View? = null
    /**
     * Starts at -1 so the first fraction computed always differs by more than the threshold and
     * gets reported.
     */
    private var lastFraction = -1f

    private fun ensureHeaderView(parent: RecyclerView, adapter: HomeStickyAdapter) {
        // The copy is built and measured once, so a later change in the parent's width does not
        // re-measure it.
        if (headerView == null) {
            val holder = adapter.onCreateViewHolder(parent, 0)
            adapter.onBindViewHolder(holder, 0)
            headerView = holder.itemView
            val w = View.MeasureSpec.makeMeasureSpec(
                parent.width,
                View.MeasureSpec.EXACTLY
            )
            // An UNSPECIFIED height lets the header take its natural height at the parent's exact
            // width.
            val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            headerView?.measure(w, h)
            headerView?.layout(
                0,
                0,
                parent.width,
                headerView?.measuredHeight ?: 0
            )
        }
    }

    private fun drawHeader(canvas: Canvas, top: Float) {
        val view = headerView ?: return

        val itemView = view.findViewById<View>(R.id.scrollableMenuLayout)
        // Both callers pass the top layout's height as top, so this check holds whenever the
        // header is drawn.
        if (itemView != null) {
            val topHeight = if (context is MainActivity) {
                val binding = context.binding
                binding.topLayout.height
            } else {
                0
            }
            if (top <= topHeight.toFloat()) {
                itemView.background = callback?.createDefaultCornerDrawable()
            }
        }

        // Restoring to the saved count in finally keeps the translation from affecting later
        // drawing, even if draw throws.
        val save = canvas.save()
        canvas.translate(0f, top)
        try {
            view.draw(canvas)
        } finally {
            canvas.restoreToCount(save)
        }
    }

    private fun updateFraction(fraction: Float) {
        // Changes of 0.001 or less are dropped, so repeated frames at the same scroll do not call
        // the listener again.
        if (abs(fraction - lastFraction) > 0.001f) {
            lastFraction = fraction
            callback?.onScrollProgress(fraction)
        }
    }

    // Draws the first item as a sticky header once it scrolls under the top layout
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val adapter = parent.adapter as? HomeStickyAdapter
        if (adapter == null || adapter.itemCount == 0) {
            return
        }

        val firstVisibleChild = parent.getChildAt(0) ?: return
        // A child without an adapter position (-1) matches neither branch below, so nothing is
        // drawn and no state changes.
        val firstVisiblePos = parent.getChildAdapterPosition(firstVisibleChild)
        val headerHeight = if (context is MainActivity) {
            val binding = context.binding
            binding.topLayout.height
        } else {
            0
        }

        when {
            firstVisiblePos == 0 -> {
                val currentTop = firstVisibleChild.top.toFloat()
                if (!hasSavedTop) {
                    savedTop = currentTop
                    hasSavedTop = true
                }
                val target = headerHeight.toFloat()
                // If item 0 first appeared already at the edge, the range is empty and the
                // progress stays 0.
                if (!hasSavedTop || savedTop == target) {
                    updateFraction(0f)
                } else {
                    // Example: savedTop 300, target 100, currentTop 200 gives delta 100 and total
                    // 200, so the fraction is 0.5.
                    val delta = savedTop - currentTop
                    val total = savedTop - target
                    if (total <= 0f || delta <= 0f) {
                        updateFraction(0f)
                    } else if (delta >= total) {
                        updateFraction(1f)
                    } else {
                        updateFraction(delta / total)
                    }
                }

                // The header is pinned once item 0's top reaches the edge, and unpinned when it
                // moves back below it.
                if (currentTop <= target) {
                    ensureHeaderView(parent, adapter)
                    drawHeader(canvas, target)
                    if (!isHeaderPinned) {
                        isHeaderPinned = true
                        callback?.onStickyHeaderVisible(true)
                    }
                } else {
                    if (isHeaderPinned) {
                        isHeaderPinned = false
                        callback?.onStickyHeaderVisible(false)
                    }
                }
            }

            // Item 0 has scrolled fully off, so progress is complete and the header stays pinned.
            firstVisiblePos > 0 -> {
                updateFraction(1f)
                ensureHeaderView(parent, adapter)
                drawHeader(canvas, headerHeight.toFloat())
                if (!isHeaderPinned) {
                    isHeaderPinned = true
                    callback?.onStickyHeaderVisible(true)
                }
            }
        }
    }
}
