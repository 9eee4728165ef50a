package app.event

import model.LoginResult

/** Events of the account SDK, posted through EventBusHolder and the LiveEventBus channels. */
sealed class AppEvent {
    class DismissEvent(val account: LoginResult, val method: String) : AppEvent()

    class UserInfoEvent(val account: LoginResult) : AppEvent()

    class AccountBound(val account: LoginResult) : AppEvent()

    /** A third-party sign-in's request to the passport has started. */
    class Loading : AppEvent()

    class AuthCancelEvent(val method: String) : AppEvent()

    class LoginFailure(val responseCode: String, val code: String, val message: String?, val method: String) : AppEvent()
}
