package account.login

import android.text.Editable
import android.text.TextWatcher

class PhoneTextWatcher(private val fragment: BindPhoneFragment) : TextWatcher {
    /**
     * Editing the phone leaves a running countdown untouched; a value above zero means one is
     * running.
     */
    override fun afterTextChanged(p0: Editable?) {
        val phone = p0.toString()
        fragment.run {
            getCaptchaViewModel.countdownLiveData.value.let {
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
