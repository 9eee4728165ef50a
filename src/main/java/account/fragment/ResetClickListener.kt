/*
 * Handles the reset-password confirm tap on CaptchaVerifyFragment. It throttles repeat taps,
 * validates the account and captcha, checks the network, and then verifies the code through
 * AccountHolder.loginApi. Before each call it sets accountViewModel.type to "phoneVerify" or
 * "emailVerify". Results are not returned here. They are delivered into the view model's
 * resultLiveData and stateLiveData, where the fragment observes them.
 */
package account.fragment

import android.view.View
import com.pelnemex.account.base.R
import com.pelnemex.common.StringUtil
import com.pelnemex.common.network.NetWorkUtil
import com.pelnemex.common.util.ToastUtil
import app.account.AccountHolder
import app.account.EmailRegisterViewModel
import app.account.log.LoginLogger
import app.action.ClickThrottle
import phone.PhoneFormatChecker

/**
 * 重置密码点击
 */
class ResetClickListener(private val fragment: CaptchaVerifyFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // The throttle runs before any input is read, so a fast second tap only shows a toast and
        // does no validation.
        if (ClickThrottle.isDoubleClick(fragment.context)) {
            ToastUtil.showSafe(fragment.context, R.string.account__request_too_fast)
            return
        }
        if (fragment.isPhoneMode) {
            val phoneOrEmail = fragment.viewBinding.etAccount.text.toString()
            val captcha = fragment.viewBinding.etCaptcha.text.toString()
            if (phoneOrEmail.isEmpty()) {
                ToastUtil.showSafe(fragment.context, R.string.account_account_empty)
                return
            }
            // Phone mode accepts either form. Input fails only when it is neither a valid phone
            // number nor an email.
            if (!PhoneFormatChecker.isValidPhone(phoneOrEmail)
                && !StringUtil.isEmail(phoneOrEmail)
            ) {
                ToastUtil.showSafe(fragment.context, R.string.account_account_illegal)
                return
            }
            if (captcha.isEmpty()) {
                ToastUtil.showSafe(fragment.context, R.string.account_captcha_empty)
                return
            }
            // Both rules must pass. For example, "12345" is rejected for its length even if
            // StringUtil.isValidCaptcha accepts it, so only four-character codes get through.
            if (!StringUtil.isValidCaptcha(captcha) || captcha.length != 4) {
                ToastUtil.showSafe(fragment.context, R.string.account_captcha_error)
                return
            }
            if (!NetWorkUtil.isConnectNet(fragment.context)) {
                ToastUtil.show(fragment.context, R.string.account_not_net)
                // The "accountReset" tag marks phone-mode network failures. Email mode logs
                // "emailReset" instead.
                LoginLogger.logNetworkError("ResetCaptchaVerifyFragment", "accountReset")
                return
            }
            // The same phone check as above chooses the API. Input that passed validation but is
            // not a phone number must be an email.
            if (PhoneFormatChecker.isValidPhone(phoneOrEmail)) {
                // type is set before the call, so whoever observes resultLiveData can tell a phone
                // verification from an email one.
                fragment.accountViewModel.type = "phoneVerify"
                // The third argument is passed as null. The outcome arrives only through the two
                // LiveData objects passed after it.
                AccountHolder.loginApi.loginByMobile(
                    phoneOrEmail,
                    captcha,
                    null,
                    fragment.accountViewModel.resultLiveData,
                    fragment.accountViewModel.stateLiveData
                )
            } else {
                fragment.accountViewModel.type = "emailVerify"
                AccountHolder.loginApi.loginByEmail(
                    phoneOrEmail,
                    captcha,
                    null,
                    fragment.accountViewModel.resultLiveData,
                    fragment.accountViewModel.stateLiveData
                )
            }
        } else {
            val email = fragment.viewBinding.etAccount.text.toString()
            val captcha = fragment.viewBinding.etCaptcha.text.toString()
            // -4: bad captcha, -3: empty captcha, -2: illegal email, -1: empty email
            when (EmailRegisterViewModel.validate(email, captcha)) {
                -4 -> ToastUtil.showSafe(fragment.context, R.string.account_captcha_error)
                -3 -> ToastUtil.showSafe(fragment.context, R.string.account_captcha_empty)

                -2 -> ToastUtil.showSafe(
                    fragment.context,
                    R.string.account_email_illegal
                )

                -1 -> ToastUtil.showSafe(
                    fragment.context,
                    R.string.account_email_empty
                )

                else -> {
                    // Only reached when validate returns a code other than -1 to -4. The return
                    // here exits onClick entirely, not just the when branch.
                    if (!NetWorkUtil.isConnectNet(fragment.context)) {
                        ToastUtil.show(fragment.context, R.string.account_not_net)
                        LoginLogger.logNetworkError("ResetCaptchaVerifyFragment", "emailReset")
                        return
                    }
                    fragment.accountViewModel.type = "emailVerify"
                    AccountHolder.loginApi.loginByEmail(
                        email,
                        captcha,
                        null,
                        fragment.accountViewModel.resultLiveData,
                        fragment.accountViewModel.stateLiveData
                    )
                }
            }
        }
    }
}
