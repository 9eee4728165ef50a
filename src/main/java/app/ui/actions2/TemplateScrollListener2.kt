/*
 * Filters grid scroll events through the activity's isAigcPending flag. Scrolling forwards to
 * eventChannel only while the flag is clear, and the flag is cleared again once scrolling stops.
 */
package app.ui.actions2

import androidx.recyclerview.widget.RecyclerView
import com.melvovan.drararix.module.main.ui.main.ui.TemplateListActivity

class TemplateScrollListener2(
    private val activity: TemplateListActivity
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            activity.isAigcPending = false
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!activity.isAigcPending) {
            // Called for each scroll step, so it can fire many times during one gesture.
            activity.eventChannel.c(Unit)
        }
    }
}
