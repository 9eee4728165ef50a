/*
 * No-argument function that asks LessPwdLoginFragment to show the keyboard on the binding's
 * captcha input.
 */
package account.fragment

import com.dratalor.account.main.databinding.WxaccountLayoutAccountLoginLessPwdCnBinding

class LessPwdCaptchaAction(
    private val fragment: LessPwdLoginFragment,
    private val binding: WxaccountLayoutAccountLoginLessPwdCnBinding,
) : () -> Unit {
    override fun invoke() {
        fragment.showKeyboard(binding.etCaptcha)
    }
}
