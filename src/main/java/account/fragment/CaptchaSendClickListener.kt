/*
 * Handles taps on the send-code control of CaptchaSendFragment. After throttle and connectivity
 * checks, it either opens AccountCaptchaActivity through the fragment's launcher or asks the
 * fragment's view model to send an email or phone code.
 */
package account.fragment

import android.content.Intent
import android.view.View
import config.AccountConstants
import app.action.ClickThrottle
import com.pelnemex.account.base.R
import com.pelnemex.common.network.NetWorkUtil
import com.pelnemex.common.util.ToastUtil
import com.dratalor.accountui.ui.activity.AccountCaptchaActivity

class CaptchaSendClickListener(
    private val fragment: CaptchaSendFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Drops taps that ClickThrottle reports as rapid, so a burst of taps does not trigger
        // repeated sends.
        if (ClickThrottle.isRapidClick()) return

        if (!NetWorkUtil.isConnectNet(fragment.context)) {
            // With no connection, the user only gets a toast and nothing is sent.
            ToastUtil.show(fragment.context, R.string.account_not_net)
            return
        }

        if (fragment.isEmailAccount) {
            val token = AccountConstants.token
            // A null or blank token skips the captcha screen and sends the email code directly.
            // Phone accounts never check the token.
            if (token != null && !token.isBlank()) {
                fragment.captchaLauncher.launch(
                    Intent(
                        fragment.requireContext(),
                        AccountCaptchaActivity::class.java
                    )
                )
            } else {
                fragment.getCaptchaViewModel.sendEmailCode(fragment.account)
            }
        } else {
            fragment.getCaptchaViewModel.sendPhoneCode(fragment.account)
        }
    }
}
