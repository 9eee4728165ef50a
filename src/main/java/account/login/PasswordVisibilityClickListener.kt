package account.login

import android.view.View
import util.InputTypeUtil

/**
 * 密码可见性图标点击监听器
 */
class PasswordVisibilityClickListener(val fragment: BindEmailFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val binding = fragment.viewBinding
        // The selected state is taken before toggling. Selected therefore means the password is
        // now visible.
        binding.ivSetPwdIcon.isSelected = !InputTypeUtil.isPasswordVisible(binding.etPassword)
        if (InputTypeUtil.isPasswordVisible(fragment.viewBinding.etPassword)) {
            InputTypeUtil.hidePassword(fragment.viewBinding.etPassword)
        } else {
            InputTypeUtil.showPassword(fragment.viewBinding.etPassword)
        }
    }
}
