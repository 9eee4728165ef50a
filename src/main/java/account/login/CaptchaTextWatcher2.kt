/*
 * Watches the captcha input of CaptchaVerifyFragment and, after each edit, reads the countdown
 * value from its captcha view model.
 */
package account.login

import android.text.Editable
import android.text.TextWatcher

class CaptchaTextWatcher2(private val fragment: CaptchaVerifyFragment) : TextWatcher {
    override fun afterTextChanged(p0: Editable?) {
        val captcha = p0.toString()
        fragment.run {
            // A non-null value above zero means a countdown is still running.
            captchaViewModel.countdownLiveData.value.let {
                if (it != null && it > 0) {
                }
            }
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }
}
