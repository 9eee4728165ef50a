package callback

/**
 * What AccountHostActivity runs when its login sheet (OtherLoginSheet) closes. It holds nothing, and the
 * sheet itself already finishes the host (finishOnDismiss), so there is nothing more to do here.
 */
class OtherLoginDismissCallback : () -> Unit {
    override fun invoke() {}
}
