package account.fragment

/** The keyboard's Done on the new password submits it. */
internal class ResetPasswordDoneAction(private val fragment: ResetPasswordFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewBinding.tvSubmit.performClick()
    }
}
