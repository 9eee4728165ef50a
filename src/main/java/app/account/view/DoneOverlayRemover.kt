package app.account.view

/**
 * Takes the done overlay out of its container and reports that it is done.
 */
class DoneOverlayRemover(private val controller: DoneLoadingController) : Runnable {
    override fun run() {
        controller.rootView.removeView(controller.binding.root)
        controller.onDone()
    }
}
