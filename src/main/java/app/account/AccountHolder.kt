/*
 * One shared instance of each of the login, signup, binding, validation and token API clients.
 */
package app.account

import app.user.UserValidateApi
import app.user.api.AuthenticatedApi
import app.user.api.BindingApi
import app.user.api.LoginApi
import app.user.api.SignupApi

object AccountHolder {
    val authApi = BindingApi()
    val userValidateApi = UserValidateApi()
    val loginApi = LoginApi()
    val tokenParamsApi = AuthenticatedApi()
    val signupApi = SignupApi()
}
