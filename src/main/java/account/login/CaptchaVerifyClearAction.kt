/*
 * Callable action that, when invoked, opens the keyboard on the captcha field of
 * CaptchaVerifyFragment's binding.
 */
package account.login

import com.dratalor.account.main.databinding.WxaccountFragmentCaptchaVerifyBinding

class CaptchaVerifyClearAction(
    private val fragment: CaptchaVerifyFragment,
    private val binding: WxaccountFragmentCaptchaVerifyBinding
) : () -> Unit {

    override fun invoke() {
        fragment.showKeyboard(binding.etCaptcha)
    }
}
