package account.binding

import androidx.fragment.app.FragmentActivity
import com.dratalor.accountui.ui.activity.AccountLoginActivity

/**
 * ActionRunner's kind 0: opens the login page. OtherLoginSheet hands it to one-key login, which runs it
 * when it cannot log in.
 */
class OneKeyActivityCallback(private val target: Any) : () -> Any {
    override fun invoke(): Any {
        AccountLoginActivity.start(target as FragmentActivity, "", "", false)
        return Unit
    }
}
