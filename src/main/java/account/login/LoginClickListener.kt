/*
 * Handles the "send code" tap on a LoginFragment. When CaptchaConfig.appId is non-blank, a phone
 * number is stored as pendingAccount and AccountCaptchaActivity is launched through the fragment's
 * activityLauncher. Otherwise sendPhoneCode is called directly. In account mode, checkAccount must
 * return 1 and the network must be up. Phone-shaped accounts then follow the phone path, and any
 * other account goes to sendEmailCode. In phone mode, this method runs no network check.
 */
package account.login

import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.account.VerificationCodeViewModel
import accountconfig.CaptchaConfig
import com.pelnemex.account.base.R
import com.pelnemex.common.network.NetWorkUtil
import com.pelnemex.common.util.ToastUtil
import com.dratalor.accountui.ui.activity.AccountCaptchaActivity
import account.binding.ZipUtil
import phone.PhoneFormatChecker

class LoginClickListener(val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        if (ZipUtil.isRapidClick()) return
        if (fragment.isPhoneMode) {
            val phone = fragment.viewBinding.etAccount.text.toString()
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showSafe(fragment.context, R.string.account_phone_empty)
                return
            }
            if (!PhoneFormatChecker.isValidPhone(phone)) {
                ToastUtil.showSafe(fragment.context, R.string.account_phone_illegal)
                return
            }

            val captchaAppId = CaptchaConfig.appId
            // A null or blank app id, such as "  ", skips the captcha screen and sends the code at
            // once.
            if (captchaAppId != null && !captchaAppId.isBlank()) {
                // Stored on the fragment before the launch, so the number is kept while the
                // captcha activity runs.
                fragment.pendingAccount = phone
                fragment.activityLauncher.launch(Intent(fragment.requireContext(), AccountCaptchaActivity::class.java))
            } else {
                fragment.getCaptchaViewModel.sendPhoneCode(phone)
            }
        } else {
            val account = fragment.viewBinding.etAccount.text.toString()
            val type = VerificationCodeViewModel.checkAccount(account)
            if (type == -2) {
                ToastUtil.showSafe(fragment.context, R.string.account_account_illegal)
                return
            } else if (type == -1) {
                ToastUtil.showSafe(fragment.context, R.string.account_account_empty)
                return
            } else if (type == 1) {
                if (!NetWorkUtil.isConnectNet(fragment.context)) {
                    ToastUtil.show(fragment.context, R.string.account_not_net)
                    return
                }
                if (PhoneFormatChecker.isValidPhone(account)) {
                    val captchaAppId = CaptchaConfig.appId
                    if (captchaAppId != null && !captchaAppId.isBlank()) {
                        fragment.pendingAccount = account
                        fragment.activityLauncher.launch(Intent(fragment.requireContext(), AccountCaptchaActivity::class.java))
                    } else {
                        fragment.getCaptchaViewModel.sendPhoneCode(account)
                    }
                } else {
                    // Email codes never go through the captcha activity, whatever
                    // CaptchaConfig.appId holds.
                    fragment.getCaptchaViewModel.sendEmailCode(account)
                }
            }
        }
    }
}
