package app.permission2

/**
 * The denied callback of a permission request whose caller has nothing to do when refused.
 */
class UnitResultInvoker : () -> Unit {
    override fun invoke() {
    }
}
