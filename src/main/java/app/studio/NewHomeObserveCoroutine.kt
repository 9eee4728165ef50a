/*
 * Switches the home RecyclerView between a placeholder and the sticky adapter according to each
 * result of homeTemplatesFlow. Empty and Error fall back to the placeholder only while menuAdapter
 * holds no items. Success installs stickyAdapter, gives the same list to menuAdapter and
 * stickyAdapter, and dismisses any error view once menuAdapter has items. On Error with an empty
 * list, a HomeErrorViewHolder is created over the root view with reload and network-settings
 * actions.
 */
package app.studio

import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.module.main.databinding.FragmentNewHomeBinding
import app.main.ui.HomeErrorViewHolder
import loadstate.Result

class NewHomeObserveCoroutine(
    val outer: NewHomeFragment,
) : suspend () -> Unit {

    override suspend fun invoke() {
        outer.viewModel.homeTemplatesFlow.collect { result ->
            if (result is Result.Empty) {
                outer.errorViewHolder?.dismiss()
                if (outer.menuAdapter.items.size <= 0) {
                    (outer.binding as FragmentNewHomeBinding).unifiedRecyclerView.adapter = outer.placeholderAdapter
                }
            } else if (result is Result.Success) {
                (outer.binding as FragmentNewHomeBinding).unifiedRecyclerView.adapter = outer.stickyAdapter
                val list = result.data
                outer.menuAdapter.submitList(list)
                val stickyAdapter = outer.stickyAdapter
                stickyAdapter.data = list
                // The change range starts at position 1, so a list of 5 covers positions 1 through
                // 5.
                stickyAdapter.notifyItemRangeChanged(1, list.size)
                if (outer.menuAdapter.items.size > 0) {
                    outer.errorViewHolder?.dismiss()
                }
            } else if (result is Result.Error) {
                Logger.e("homeTemplateLoadState error: " + result.error)
                if (outer.menuAdapter.items.size <= 0) {
                    (outer.binding as FragmentNewHomeBinding).unifiedRecyclerView.adapter = outer.placeholderAdapter
                    val rootView = (outer.binding as FragmentNewHomeBinding).rootView
                    outer.errorViewHolder = HomeErrorViewHolder(
                        outer,
                        rootView,
                        { outer.reloadHomeData() },
                        { outer.openNetworkSettings() },
                    )
                }
            }
        }
    }
}
