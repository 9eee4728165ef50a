/*
 * Keeps one shared instance of each of the twelve API clients below, created on first access to
 * the object. A token set on any of them is seen by every caller that reads the same property.
 */
package user.update

import app.user.api.AuthTokenApi
import app.user.api.AuthenticatedApi
import app.user.api.BearerTokenApi
import app.user.api.BindingApi
import app.user.api.CaptchaApi
import app.user.api.LoginApi
import app.user.api.LoginBindingApi
import app.user.api.SceneCaptchaApi
import app.user.api.SignupApi
import app.user.api.TokenHeaderApi
import app.user.api.UserInfoApi
import w2.SyncApi

object StoreRegistry {
    /**
     * UserDataMigrator sets token on seven of these; cookieStore, deviceStore, loginStore,
     * profileStore and vipStore are left unchanged.
     */
    val authStore = AuthTokenApi()
    val sessionStore = BindingApi()
    val cookieStore = CaptchaApi()
    val deviceStore = SceneCaptchaApi()
    val loginStore = LoginBindingApi()
    val profileStore = LoginApi()
    val vipStore = SignupApi()
    val accountStore = AuthenticatedApi()
    val tokenStore = BearerTokenApi()
    val userStore = UserInfoApi()
    val syncStore = SyncApi()
    val credentialStore = TokenHeaderApi()
}
