/*
 * Negative seconds mean no countdown: the button is clickable and shows its label; otherwise, e.g.
 * 42 gives "42s" and taps are blocked, including at 0.
 */
package account.login

import com.pelnemex.account.base.R

class CaptchaCountdownHandler(private val fragment: CaptchaVerifyFragment) :
    (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.viewBinding.tvCaptchaGet.isClickable = p1 < 0
        fragment.viewBinding.tvCaptchaGet.text = if (p1 < 0) fragment.getString(R.string.account_get) else "${p1}s"
    }
}
