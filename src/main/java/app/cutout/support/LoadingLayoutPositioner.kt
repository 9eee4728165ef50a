/*
 * Posted from CutoutImageLoadingOverlay, it moves only the inner loading layout; the full-size
 * overlay root stays where it is.
 */
package app.cutout.support

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/**
 * 将加载层对齐到锚点视图的位置和高度
 */
class LoadingLayoutPositioner(private val holder: CutoutImageLoadingOverlay) : Runnable {
    override fun run() {
        val binding = holder.binding
        val rootView = holder.rootView
        val anchor = rootView.findViewById<View?>(holder.anchorId)
        // If no view with that id exists under the root, the loading layout keeps its inflated
        // position.
        if (anchor != null) {
            val anchorRect = Rect()
            anchor.getDrawingRect(anchorRect)
            // Converts the anchor's local rect to root coordinates, so the top margin becomes the
            // anchor's offset from the root's top.
            rootView.offsetDescendantRectToMyCoords(anchor, anchorRect)
            val lp = binding.loadingLayout.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = anchorRect.top
            lp.height = anchorRect.height()
            // Setting the params again requests a new layout.
            binding.loadingLayout.layoutParams = lp
        }
    }
}
