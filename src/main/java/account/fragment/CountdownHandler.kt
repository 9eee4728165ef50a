/*
 * Updates the captcha button from a countdown value; negative means finished.
 */
package account.fragment

import com.pelnemex.account.base.R

class CountdownHandler(private val fragment: CaptchaVerifyFragment) : (Int) -> Unit {
    override fun invoke(countdown: Int) {
        fragment.viewBinding.run {
            // For example, 42 gives an unclickable "42s" and -1 a clickable label; 0 still shows
            // "0s" and blocks taps.
            tvCaptchaGet.isClickable = countdown < 0
            if (countdown < 0) {
                tvCaptchaGet.text = fragment.getString(R.string.account_get)
            } else {
                tvCaptchaGet.text = (countdown).toString() + "s"
            }
        }
    }

}
