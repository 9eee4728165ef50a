/*
 * Maps each paging load-state change onto the AI history screen's loader and empty view; logged
 * in, both show only while the adapter holds no item.
 */
package app.cutout.raldera

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.user.UserManager
import app.view.anim.ViewUtils
import com.melvovan.drararix.module.cutout.ui.swap_face.AIImageHistoryActivity

/** Shows the AI history's loader and empty state from the paging load states. */
class HistoryLoadStateCallback(private val activity: AIImageHistoryActivity) : (CombinedLoadStates) -> Unit {
    override fun invoke(states: CombinedLoadStates) {
        val a = activity
        val isLoggedIn = UserManager.instance.isLoggedIn()
        // Logged out, the loader hides and the empty view shows, whatever the paging states
        // report.
        if (!isLoggedIn) { ViewUtils.showLoading(a.binding.loadingView, false); a.updateEmptyState(true) }
        else { ViewUtils.showLoading(a.binding.loadingView, states.source.refresh is LoadState.Loading &&
            a.adapter.itemCount == 0); a.updateEmptyState((states.refresh is LoadState.NotLoading || states.refresh is LoadState.Error) &&
            a.adapter.itemCount == 0) }
    }
}
