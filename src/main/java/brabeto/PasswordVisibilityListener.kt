package brabeto

import android.view.View
import androidx.fragment.app.Fragment
import account.fragment.ResetPasswordFragment
import app.action.AccountInputUtil

/**
 * Type 0 only closes an EditImageDialog. Any other type toggles password visibility on a
 * ResetPasswordFragment.
 */
class PasswordVisibilityListener(private val owner: Fragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> (owner as EditImageDialog).dismissAllowingStateLoss()

            else -> with(owner as ResetPasswordFragment) {
                with(viewBinding) {
                    // The icon is set from the state before the toggle, so selected means the
                    // password becomes visible after this click.
                    ivSetPwdIcon.isSelected = !AccountInputUtil.isPasswordVisible(etPassword)
                }
                if (AccountInputUtil.isPasswordVisible(viewBinding.etPassword)) {
                    AccountInputUtil.hidePassword(viewBinding.etPassword)
                } else {
                    AccountInputUtil.showPassword(viewBinding.etPassword)
                }
            }
        }
    }
}
