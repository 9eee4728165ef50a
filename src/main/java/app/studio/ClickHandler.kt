/*
 * One click listener whose behavior depends on kind: starting a home function, dismissing a config
 * dialog, or validating a password-login form before calling the login view model. In the last
 * branch, validation stops at the first failed check, shows that check's toast and returns. Login
 * therefore runs only when every check passes and the device is online.
 */
package app.studio

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import app.alvarel.TaltaLixConfigDialog
import com.pelnemex.account.base.R
import com.pelnemex.common.StringUtil
import com.pelnemex.common.network.NetWorkUtil
import com.pelnemex.common.util.ToastUtil
import com.melvovan.drararix.module.main.ui.main.MainActivity
import app.account.log.LoginLogger
import account.login.PasswordLoginFragment
import phone.PhoneFormatChecker
import account.binding.ZipUtil

private class ClickHandler(
    private val target: Fragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The activity may be null or of another type, and the is-check covers both cases,
                // so the click then does nothing.
                val activity = (target as HomeFragment).activity
                if (activity is MainActivity) {
                    activity.startFunction(400)
                }
            }
            1 -> (target as TaltaLixConfigDialog).dismissAllowingStateLoss()
            else -> {
                val fragment = target as PasswordLoginFragment
                // Rapid repeated clicks are ignored entirely, with no toast.
                if (!ZipUtil.isRapidClick()) {
                    val account = fragment.viewBinding.etAccount.text.toString()
                    val password = fragment.viewBinding.etPassword.text.toString()
                    if (TextUtils.isEmpty(account)) {
                        ToastUtil.showSafe(fragment.context, R.string.account_email_empty)
                        return
                    }
                    // Emptiness is checked before format, so an empty field gets its own message.
                    if (!StringUtil.isEmail(account)) {
                        ToastUtil.showSafe(fragment.context, R.string.account_email_illegal)
                        return
                    }
                    if (TextUtils.isEmpty(password)) {
                        ToastUtil.showSafe(fragment.context, R.string.account_password_empty)
                        return
                    }
                    // The password must be 6 to 20 characters inclusive: 5 or 21 characters fails,
                    // while 6 or 20 passes.
                    if (password.length < 6 || password.length > 20) {
                        ToastUtil.showSafe(fragment.context, R.string.account__password_invalid)
                        return
                    }
                    // Connectivity is checked only after all local validation, so an offline user
                    // still sees input errors first.
                    if (!NetWorkUtil.isConnectNet(fragment.activity)) {
                        ToastUtil.show(fragment.activity, R.string.account_not_net)
                        // The failure is labelled phonepassword or emailpassword according to
                        // whether the account text matches a phone number format.
                        LoginLogger.logNetworkError(
                            "PwdFragment",
                            if (PhoneFormatChecker.isPhoneNumber(fragment.viewBinding.etAccount.text.toString()))
                                "phonepassword"
                            else "emailpassword"
                        )
                        return
                    }
                    // Uses the values read above rather than reading the fields again.
                    fragment.loginViewModel.login(account, password)
                }
            }
        }
    }
}
