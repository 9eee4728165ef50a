/*
 * Emits Unit on the activity's uiEvents for each onScrolled call, whatever dx and dy are, even
 * both zero; tryEmit's result is ignored.
 */
package app.templates.handlers

import androidx.recyclerview.widget.RecyclerView
import com.melvovan.drararix.module.main.ui.main.ui.NewTemplateListActivity

class NewTemplateScrollListener(private val activity: NewTemplateListActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        activity.uiEvents.tryEmit(Unit)
    }
}
