/*
 * Runs after a successful password change. It shows a toast, then posts a dismiss event with the
 * result in modify mode, or reopens the login activity when isFromLogin is set. Modify mode takes
 * precedence. With an attached activity it finishes by pressing back.
 */
package account.fragment

import app.event.AppEvent
import app.event.EventBusHolder
import model.LoginResult
import com.pelnemex.account.base.R
import com.pelnemex.common.util.ToastUtil
import com.dratalor.accountui.ui.activity.AccountLoginActivity

internal class ResetPasswordResultHandler(
    private val fragment: ResetPasswordFragment
) : Function1<LoginResult?, Unit> {

    override fun invoke(result: LoginResult?) {
        ToastUtil.showSafe(fragment.context, R.string.account_change_password_success)
        val host = fragment.activity ?: return

        when {
            fragment.isModifyMode -> {
                EventBusHolder.post(AppEvent.DismissEvent(result!!, "cipherUpdate"))
            }

            fragment.isFromLogin -> {
                AccountLoginActivity.start(host, "phonepassword", null, false)
            }
        }

        host.onBackPressed()
    }
}
