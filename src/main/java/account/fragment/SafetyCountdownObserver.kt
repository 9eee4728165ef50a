/*
 * Drives the get-code button from the countdown. Any negative time re-enables it with the resend
 * text, while 0 or more keeps it unclickable with the seconds; for example, 42 shows "42s".
 */
package account.fragment

import androidx.lifecycle.Observer
import com.pelnemex.account.base.R

/** Shows the resend countdown of a [CaptchaAccountFragment] on its get-code button. */
class SafetyCountdownObserver(private val owner: CaptchaAccountFragment) : Observer<Int> {
    override fun onChanged(time: Int) {
        with(owner) {
            viewBinding.tvCaptchaGet.isClickable = time < 0
            viewBinding.tvCaptchaGet.text = if (time < 0) {
                getString(R.string.account_center_resentVerifyCode)
            } else {
                time.toString() + "s"
            }
        }
    }
}
