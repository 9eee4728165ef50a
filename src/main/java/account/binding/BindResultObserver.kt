/*
 * Observer that, for each emitted user, reports login success with the request's method and then
 * runs callback; a null request throws when a value arrives.
 */
package account.binding

import androidx.lifecycle.Observer
import app.event.AppEvent
import app.login.LoginEvents
import user.model.BaseUserInfo

class BindResultObserver(
    private val request: AppEvent.DismissEvent?,
    private val callback: (()->Unit)
) : Observer<BaseUserInfo> {
    override fun onChanged(value: BaseUserInfo) {
        LoginEvents.onLoginSuccess(
            AppEvent.DismissEvent(
                value,
                request!!.method
            )
        )
        callback()
    }
}
