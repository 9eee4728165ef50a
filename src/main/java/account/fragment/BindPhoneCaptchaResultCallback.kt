/*
 * Handles an activity result for BindPhoneFragment by reading the captcha ret, ticket and randstr
 * extras. It passes them, with the stored phone and AccountConstants.token, to
 * captchaViewModel.verifyCaptcha.
 */
package account.fragment

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import config.AccountConstants

class BindPhoneCaptchaResultCallback(private val fragment: BindPhoneFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val host = fragment
        val phone = host.userPhone
        // The stored phone is cleared before any check, so each result uses it up once whatever
        // the outcome.
        host.userPhone = null
        if (result.resultCode != Activity.RESULT_OK || phone == null || phone.isBlank()) return
        val data = result.data
        val ret = data?.getIntExtra("extra_captcha_ret", -1) ?: -1
        val ticket = data?.getStringExtra("extra_captcha_ticket") ?: ""
        val randstr = data?.getStringExtra("extra_captcha_randstr") ?: ""
        val token = AccountConstants.token ?: ""
        if (ret == 0 && !ticket.isBlank()) {
            host.captchaViewModel.verifyCaptcha(phone, token, ticket, randstr)
        }
    }
}
