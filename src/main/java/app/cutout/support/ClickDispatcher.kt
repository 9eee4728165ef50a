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

/**
 * Kind 0 runs target as a lambda. Any other kind treats target as LoginFragment2. A mismatched
 * target throws ClassCastException.
 */
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (kind != 0) {
            val fragment = target as LoginFragment2
            // Rapid repeat taps are dropped before any validation.
            if (ZipUtil.isRapidClick()) {
                return
            }
            val str: String = fragment.viewBinding.etAccount.getText().toString()
            val str2: String = fragment.viewBinding.etPassword.getText().toString()
            // Checks stop at the first failing field, so only one toast shows.
            if (TextUtils.isEmpty(str)) {
                ToastUtil.showSafe(fragment.getContext(), R.string.account_account_empty)
                return
            } else if (!PhoneFormatChecker.isValidPhone(str) && !StringUtil.isEmail(str)) {
                ToastUtil.showSafe(fragment.getContext(), R.string.account_account_illegal)
                return
            } else if (TextUtils.isEmpty(str2)) {
                ToastUtil.showSafe(fragment.getContext(), R.string.account_password_empty)
                return
            } else if (str2.length < 6 || str2.length > 20) {
                ToastUtil.showSafe(fragment.getContext(), R.string.account__password_invalid)
                return
            } else if (!NetWorkUtil.isConnectNet(fragment.getActivity())) {
                ToastUtil.show(fragment.getActivity(), R.string.account_not_net)
                // The log label is "phonepassword" only when the account is a valid phone number.
                // Otherwise it is "emailpassword".
                val str3: String =
                    if (PhoneFormatChecker.isValidPhone(fragment.viewBinding.etAccount.getText()
                            .toString())
                    ) "phonepassword" else "emailpassword"
                LoginLogger.logNetworkError("PwdCNFragment", str3)
                return
            } else {
                fragment.viewModel.login(str, str2)
            }
        } else {
            // The cast checks only that target is a zero-argument function.
            val action = target as () -> Unit
            action()
        }

    }

}
