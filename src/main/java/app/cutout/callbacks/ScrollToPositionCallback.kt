/*
 * For type 0 it ends AI generation in CutoutActivity, recomputing whether the transform view holds
 * an AI layer and then redrawing it. For other types it scrolls the category list of
 * TemplateListActivity to the given position, then scrolls its template grid to the item with the
 * given id.
 */
package app.cutout.callbacks

import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.main.ui.main.ui.TemplateListActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Callback for handling templates scrolling.
 */
class ScrollToPositionCallback(private val activity: BaseActivity<*>, private val type: Int) : (Any?, Any?) -> Unit {
    override fun invoke(data1: Any?, data2: Any?) {
        when (type) {
            0 -> {
                val target = activity as CutoutActivity
                // Both arguments are cast only to check their types, and neither value is used.
                val isGenerating = data1 as Int
                data2 as Boolean
                target.aiGenerating = false
                target.binding.transformView.apply {
                    hasAiGenerated = hasAiGeneratedLayer()
                    invalidate()
                }
                target.refreshAiState()
            }

            else -> {
                val target = activity as TemplateListActivity
                val templateId = data1 as String
                val positionToScroll = data2 as Int
                val immutablePos = positionToScroll

                val smoothScroller = target.centerSmoothScrollerHolder.value
                // The target position is set before startSmoothScroll, and the layout manager cast
                // throws if the category recycler is not linear.
                smoothScroller.targetPosition = immutablePos
                (target.binding.categoryRecycler.layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)

                // Category type 1 searches template ids, and any other type searches AI item ids.
                val position = if (target.categoryType == 1)
                    target.templateAdapter.items.indexOfFirst { it.templateId == templateId }
                else target.aiAdapter.items.indexOfFirst { it.id == templateId }

                // When the id is missing, the category scroll has already started, but the grid
                // does not move and isScrollingToTarget is left unchanged.
                if (position == -1) {
                    return
                }

                target.isScrollingToTarget = true
                val scroller = target.scrollerHolder.value
                scroller.targetPosition = position
                (target.binding.templateRecycler.layoutManager as StaggeredGridLayoutManager)
                    .startSmoothScroll(scroller)
            }
        }
    }
}
