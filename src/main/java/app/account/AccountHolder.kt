package app.account

import app.user.UserValidateApi
import app.user.api.AuthenticatedApi
import app.user.api.BindingApi
import app.user.api.LoginApi

object AccountHolder {
    val authApi = BindingApi()
    val userValidateApi = UserValidateApi()
    val loginApi = LoginApi()
    val tokenParamsApi = AuthenticatedApi()
}
