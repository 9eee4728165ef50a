/*
 * Defines a no-argument callback that, when invoked, asks the given LoginFragment to show the
 * keyboard for the binding's captcha field.
 */
package account.login

import android.widget.EditText
import com.dratalor.account.main.databinding.WxaccountLayoutAccountLoginLessPwdCnBinding

class CaptchaInitializer(
    private val page: LoginFragment,
    private val binding: WxaccountLayoutAccountLoginLessPwdCnBinding
) : Function0<Unit> {
    override fun invoke() {
        val etCaptcha: EditText = binding.etCaptcha
        page.showKeyboard(etCaptcha)
    }
}
