/*
 * Handles the captcha page's result by sending the verification code. It uses the account the
 * fragment stored before opening the page, the saved token, and the captcha's ticket and random
 * string.
 */
package account.fragment

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.account.VerificationCodeViewModel
import config.AccountConstants

/** The captcha page's answer to a [CaptchaVerifyFragment]: a passed captcha sends the code. */
class CaptchaVerifyResultCallback(private val host: CaptchaVerifyFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val account = host.pendingAccount
        // The pending account is cleared before any check, so a cancelled or failed captcha still
        // uses it up and a later result cannot reuse it.
        host.pendingAccount = null
        if (result.resultCode != Activity.RESULT_OK || account == null || account.isBlank()) {
            return
        }
        val intent = result.data
        val ret = intent?.getIntExtra("extra_captcha_ret", -1) ?: -1
        val ticket = intent?.getStringExtra("extra_captcha_ticket") ?: ""
        val randstr = intent?.getStringExtra("extra_captcha_randstr") ?: ""
        val token = AccountConstants.token ?: ""
        // A ret of 0 with a non-blank ticket counts as passed; missing extras fall back to -1 or
        // an empty string, so no code is sent.
        if (ret == 0 && ticket.isNotBlank()) {
            VerificationCodeViewModel.sendCodeWithTicket(host.captchaViewModel, account, token, ticket, randstr)
        }
    }
}
