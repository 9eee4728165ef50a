/*
 * Turns user scrolling of the template grid into scrollFlow signals. It also clears the
 * autoScrolling flag that programmatic scrolls set.
 */
package app.ui.actions2

import androidx.recyclerview.widget.RecyclerView
import com.melvovan.drararix.module.main.ui.main.ui.NewTemplateListActivity

/**
 * 列表滚动监听器
 */
class TemplateScrollListener(
    private val activity: NewTemplateListActivity
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        if (!activity.autoScrolling) {
            activity.scrollFlow.tryEmit(Unit)
        }
    }

    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int
    ) {
        // Only the idle state clears the flag, so a programmatic scroll suppresses emissions until
        // it fully stops.
        if (newState ==
            RecyclerView.SCROLL_STATE_IDLE) {

            activity.autoScrolling =
                false
        }
    }
}
