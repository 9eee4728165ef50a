package account.login

import account.binding.EditTextUtils
import android.view.View

class PasswordVisibilityListener(private val fragment: LoginFragment2) : View.OnClickListener {
    override fun onClick(view: View) {
        val v = fragment.viewBinding
        // The icon is set from the state before the toggle, so it ends up selected exactly when
        // the password is shown.
        v.ivSetPwdIcon.setSelected(!EditTextUtils.isPasswordShown(v.etPassword))
        if (EditTextUtils.isPasswordShown(v.etPassword)) {
            EditTextUtils.hidePassword(v.etPassword)
        } else {
            EditTextUtils.showPassword(v.etPassword)
        }
    }
}
