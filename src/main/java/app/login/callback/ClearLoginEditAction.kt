package app.login.callback

import com.melvovan.drararix.module.login.ui.EmailLoginActivity

/** Run when the keyboard hides: the password field lets go of focus and the button takes it. */
class ClearLoginEditAction(private val activity: EmailLoginActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.loginEdit.clearInputFocus()
        activity.binding.progressBtn.requestFocus()
    }
}
