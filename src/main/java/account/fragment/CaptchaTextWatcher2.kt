/*
 * Text watcher for a BindPhoneFragment whose before- and on-change callbacks are empty, so only
 * afterTextChanged runs code.
 */
package account.fragment

import android.text.Editable
import android.text.TextWatcher

class CaptchaTextWatcher2(fragment: BindPhoneFragment) : TextWatcher {
    private val fragment: BindPhoneFragment
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        val captchaLength = s.toString().length
        val countdown = fragment.getCaptchaViewModel.countdown.value
    }

    /**
     * The field has no initializer, so it is assigned here from the constructor argument.
     */
    init {
        this.fragment = fragment
    }
}
