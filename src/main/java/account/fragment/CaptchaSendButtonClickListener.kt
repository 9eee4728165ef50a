package account.fragment

import accountconfig.CaptchaConfig
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.account.VerificationCodeViewModel

// The captcha screen's answer for the send step: a passed check (ret 0, a ticket) sends the code with the ticket.
class CaptchaSendButtonClickListener(private val fragment: CaptchaSendFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data
        val ret = data?.getIntExtra("extra_captcha_ret", -1) ?: -1
        val ticket = data?.getStringExtra("extra_captcha_ticket") ?: ""
        val randstr = data?.getStringExtra("extra_captcha_randstr") ?: ""
        if (ret == 0 && ticket.isNotBlank()) {
            VerificationCodeViewModel.sendCodeWithTicket(fragment.getCaptchaViewModel, fragment.account, CaptchaConfig.appId ?: "", ticket, randstr)
        }
    }
}
