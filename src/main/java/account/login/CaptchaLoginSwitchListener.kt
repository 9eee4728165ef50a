package account.login

import android.view.View
import com.dratalor.accountui.ui.activity.AccountLoginActivity

/**
 * The password login page's "log in with code": the login screen shows its captcha login
 * fragment instead (AccountPwdSwitcher, mainland, not password).
 */
class CaptchaLoginSwitchListener(private val fragment: LoginFragment2) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only the login screen holds the switcher; elsewhere the tap does nothing.
        val host = fragment.activity as? AccountLoginActivity ?: return
        host.fragmentHelper.switchTo(true, false)
    }
}
