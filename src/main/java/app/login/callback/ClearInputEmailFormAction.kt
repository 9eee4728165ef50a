/*
 * Clears input focus from the login field and then hands focus to the progress button.
 */
package app.login.callback

import com.melvovan.drararix.module.login.ui.InputEmailActivity

class ClearInputEmailFormAction(private val activity: InputEmailActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.loginEdit.clearInputFocus()
        activity.binding.progressBtn.requestFocus()
    }
}
