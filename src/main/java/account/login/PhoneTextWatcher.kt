/*
 * Watches the phone input of BindPhoneFragment and, after each edit, reads the countdown value
 * from its captcha view model.
 */
package account.login

import android.text.Editable
import android.text.TextWatcher

class PhoneTextWatcher(private val fragment: BindPhoneFragment) : TextWatcher {
    override fun afterTextChanged(text: Editable?) {
        val phone = text.toString()
        fragment.run {
            // A non-null value above zero means a code was sent and its countdown is still
            // running.
            getCaptchaViewModel.countdownLiveData.value.let {
                if (it != null && it > 0) {
                }
            }
        }
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
