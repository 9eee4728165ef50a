/*
 * Sets each item's offsets from its column so that the two sides of every gap between columns add
 * up to spacing.
 */
package app.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.file.ScreenUtils

/**
 * Spaces grid items evenly; with [includeEdge] the outer edges get the same spacing too.
 */
class GridSpacingItemDecoration @JvmOverloads constructor(
    val spanCount: Int = 4,
    val spacing: Int = ScreenUtils.dp(5f),
    val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        if (includeEdge) {
            // Example with spanCount 4 and spacing 8: column 0 gets left 8 and right 2, column 1
            // left 6 and right 4, column 3 right 8, so each inner gap and both outer edges are 8.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
            return
        }
        // Same numbers without edges: column 0 gets left 0 and right 6, and column 3 gets left 6
        // and right 0.
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        if (position >= spanCount) {
            outRect.top = spacing
        }
    }
}
