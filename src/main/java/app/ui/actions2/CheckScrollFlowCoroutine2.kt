/*
 * Works out which category tab matches the template at the top of the staggered grid and emits its
 * position to a flow. The activity's templateType chooses which of its two template adapters is
 * read.
 */
package app.ui.actions2

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.main.export.TaltaLixTemplate
import com.melvovan.drararix.module.main.databinding.ActivityTemplateListBinding
import com.melvovan.drararix.module.main.export.data.CutoutTemplate
import com.melvovan.drararix.module.main.ui.main.ui.TemplateListActivity
import java.util.NoSuchElementException
import kotlinx.coroutines.flow.FlowCollector

class CheckScrollFlowCoroutine2(private val activity: TemplateListActivity) {

    suspend fun invoke(flowCollector: FlowCollector<Int?>) {
        // Both casts throw if the binding or layout manager has another type.
        val staggeredGridLayoutManager = (activity.binding as ActivityTemplateListBinding).templateRecycler.layoutManager as StaggeredGridLayoutManager
        // Largest first visible position across all spans
        val max = staggeredGridLayoutManager.findFirstVisibleItemPositions(null).maxOrNull() ?: throw NoSuchElementException("Array is empty.")
        var categoryId = -1
        if (activity.templateType == 1) {
            // The item is read with getOrNull, so an out-of-range index or a non-matching item
            // gives -1. Example: first visible positions [4, 5] give 5, and an item there with
            // categoryId 12 looks up category 12.
            categoryId = (activity.templateAdapter.items.getOrNull(max) as CutoutTemplate?)?.let {
                it.categoryId
            } ?: -1
        } else {
            categoryId = (activity.altTemplateAdapter.items.getOrNull(max) as TaltaLixTemplate?)?.let {
                it.categoryId
            } ?: categoryId
        }
        // Nothing is emitted when the id has no position in the category adapter.
        val positionById = activity.categoryAdapter.getPositionById(categoryId)
        if (positionById != -1) {
            flowCollector.emit(positionById)
        }
    }
}
