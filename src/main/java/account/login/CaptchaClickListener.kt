/*
 * Handles a tap that requests a verification code for the fragment's account. Rapid repeat taps
 * are ignored, and a tap with no network shows a toast and stops. Phone accounts then either open
 * the captcha activity or have the view model send a phone code; other accounts get an email code.
 */
package account.login

import android.content.Intent
import android.view.View
import account.binding.ZipUtil
import account.config.CaptchaConfig
import com.pelnemex.account.base.R
import com.pelnemex.common.network.NetWorkUtil
import com.pelnemex.common.util.ToastUtil
import com.dratalor.accountui.ui.activity.AccountCaptchaActivity

/**
 * 获取验证码
 */
class CaptchaClickListener(val fragment: SafetyVerifyFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        if (ZipUtil.isRapidClick()) {
            return
        }

        if (!NetWorkUtil.isConnectNet(fragment.context)) {
            ToastUtil.show(fragment.context, R.string.account_not_net)
            return
        }

        if (fragment.isPhoneAccount) {
            // A non-blank captchaId takes precedence, and the return means sendPhoneCode is not
            // called from this path.
            if (CaptchaConfig.captchaId.isNullOrBlank().not()) {
                fragment.captchaLauncher.launch(
                    Intent(fragment.requireContext(), AccountCaptchaActivity::class.java)
                )
                return
            }
            fragment.getCaptchaViewModel().sendPhoneCode(fragment.account)
        } else {
            fragment.getCaptchaViewModel().sendEmailCode(fragment.account)
        }
    }
}
