package account.login

/**
 * app.cutout.support.LazyViewFactory's last branch (kind 3, from LoginFragment2): Done on the
 * password field taps the login button.
 */
class LoginDoneAction(private val fragment: Any?) : () -> Unit {
    override fun invoke() {
        (fragment as LoginFragment2).viewBinding.tvLogin.performClick()
    }
}
