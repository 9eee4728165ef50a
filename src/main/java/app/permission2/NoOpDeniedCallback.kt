package app.permission2

/**
 * The denied callback of a permission request whose caller has nothing to do when refused.
 */
class NoOpDeniedCallback : () -> Unit {
    override fun invoke() {
    }
}
