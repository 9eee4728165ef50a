/*
 * Turns the captcha screen's result on the bind-phone page into a code request: only an OK result,
 * a non-blank saved phone, ret 0 and a non-blank ticket send the code.
 */
package account.login

import accountconfig.CaptchaConfig
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.account.VerificationCodeViewModel

class BindPhoneCaptchaCallback(val fragment: BindPhoneFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val phone = fragment.phone
        // Cleared before any check, so one saved phone serves only one captcha result.
        fragment.phone = null
        if (result.resultCode == Activity.RESULT_OK && phone != null && !phone.isBlank()) {
            val data = result.data
            // No data gives null and a missing extra gives -1; neither equals 0.
            val ret: Int? = data?.getIntExtra("extra_captcha_ret", -1)
            val ticket: String = data?.getStringExtra("extra_captcha_ticket") ?: ""
            val randstr: String = data?.getStringExtra("extra_captcha_randstr") ?: ""
            val appid = CaptchaConfig.appId ?: ""
            //仅以下情况为验证码成功回调
            if (ret == 0 && !ticket.isBlank()) {
                VerificationCodeViewModel.sendCodeWithTicket(fragment.getCaptchaViewModel, phone, appid, ticket, randstr)
            }
        }
    }
}
