/*
 * Collects the membership flow and, on each true value, removes the first menu item of type 9 from
 * the menu adapter's list.
 */
package home

import kotlinx.coroutines.flow.collectLatest

class InitListenersSuspendLambda(private val thiz: HomeFragment2) : suspend () -> Unit {
    override suspend fun invoke() {
        thiz.viewModel.getMembershipFlow.collectLatest { isMember ->
            if (isMember) {
                val adapter = thiz.menuAdapter
                val items = adapter.menuItems
                // Drop the menu entry of type 9 once the flow reports true
                val index = items.indexOfFirst { it.type == 9 }
                // indexOfFirst gives -1 once no such item is left, so later true values change
                // nothing.
                if (index != -1) {
                    items.removeAt(index)
                    adapter.notifyItemRemoved(index)
                }
            }
        }
    }
}
