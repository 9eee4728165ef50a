package brabeto

/** A generation has started: the tab shows its pending message and scrolls to it. */
class LoadingStateAction(private val fragment: BrabeToFragment) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            showLoadingState()
            // Posting the task defers the scroll until the recycler has handled the loading state
            // shown just before.
            binding!!.designerRecycler.post(ScrollToLastRunnable(this, true))
        }
    }
}
