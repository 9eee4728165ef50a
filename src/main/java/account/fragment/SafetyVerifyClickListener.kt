/*
 * Validates the entered captcha and submits it for verification on a background pool. The checks
 * run in order: double click, empty input, format, then network; the first failure shows a toast
 * and stops. Modify mode sends a phone request and other modes an email request, each built from
 * the fragment's viewModel, account, token, userId, scene and the captcha.
 */
package account.fragment

import android.text.TextUtils
import android.view.View
import account.captcha.CaptchaEmailRequest
import account.captcha.CaptchaPhoneRequest
import app.action.ClickThrottle
import com.pelnemex.account.base.R
import com.pelnemex.common.StringUtil
import com.pelnemex.common.Thread.ThreadManager
import com.pelnemex.common.network.NetWorkUtil
import com.pelnemex.common.util.ToastUtil

class SafetyVerifyClickListener(private val fragment: CaptchaAccountFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val host = fragment
        // Unlike the silent throttle in CaptchaClickListener, this check tells the user the
        // request came too fast.
        if (ClickThrottle.isDoubleClick(fragment.context)) {
            ToastUtil.showSafe(
                fragment.context,
                R.string.account__request_too_fast
            )
            return
        }
        val captcha = host.viewBinding.etCaptcha.getText().toString()
        if (TextUtils.isEmpty(captcha)) {
            ToastUtil.showSafe(
                fragment.context,
                R.string.account_captcha_empty
            )
            return
        }
        if (!StringUtil.isValidCaptcha(captcha)) {
            ToastUtil.showSafe(
                fragment.context,
                R.string.account_captcha_error
            )
            return
        }
        if (!NetWorkUtil.isConnectNet(fragment.context)) {
            ToastUtil.show(fragment.context, R.string.account_not_net)
            return
        }
        // The request runs on the short pool, so this method returns before verification finishes.
        if (host.isModifyMode) {
            ThreadManager.getShortPool().execute(
                CaptchaPhoneRequest(
                    host.viewModel,
                    host.account,
                    host.token,
                    host.userId,
                    captcha,
                    host.scene
                )
            )
        } else {
            ThreadManager.getShortPool().execute(
                CaptchaEmailRequest(
                    host.viewModel,
                    host.account,
                    host.token,
                    host.userId,
                    captcha,
                    host.scene
                )
            )
        }
    }
}
