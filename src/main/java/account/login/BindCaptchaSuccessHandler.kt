/*
 * On each code-sent event, shows a success toast, starts the captcha countdown and moves the
 * keyboard to the captcha field; the sent value itself is never read.
 */
package account.login

import androidx.lifecycle.Observer
import app.privacy.PrivacyManager
import com.pelnemex.account.base.R
import com.pelnemex.common.util.ToastUtil

class BindCaptchaSuccessHandler(private val fragment: BindPhoneFragment): Observer<Boolean?> {
    override fun onChanged(sent: Boolean?) {
        ToastUtil.show(
            PrivacyManager.appContext,
            R.string.account_bind_captcha_success
        )
        fragment.run {
            getCaptchaViewModel.startCountdown()
            fragment.showKeyboard(viewBinding.etCaptcha)
        }
    }

}
