/*
 * Runs after a bind captcha request succeeds: shows a success toast, starts the captcha countdown,
 * then focuses the captcha field with the keyboard; the Boolean argument is not read.
 */
package account.fragment

import com.pelnemex.account.base.R
import com.pelnemex.common.util.ToastUtil
import appcontext.AppContextHolder

class BindSuccessHandler(private val fragment: CaptchaVerifyFragment) : (Boolean?) -> Unit {
    override fun invoke(showToast: Boolean?) {
        ToastUtil.show(AppContextHolder.appContext, R.string.account_bind_captcha_success)
        fragment.captchaViewModel.startCountdown()

        // focus on captcha
        fragment.viewBinding.run {
            fragment.showKeyboard(etCaptcha)
        }
    }

}
