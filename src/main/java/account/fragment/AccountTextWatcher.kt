package account.fragment

import android.text.Editable
import android.text.TextWatcher

/** As the other captcha screens' watchers: afterTextChanged reads the countdown; the other callbacks do nothing. */
class AccountTextWatcher(private val fragment: CaptchaVerifyFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        fragment.captchaViewModel.countdownLiveData.value
    }
}
