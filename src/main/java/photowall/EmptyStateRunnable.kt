/*
 * Sets the photo wall view model's empty state to true when run.
 */
package photowall

class EmptyStateRunnable(private val viewModel: PhotoWallViewModel) : Runnable {
    override fun run() {
        viewModel.emptyState.value = true
    }
}
