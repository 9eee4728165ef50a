package app.account.view

/**
 * Runs when the done check mark has finished drawing: the overlay goes away one second later.
 */
class DoneRefreshAction(private val controller: DoneLoadingController) : () -> Unit {
    override fun invoke() {
        // Posted on the root view so the refresh runs on the UI thread after one second.
        controller.binding.root.postDelayed(DoneOverlayRemover(controller), 1000L)
    }
}
