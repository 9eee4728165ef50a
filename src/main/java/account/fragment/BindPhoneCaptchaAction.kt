/*
 * No-argument function that asks BindPhoneFragment to show the keyboard on the binding's captcha
 * input.
 */
package account.fragment

import com.dratalor.account.main.databinding.WxaccountFragmentBindPhoneBinding

class BindPhoneCaptchaAction(
    private val fragment: BindPhoneFragment,
    private val binding: WxaccountFragmentBindPhoneBinding,
) : () -> Unit {
    override fun invoke() {
        fragment.showKeyboard(binding.etCaptcha)
    }
}
