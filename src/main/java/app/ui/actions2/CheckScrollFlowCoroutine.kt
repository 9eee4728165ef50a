/*
 * Keeps the category bar in step with the template grid. It takes the template at the top of the
 * grid, selects that template's category in the category adapter and emits the resulting index.
 */
package app.ui.actions2

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.melvovan.drararix.module.main.export.data.CutoutTemplate
import com.melvovan.drararix.module.main.ui.main.ui.NewTemplateListActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * function:scroll协程
 */
suspend fun FlowCollector<Int>.checkScrollFlow(
    /**
     * 当前的Activity
     */
    activity: NewTemplateListActivity
) {
    val layoutManager =
        activity.binding
            .templateRecycler
            .layoutManager as StaggeredGridLayoutManager

    // There is one position per span, and max picks the furthest; for example, spans at 4 and 5
    // give 5.
    val firstVisible =
        layoutManager
            .findFirstVisibleItemPositions(null)
            .max()

    // A miss, such as position -1 when nothing is visible, yields categoryId -1.
    val categoryId =
        (activity
            .templateAdapter
            .items
            .getOrNull(firstVisible)
                as CutoutTemplate?)
            ?.categoryId ?: -1

    val index =
        activity
            .categoryAdapter
            .value
            .setSelectedById(categoryId)

    if (index != -1) {
        emit(index)
    }
}
