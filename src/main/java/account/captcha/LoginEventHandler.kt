/*
 * Acts on a value by kind: kind 0 saves a LoginResult and posts a user info event.
 */
package account.captcha

import app.event.AppEvent
import app.event.EventBusHolder
import app.datastore.LoginStore
import model.LoginResult

class LoginEventHandler(private val kind: Int) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> {
                val result = value as LoginResult?
                LoginStore.loginStore.save(result!!)
                EventBusHolder.post(AppEvent.UserInfoEvent(result))
                Unit
            }
            // Any other kind only reports whether the value is null.
            else -> value == null
        }
    }
}
