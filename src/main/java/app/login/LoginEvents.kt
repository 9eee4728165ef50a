/*
 * Passes a successful login to storage and listeners, and queues the login-result work on a
 * background pool.
 */
package app.login

import android.content.Context

import app.datastore.LoginStore
import app.account.login.LoginResultTask
import app.event.AppEvent
import app.event.EventBusHolder

import com.pelnemex.common.Thread.ThreadManager
import com.pelnemex.common.event.LiveEventBus

import user.model.BaseUserInfo

object LoginEvents {
    fun onLoginSuccess(loginSuccessEvent: AppEvent.DismissEvent) {
        // The account is saved before the event is posted and before the close signal goes out.
        LoginStore.loginStore.save(loginSuccessEvent.account)
        EventBusHolder.post(loginSuccessEvent)
        LiveEventBus.get().with("account_same_close").postValue("")
    }

    fun submitLoginTask(
        context:Context,
        user: BaseUserInfo,
        tag: String?,
        loginMethod: String
    ) {
        // LoginResultTask runs off the caller's thread on the long pool, and this method returns
        // without waiting for it.
        ThreadManager.getLongPool().execute(
            LoginResultTask(
                context,  user, loginMethod,
                tag,
            )
        )
    }
}
