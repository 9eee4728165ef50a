/*
 * Saves each delivered user info to the login store and then broadcasts it as a UserInfoEvent.
 */
package app.account

import app.datastore.LoginStore
import app.event.AppEvent
import app.event.EventBusHolder
import user.model.BaseUserInfo

class EventBusDispatcher : (BaseUserInfo?) -> Unit {
    override fun invoke(userInfo: BaseUserInfo?) {
        LoginStore.loginStore.save(userInfo!!)
        EventBusHolder.post(AppEvent.UserInfoEvent(userInfo))
    }
}
