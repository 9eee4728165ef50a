package account.fragment

import com.dratalor.account.main.databinding.WxaccountFragmentCaptchaVerifyBinding

/** The keyboard's Done on the captcha field clicks the login button. */
class CaptchaVerifyDoneAction(private val binding: WxaccountFragmentCaptchaVerifyBinding) : () -> Unit {
    override fun invoke() {
        binding.tvLogin.performClick()
    }
}
