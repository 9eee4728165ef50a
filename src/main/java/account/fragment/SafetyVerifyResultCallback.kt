/*
 * Handles the captcha page's result for the safety fragment, sending the code to the fragment's
 * account with the saved token once the check has passed.
 */
package account.fragment

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.account.VerificationCodeViewModel
import config.AccountConstants

/** The captcha page's answer to a [CaptchaAccountFragment]: a passed captcha sends the code. */
class SafetyVerifyResultCallback(private val host: CaptchaAccountFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // The pending flag is read here but not reset by this callback.
        if (result.resultCode != Activity.RESULT_OK || !host.captchaPending) {
            return
        }
        val intent = result.data
        val ret = intent?.getIntExtra("extra_captcha_ret", -1) ?: -1
        val ticket = intent?.getStringExtra("extra_captcha_ticket") ?: ""
        val randstr = intent?.getStringExtra("extra_captcha_randstr") ?: ""
        val token = AccountConstants.token ?: ""
        // Only ret 0 with a non-blank ticket sends; missing extras default to -1 and empty
        // strings.
        if (ret == 0 && ticket.isNotBlank()) {
            VerificationCodeViewModel.sendCodeWithTicket(host.captchaViewModel, host.account, token, ticket, randstr)
        }
    }
}
