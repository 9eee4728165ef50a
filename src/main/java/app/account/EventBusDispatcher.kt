package app.account

import app.datastore.LoginStore
import app.event.LoginEvent
import app.eventbus.LoginEventBus
import user.model.BaseUserInfo

class EventBusDispatcher : (BaseUserInfo?) -> Unit {
    override fun invoke(userInfo: BaseUserInfo?) {
        // A null user throws here; the user is saved before the success event is posted.
        LoginStore.loginStore.save(userInfo!!)
        LoginEventBus.post(LoginEvent.Success(userInfo))
    }
}
