/*
 * Handles the login tap for captcha (verification-code) sign-in on a LoginFragment. In phone mode,
 * it checks the phone number, the captcha format and the network. It then records the login type
 * and account on the login view model and calls loginByMobile, passing the view model's result and
 * state live data. In account mode, the input is classified by
 * VerificationCodeViewModel.checkAccount, and only code 1 continues. That path checks the network,
 * then routes a phone-shaped account to loginByMobile and any other account to loginByEmail. In
 * account mode the captcha text is passed on as entered.
 */
package account.login

import android.text.TextUtils
import android.view.View
import app.account.VerificationCodeViewModel
import com.pelnemex.account.base.R
import com.pelnemex.common.StringUtil
import com.pelnemex.common.network.NetWorkUtil
import com.pelnemex.common.util.ToastUtil
import app.account.log.LoginLogger
import app.account.AccountHolder
import account.binding.ZipUtil
import phone.PhoneFormatChecker

class CaptchaLoginClickListener(val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        if (ZipUtil.isRapidClick()) return
        if (fragment.isPhoneMode) {
            val phone = fragment.viewBinding.etAccount.text.toString()
            val captcha = fragment.viewBinding.etCaptcha.text.toString()
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showSafe(fragment.context, R.string.account_phone_empty)
                return
            } else if (!PhoneFormatChecker.isValidPhone(phone)) {
                ToastUtil.showSafe(fragment.context, R.string.account_phone_illegal)
                return
            } else if (TextUtils.isEmpty(captcha)) {
                ToastUtil.showSafe(fragment.context, R.string.account_captcha_empty)
                return
            } else if (!StringUtil.isValidCaptcha(captcha)) {
                ToastUtil.showSafe(fragment.context, R.string.account_captcha_error)
                return
            }
            if (!NetWorkUtil.isConnectNet(fragment.activity)) {
                ToastUtil.show(fragment.activity, R.string.account_not_net)
                // Offline attempts are logged under the tag "PwdLessCnFragment", together with the
                // fragment's login type.
                LoginLogger.logNetworkError("PwdLessCnFragment", fragment.getLoginType())
                return
            }
            // The type and account are written to the view model before the request starts.
            fragment.loginViewModel.loginType = ("verificationcode")
            fragment.loginViewModel.account = phone
            AccountHolder.loginApi.loginByMobile(phone, captcha, null, fragment.loginViewModel.resultLiveData, fragment.loginViewModel.stateLiveData)
        } else {
            val account = fragment.viewBinding.etAccount.text.toString()
            val captcha = fragment.viewBinding.etCaptcha.text.toString()

            // checkAccount yields -2 for an illegal account, -1 for an empty one, and 1 for one
            // that may proceed.
            val code = VerificationCodeViewModel.checkAccount(account)
            if (code == -2) {
                ToastUtil.showSafe(fragment.context, R.string.account_account_illegal)
                return
            } else if (code == -1) {
                ToastUtil.showSafe(fragment.context, R.string.account_account_empty)
                return
            } else if (code == 1) {
                if (!NetWorkUtil.isConnectNet(fragment.activity)) {
                    ToastUtil.show(fragment.activity, R.string.account_not_net)
                    LoginLogger.logNetworkError("PwdLessCnFragment", fragment.getLoginType())
                    return
                }
                // This second phone check decides the route. For example, a string that passes
                // isValidPhone uses mobile login with "verificationcode", while anything else is
                // treated as an email.
                if (PhoneFormatChecker.isValidPhone(account)) {
                    fragment.loginViewModel.loginType = ("verificationcode")
                    fragment.loginViewModel.account = account
                    AccountHolder.loginApi.loginByMobile(
                        account, captcha, null,
                        fragment.loginViewModel.resultLiveData, fragment.loginViewModel.stateLiveData
                    )
                } else {
                    fragment.loginViewModel.loginType = ("emailpassword")
                    fragment.loginViewModel.account = account
                    // For email, the captcha text goes in the same second argument slot that
                    // loginByMobile uses.
                    AccountHolder.loginApi.loginByEmail(
                        account, captcha, null,
                        fragment.loginViewModel.resultLiveData, fragment.loginViewModel.stateLiveData
                    )
                }
            }
        }
    }
}
