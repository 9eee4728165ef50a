/*
 * Shows the keyboard for the captcha field of the given binding through the fragment.
 */
package account.fragment

import com.dratalor.account.main.databinding.WxaccountFragmentCaptchaVerifyBinding

class CaptchaFocusAction(private val fragment: CaptchaVerifyFragment, private val binding: WxaccountFragmentCaptchaVerifyBinding) : () -> Unit {
    override fun invoke() {
        fragment.showKeyboard(binding.etCaptcha)
    }

}
