/*
 * On a captcha-send result, shows a success toast, starts the view model's countdown and focuses
 * the captcha field; the Boolean is not read, so true, false and null act alike.
 */
package account.login

import com.pelnemex.account.base.R
import com.pelnemex.common.util.ToastUtil
import app.privacy.PrivacyManager

class CaptchaVerifySuccessHandler(private val fragment: CaptchaVerifyFragment) : (Boolean?) -> Unit {

    override fun invoke(success: Boolean?) {
        ToastUtil.show(
            PrivacyManager.appContext,
            R.string.account_bind_captcha_success
        )
        fragment.captchaViewModel.startCountdown()
        fragment.showKeyboard(fragment.binding.etCaptcha)
    }
}
