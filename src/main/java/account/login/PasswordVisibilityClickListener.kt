/*
 * Toggles whether the password field shows its text, and keeps the icon's selected state in step
 * with the toggle.
 */
package account.login

import android.view.View
import account.binding.EditTextUtils

/**
 * 密码可见性图标点击监听器
 */
class PasswordVisibilityClickListener(val fragment: BindEmailFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val binding = fragment.viewBinding
        // This is computed before toggling, so the icon ends up selected exactly when the password
        // becomes visible.
        binding.ivSetPwdIcon.isSelected = !EditTextUtils.isPasswordShown(binding.etPassword)
        if (EditTextUtils.isPasswordShown(fragment.viewBinding.etPassword)) {
            EditTextUtils.hidePassword(fragment.viewBinding.etPassword)
        } else {
            EditTextUtils.showPassword(fragment.viewBinding.etPassword)
        }
    }
}
