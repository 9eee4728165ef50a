/*
 * Handles the captcha screen's result: if the user passed it, requests a verification code with
 * the returned ticket for the pending country code.
 */
package account.login

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import captcha.CaptchaConfig

class CaptchaResultCallback(private val fragment: CaptchaVerifyFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        fragment.run {
            val countryCode = this.countryCode
            // Taking and clearing countryCode means each launch is consumed once; a repeated or
            // stray result finds null and does nothing.
            this.countryCode = null

            var ret = -1
            var ticket = ""
            var randstr = ""
            val appId = CaptchaConfig.appId ?: ""

            // Requires RESULT_OK and a non-blank country code; missing extras default to ret -1
            // and empty strings, which then fail the pass check below.
            if (result.resultCode == Activity.RESULT_OK && countryCode != null && !countryCode.isBlank()
            ) {
                val data = result.data
                ret = data?.getIntExtra("extra_captcha_ret", -1) ?: -1
                ticket = data?.getStringExtra("extra_captcha_ticket") ?: ""
                randstr = data?.getStringExtra("extra_captcha_randstr") ?: ""
                // 0 means the captcha was passed
                if (ret == 0 && !ticket.isBlank()) {
                    // appId is sent as an empty string when CaptchaConfig.appId is null.
                    captchaViewModel.sendCodeWithTicket(countryCode, appId, ticket, randstr)
                }
            }
        }
    }
}
