package account.login

import androidx.fragment.app.Fragment

/**
 * app.studio.ActionSupplier's last branch (mode 2, from LoginFragment2): Done on the account field
 * moves the keyboard to the password field.
 */
class PasswordKeyboardAction(private val owner: Fragment) : () -> Unit {
    override fun invoke() {
        val fragment = owner as LoginFragment2
        fragment.showKeyboard(fragment.viewBinding.etPassword)
    }
}
