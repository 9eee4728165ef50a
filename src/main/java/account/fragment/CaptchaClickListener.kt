/*
 * Handles a tap that asks for a verification code for the fragment's account. Rapid repeat taps
 * and taps without a network connection are dropped. In modify mode it either opens the captcha
 * activity through the fragment's launcher or sends a phone code. In other modes it sends an email
 * code through the fragment's captcha view model.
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

class CaptchaClickListener(private val fragment: CaptchaAccountFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (ClickThrottle.isRapidClick()) return
        val host = fragment
        if (!NetWorkUtil.isConnectNet(host.context)) {
            ToastUtil.show(host.context, R.string.account_not_net)
            return
        }
        // In modify mode, a non-blank stored token opens the captcha screen instead of requesting
        // a phone code directly.
        if (host.isModifyMode) {
            val token = AccountConstants.token
            if (!token.isNullOrBlank()) {
                host.captchaLauncher.launch(
                    Intent(
                        host.requireContext(),
                        AccountCaptchaActivity::class.java
                    )
                )
            } else {
                host.captchaViewModel.sendPhoneCode(host.account)
            }
        } else {
            host.captchaViewModel.sendEmailCode(host.account)
        }
    }
}
