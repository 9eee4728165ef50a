package ui.crop

/**
 * Runs once the size change has been drawn: rows that were animating to the new size go back to
 * the state they had, so a later rebind shows them at that size without animating again.
 */
class DelayedRefreshTask(private val adapter: PritaRenAdapter) : Runnable {
    override fun run() {
        for (item in adapter.items) {
            if (item.currentState == 2) {
                item.currentState = item.tempState
            }
        }
    }
}
