/*
 * Handles clicks in one of two ways chosen by kind: kind 0 treats the target as a no-argument
 * function and calls it, and any other kind treats the target as the password login fragment,
 * validates its form and starts a login.
 */
package app.cutout.support

import android.text.TextUtils
import android.view.View
import com.pelnemex.account.base.R
import com.pelnemex.common.StringUtil
import com.pelnemex.common.network.NetWorkUtil
import com.pelnemex.common.util.ToastUtil
import account.binding.ZipUtil
import account.login.LoginFragment2
import app.account.log.LoginLogger
import phone.PhoneFormatChecker

class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (kind != 0) {
            val fragment = target as LoginFragment2
            // Checks run in order and each failure shows a toast and returns, so only the first
            // problem is reported and login runs only when every check passes.
            if (ZipUtil.isRapidClick()) {
                return
            }
            val account: String = fragment.viewBinding.etAccount.getText().toString()
            val password: String = fragment.viewBinding.etPassword.getText().toString()
            if (TextUtils.isEmpty(account)) {
                ToastUtil.showSafe(fragment.getContext(), R.string.account_account_empty)
                return
            } else if (!PhoneFormatChecker.isValidPhone(account) && !StringUtil.isEmail(account)) {
                ToastUtil.showSafe(fragment.getContext(), R.string.account_account_illegal)
                return
            } else if (TextUtils.isEmpty(password)) {
                ToastUtil.showSafe(fragment.getContext(), R.string.account_password_empty)
                return
            } else if (password.length < 6 || password.length > 20) {
                ToastUtil.showSafe(fragment.getContext(), R.string.account__password_invalid)
                return
            } else if (!NetWorkUtil.isConnectNet(fragment.getActivity())) {
                ToastUtil.show(fragment.getActivity(), R.string.account_not_net)
                // The logged method label follows the account type: a valid phone number gives
                // phonepassword, and anything else, which here means an email, gives
                // emailpassword.
                val loginMethod: String =
                    if (PhoneFormatChecker.isValidPhone(fragment.viewBinding.etAccount.getText()
                            .toString())
                    ) "phonepassword" else "emailpassword"
                LoginLogger.logNetworkError("PwdCNFragment", loginMethod)
                return
            } else {
                fragment.viewModel.login(account, password)
            }
        } else {
            val action = target as () -> Unit
            action()
        }

    }

}
