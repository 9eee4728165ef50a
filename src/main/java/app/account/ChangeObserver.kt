package app.account

import androidx.lifecycle.Observer
import app.event.ThirdLoginEvent
import com.melvovan.drararix.module.login.ui.OverseaLoginActivity

/**
 * A third-party sign-in that ended without success (result -1 error, 0 cancelled) hides the
 * spinner of the login screen (type 5: OverseaLoginActivity).
 */
class ChangeObserver(private val activity: OverseaLoginActivity, private val type: Int) : Observer<ThirdLoginEvent> {
    override fun onChanged(value: ThirdLoginEvent) {
        if (value.loginResult != 1) activity.binding.loginType = OverseaLoginActivity.LOGIN_TYPE_NONE
    }
}
