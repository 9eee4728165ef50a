/*
 * Routes clicks for several screens through one listener class, choosing the behaviour from the
 * action code given at construction. Codes 0 and 1 dismiss a CutoutConvertFailedDialog or a
 * TextBackgroundDialog. Any other code treats the fragment as a LoginPwdFragment and runs the
 * login checks. The fragment must match the code, since each branch casts it and a mismatch throws
 * ClassCastException.
 */
package app.ui.dialog

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import account.fragment.LoginPwdFragment
import app.action.ClickThrottle
import app.cutout.dialog.TextBackgroundDialog
import app.log.Logger2
import app.util.PhoneValidator
import com.pelnemex.account.base.R
import com.pelnemex.common.StringUtil
import com.pelnemex.common.network.NetWorkUtil
import com.pelnemex.common.util.ToastUtil

class DialogActionListener(val fragment: Fragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {

        when (action) {
            0 -> {
                (fragment as CutoutConvertFailedDialog).dismissAllowingStateLoss()
            }
            1 -> {
                (fragment as TextBackgroundDialog).dismissAllowingStateLoss()
            }
            else -> {
                lia2(fragment as LoginPwdFragment)
            }
        }
    }

    // Validates the account and password input before starting the login
    private fun lia2(fragment: LoginPwdFragment) {
        // Rapid repeat taps, as ClickThrottle judges them, are dropped before any input is read.
        if (ClickThrottle.isRapidClick()) {
            return
        }

        // Holds the raw account text. The checks run in order and stop at the first failure, each
        // showing its own toast.
        val isLegalEmail = fragment.viewBinding.etAccount.text.toString()
        if (TextUtils.isEmpty(isLegalEmail)) {
            com.pelnemex.common.util.ToastUtil.showSafe(
                    fragment.context,
                    R.string.account_email_empty
            )
        } else if (!StringUtil.isEmail(isLegalEmail)) {
            com.pelnemex.common.util.ToastUtil.showSafe(
                    fragment.context,
                    R.string.account_email_illegal
            )
        } else {
            val isPwdLegal = fragment.viewBinding.etPassword.text.toString()
            if (TextUtils.isEmpty(isPwdLegal)) {
                com.pelnemex.common.util.ToastUtil.showSafe(
                        fragment.context,
                        R.string.account_password_empty
                )
            } else if (isPwdLegal.length < 6 || isPwdLegal.length > 20) {
                com.pelnemex.common.util.ToastUtil.showSafe(
                        fragment.context,
                        R.string.account__password_invalid
                )
            } else {
                // When offline, login is not attempted. The toast is shown and a log entry is
                // tagged phonepassword or emailpassword depending on how the account text looks.
                if (!NetWorkUtil.isConnectNet(fragment.activity)) {
                    ToastUtil.show(fragment.activity, R.string.account_not_net)
                    Logger2.log(
                            "PwdFragment",
                            if (PhoneValidator.isPhoneNumber(fragment.viewBinding.etAccount.text.toString())) "phonepassword" else "emailpassword"
                    )
                } else {
                    fragment.accountViewModel.value.login(
                            isLegalEmail,
                            isPwdLegal
                    )
                }
            }
        }
    }
}
