package account.binding

import androidx.lifecycle.Observer
import app.login.LoginEvent
import app.login.LoginEvents
import user.model.BaseUserInfo

class BindResultObserver(
    private val request: LoginEvent.CloseEvent?,
    private val callback: (()->Unit)
) : Observer<BaseUserInfo> {
    override fun onChanged(value: BaseUserInfo) {
        // request must be non-null; a null request throws before the callback runs.
        LoginEvents.onLoginSuccess(
            LoginEvent.CloseEvent(
                value,
                request!!.source
            )
        )
        callback()
    }
}
