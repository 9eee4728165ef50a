package home

/** Called when the product studio error holder has been removed. */
class ErrorRetryAction(private val fragment: ProductStudioFragment) : () -> Unit {
    override fun invoke() {
        fragment.emptyState = null
    }
}
