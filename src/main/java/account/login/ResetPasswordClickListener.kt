package account.login

import android.content.Intent
import android.view.View
import account.binding.ZipUtil
import com.dratalor.accountui.ui.activity.AccountResetPwdActivity

/**
 * The password login page's "forgot password": opens the reset screen, which starts with the
 * captcha check since no user id or token is passed.
 */
class ResetPasswordClickListener(private val fragment: LoginFragment2) : View.OnClickListener {
    override fun onClick(view: View) {
        // A burst of taps opens one reset screen.
        if (!ZipUtil.isRapidClick()) {
            fragment.startActivity(Intent(fragment.activity, AccountResetPwdActivity::class.java))
        }
    }
}
