/*
 * Callable action that opens the keyboard on the captcha field of BindPhoneFragment's binding when
 * invoked.
 */
package account.login

import com.dratalor.account.main.databinding.WxaccountFragmentBindPhoneBinding

/**
 * 弹出键盘
 */
class BindPhoneCaptchaFocusAction(
    private val fragment: BindPhoneFragment,
    private val binding: WxaccountFragmentBindPhoneBinding
) : () -> Unit {

    override fun invoke() {
        fragment.showKeyboard(binding.etCaptcha)
    }
}
