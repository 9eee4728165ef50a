/*
 * Handles the "get code" tap: after a rapid-click guard and phone checks, either asks the view
 * model to send the code directly or opens a captcha screen first.
 */
package account.login

import android.content.Intent
import android.text.TextUtils
import android.view.View
import account.binding.ZipUtil
import accountconfig.CaptchaConfig
import com.pelnemex.account.base.R
import com.pelnemex.common.util.ToastUtil
import com.dratalor.accountui.ui.activity.AccountCaptchaActivity
import phone.PhoneFormatChecker

class BindPhoneSendListener(private val fragment: BindPhoneFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // A rapid repeat tap is dropped before any validation.
        if (ZipUtil.isRapidClick()) return
        fragment.run {
        val phone = viewBinding.etPhone.text.toString()
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showSafe(context, R.string.account_phone_empty)
            return@run
        }
        if (!PhoneFormatChecker.isValidPhone(phone)) {
            ToastUtil.showSafe(context, R.string.account_phone_illegal)
            return@run
        }
        val appId = CaptchaConfig.appId
        // No configured captcha appId means no captcha step, so the code request goes straight
        // out.
        if (appId.isNullOrBlank()) {
            getCaptchaViewModel.sendPhoneCode(phone)
        } else {
            // Stores the number on the fragment, then launches through captchaLauncher, whose
            // result goes to the callback registered there.
            this@run.phone = phone
            val intent = Intent(requireContext(), AccountCaptchaActivity::class.java)
            captchaLauncher.launch(intent)
        }
        }
    }
}
