package app.login.callback

import com.melvovan.drararix.module.login.ui.ForgetPasswordActivity

/** Run when the keyboard hides: the code and password fields let go of focus and the button takes it. */
class ClearForgetPasswordFormAction(private val activity: ForgetPasswordActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.codeEdit.clearInputFocus()
        activity.binding.passwordEdit.clearInputFocus()
        activity.binding.progressBtn.requestFocus()
    }
}
