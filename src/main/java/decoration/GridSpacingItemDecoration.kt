/*
 * Sets item offsets so that grid cells share the spacing evenly across spanCount columns. With
 * includeEdge, the outer edges and the top of the first row also get the full spacing. Without it,
 * spacing appears only between columns and above each row after the first.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.file.ScreenUtils

class GridSpacingItemDecoration(
    private val spanCount: Int = 4,
    private val spacing: Int = ScreenUtils.dpToPx(5f),
    private val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount

        if (includeEdge) {
            // Left and right spacing
            outRect.left = spacing - column * spacing / spanCount
            // With spanCount 4 and spacing 10, column 1 gets left 10 - 10/4 = 8 and right 20/4 =
            // 5.
            outRect.right = (column + 1) * spacing / spanCount

            // Top spacing for first row
            if (position < spanCount) {
                outRect.top = spacing
            }
            // Bottom spacing for all items
            outRect.bottom = spacing
        } else {
            // With spanCount 4 and spacing 10, column 1 gets left 10/4 = 2 and right 10 - 20/4 =
            // 5, so neighbouring gaps add up to the spacing.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }
}
