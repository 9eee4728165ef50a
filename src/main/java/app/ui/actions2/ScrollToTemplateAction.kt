/*
 * Scrolls the template screen to a given template. The category bar moves smoothly to
 * categoryPosition, then the template grid moves to the first item with a matching templateId.
 */
package app.ui.actions2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.melvovan.drararix.module.main.export.data.CutoutTemplate
import com.melvovan.drararix.module.main.ui.main.ui.NewTemplateListActivity

class ScrollToTemplateAction (
    private val activity: NewTemplateListActivity
): Function2<String, Int, Unit> {

    override fun invoke(
        templateId: String,
        categoryPosition: Int
    ){
        // The shared scroller's target must be set before startSmoothScroll reuses it.
        activity.categoryScroller.value.targetPosition =
            categoryPosition

        (activity.binding.categoryRecycler.layoutManager as LinearLayoutManager)
            .startSmoothScroll(
                activity.categoryScroller.value
            )

        val index =
            activity.templateAdapter
                .items
                .indexOfFirst {
                    (it as CutoutTemplate)
                        .templateId==templateId
                }

        if (index!=-1) {
            // autoScrolling makes TemplateScrollListener skip scrollFlow emissions until the grid
            // goes idle, so this scroll does not reselect a category from the grid. With no
            // matching template, the grid stays put and the flag is left untouched.
            activity.autoScrolling=true
            activity.templateScroller.value.targetPosition =
                index
            (activity.binding.templateRecycler.layoutManager as StaggeredGridLayoutManager)
                .startSmoothScroll(
                    activity.templateScroller.value
                )
        }
    }
}
