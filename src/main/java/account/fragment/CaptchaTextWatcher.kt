/*
 * TextWatcher for LessPwdLoginFragment whose beforeTextChanged and onTextChanged are empty; only
 * afterTextChanged runs, reading the text and the current captcha state from the fragment's view
 * model.
 */
package account.fragment

import android.text.Editable
import android.text.TextWatcher

class CaptchaTextWatcher(private val fragment: LessPwdLoginFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        s.toString()
        fragment.getCaptchaViewModel.captchaState.value
    }
}
