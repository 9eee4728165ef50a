package login.dialog

import androidx.lifecycle.Observer
import app.providers.setVisibleOnMainThread
import com.melvovan.drararix.module.login.databinding.LoginDialogInputPasswordBinding

/** True shows the password dialog's error line (the server refused the password), false hides it. */
class PasswordErrorObserver(private val dialog: InputPasswordDialog) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val binding = dialog.binding!! as LoginDialogInputPasswordBinding
        binding.passwordErrorTv.setVisibleOnMainThread(value)
    }
}
