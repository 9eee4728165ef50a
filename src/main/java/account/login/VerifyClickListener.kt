/*
 * Validates the typed code and starts a bind task on the short thread pool. The checks run in
 * order (repeated tap, empty, format, network), and the first one that fails shows a toast and
 * stops. In phone mode a BindPhoneTask runs, otherwise a BindEmailTask, and each receives the
 * fragment's AccountSecurityViewModel along with the account, token, user id, code and scene.
 */
package account.login

import account.binding.ZipUtil
import android.text.TextUtils
import android.view.View
import app.account.BindEmailTask
import app.account.BindPhoneTask
import com.pelnemex.account.base.R
import com.pelnemex.common.StringUtil
import com.pelnemex.common.Thread.ThreadManager
import com.pelnemex.common.network.NetWorkUtil
import com.pelnemex.common.util.ToastUtil

class VerifyClickListener(private val owner: SafetyVerifyFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only the Lazy is taken here; the view model is resolved when the task is built, after
        // every check has passed.
        val secVM = owner.viewModelLazy
        if (ZipUtil.isRepeatedTap(owner.context)) {
            ToastUtil.showSafe(owner.context, R.string.account__request_too_fast)
            return
        }
        val captchaText = owner.viewBinding.etCaptcha.text.toString()
        if (TextUtils.isEmpty(captchaText)) {
            ToastUtil.showSafe(owner.context, R.string.account_captcha_empty)
            return
        }
        if (!StringUtil.isValidCaptcha(captchaText)) {
            ToastUtil.showSafe(owner.context, R.string.account_captcha_error)
            return
        }
        if (!NetWorkUtil.isConnectNet(owner.context)) {
            ToastUtil.show(owner.context, R.string.account_not_net)
            return
        }
        // The mode was fixed when the fragment was constructed.
        if (owner.isPhoneAccount) {
            ThreadManager.getShortPool().execute(
                BindPhoneTask(
                    secVM.value,
                    owner.account,
                    owner.token,
                    owner.userId,
                    captchaText,
                    owner.scene
                )
            )
        } else {
            ThreadManager.getShortPool().execute(
                BindEmailTask(
                    secVM.value,
                    owner.account,
                    owner.token,
                    owner.userId,
                    captchaText,
                    owner.scene
                )
            )
        }
    }
}
