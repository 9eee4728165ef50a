/*
 * Logs whether a captcha check passed, under the CaptchaViewModel tag.
 */
package account.captcha

import com.pelnemex.common.logger.Logger

class CaptchaSuccessHandler : (Boolean) -> Unit {
    override fun invoke(success: Boolean) = Logger.d("CaptchaViewModel", "captcha verified: $success")
}
