/*
 * Handles the "get code" tap on CaptchaVerifyFragment. It validates the account field and checks
 * the network, then decides how the code is requested. In phone mode the field may hold a phone
 * number or an email. A phone number either opens AccountCaptchaActivity through the fragment's
 * loginLauncher, when AccountConstants.token is non-blank, or sends an SMS code directly. An email
 * always gets an email code. In the other mode only an email is accepted.
 */
package account.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.pelnemex.account.base.R
import com.pelnemex.common.StringUtil
import com.pelnemex.common.network.NetWorkUtil
import com.pelnemex.common.util.ToastUtil
import com.dratalor.accountui.ui.activity.AccountCaptchaActivity
import config.AccountConstants
import app.account.VerificationCodeViewModel
import phone.PhoneFormatChecker

/**
 * 发送验证码点击
 */
class CaptchaVerifyClickListener(private val fragment: CaptchaVerifyFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.isPhoneMode) {
            val phoneOrEmail = fragment.viewBinding.etAccount.text.toString()
            // -1: empty, -2: illegal, 1: valid
            val result = VerificationCodeViewModel.checkAccount(phoneOrEmail)
            if (result == -1) {
                ToastUtil.showSafe(fragment.context, R.string.account_account_empty)
                return
            }
            if (result == -2) {
                ToastUtil.showSafe(fragment.context, R.string.account_account_illegal)
                return
            }
            // Any code other than the three listed ends the click silently, with no toast.
            if (result != 1) return
            if (!NetWorkUtil.isConnectNet(fragment.context)) {
                ToastUtil.show(fragment.context, R.string.account_not_net)
                return
            }
            // checkAccount has accepted either a phone or an email, so PhoneFormatChecker decides
            // which one. Anything it rejects is treated as an email.
            if (PhoneFormatChecker.isValidPhone(phoneOrEmail)) {
                // With a non-blank token, no code is sent from here. The account is stored in
                // pendingAccount first, so it is available when the launched activity returns
                // through loginLauncher.
                if (!AccountConstants.token.isNullOrBlank()) {
                    fragment.pendingAccount = phoneOrEmail
                    fragment.loginLauncher.launch(Intent(fragment.requireContext(), AccountCaptchaActivity::class.java))
                } else {
                    fragment.captchaViewModel.sendPhoneCode(phoneOrEmail)
                }
            } else {
                fragment.captchaViewModel.sendEmailCode(phoneOrEmail)
            }

        } else {
            // Email-only mode repeats the empty and format checks inline instead of using
            // checkAccount.
            val email = fragment.viewBinding.etAccount.text.toString()
            if (TextUtils.isEmpty(email)) {
                ToastUtil.showSafe(fragment.context, R.string.account_email_empty)
                return
            }
            if (!StringUtil.isEmail(email)) {
                ToastUtil.showSafe(fragment.context, R.string.account_email_illegal)
                return
            }
            if (!NetWorkUtil.isConnectNet(fragment.context)) {
                ToastUtil.show(fragment.context, R.string.account_not_net)
                return
            }
            fragment.captchaViewModel.sendEmailCode(email)
        }
    }
}
