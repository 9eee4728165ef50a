/*
 * Text watcher bound to a LoginFragment. Its before and during callbacks are empty, and only
 * afterTextChanged reads the text and the captcha countdown value.
 */
package account.login

import android.text.Editable
import android.text.TextWatcher

class CaptchaTextWatcher(val fragment: LoginFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val value = s.toString()
        val countdownValue = fragment.getCaptchaViewModel.countdownLiveData.value
    }
}
