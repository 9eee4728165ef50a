/*
 * Updates the resend-code button from a countdown value: a negative value makes it clickable with
 * the resend text, and any other value, such as 42, disables it and shows "42s".
 */
package account.login

import com.pelnemex.account.base.R

// 验证码倒计时回调
class CaptchaCountdownCallback(private val owner: SafetyVerifyFragment) :
    Function1<Int, Unit> {
    override fun invoke(seconds: Int) {
        owner.viewBinding.tvCaptchaGet.isClickable = seconds < 0
        owner.viewBinding.tvCaptchaGet.text =
            if (seconds < 0) owner.getString(R.string.account_center_resentVerifyCode) else "${seconds}s"
    }
}
