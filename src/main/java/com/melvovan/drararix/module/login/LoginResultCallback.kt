package com.melvovan.drararix.module.login

import androidx.lifecycle.Observer
import app.event.AppEvent
import app.model2.User
import app.model2.UserInfo
import app.user.UserManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelnemex.common.logger.Logger
import login.ThirdLoginEvent
import model.LoginResult

/**
 * The account SDK's login events for the login module: a login, or a refreshed account, becomes the app's user
 * in UserManager; a third-party login's outcome is posted as a ThirdLoginEvent (1 success, 0 cancelled, -1 error).
 */
class LoginResultCallback : Observer<AppEvent> {
    private val thirdLoginMethod = listOf("quicklogin", "google", "facebook", "wechat", "qq")

    override fun onChanged(value: AppEvent) {
        when (value) {
            is AppEvent.DismissEvent -> {
                Logger.e(TAG, "Login success: ${value.method}, thread: ${Thread.currentThread().name}")
                // The third-party success event waits until the user info update calls back.
                UserManager.getInstance().updateUserInfo(toUser(value.account)) {
                    if (thirdLoginMethod.contains(value.method)) {
                        LiveEventBus.get(ThirdLoginEvent::class.java).post(ThirdLoginEvent(value.method, 1))
                    }
                }
            }
            is AppEvent.UserInfoEvent -> {
                UserManager.getInstance().updateUserInfo(toUser(value.account)) {}
            }
            is AppEvent.LoginFailure -> {
                Logger.e(TAG, "Login error, method: ${value.method}, message: ${value.message}, code: ${value.code}")
                if (thirdLoginMethod.contains(value.method)) {
                    LiveEventBus.get(ThirdLoginEvent::class.java).post(ThirdLoginEvent(value.method, -1))
                }
            }
            is AppEvent.AuthCancelEvent -> {
                Logger.d(TAG, "${value.method} auth cancelled.")
                if (thirdLoginMethod.contains(value.method)) {
                    LiveEventBus.get(ThirdLoginEvent::class.java).post(ThirdLoginEvent(value.method, 0))
                }
            }
            else -> {}
        }
    }

    /** The passport's account as the app keeps its user: the token and the account's fields. */
    private fun toUser(account: LoginResult): UserInfo {
        val user = User(
            account.avatar.orEmpty(), account.countryCode.orEmpty(), account.createdAt, account.email.orEmpty(),
            account.language.orEmpty(), account.lastLoginTime, account.nickname.orEmpty(), account.status,
            account.telephone.orEmpty(), account.userId, account.hasPassword
        )
        return UserInfo(account.apiToken.orEmpty(), user)
    }

    companion object {
        private const val TAG = "LoginApplicationLike"
    }
}
