package home

/** Called when the product studio skeleton has been removed. */
class SkeletonItemFactory(private val fragment: ProductStudioFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.skeletonLoader = null
    }
}
