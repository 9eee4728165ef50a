package app.account

import app.user.UserValidateApi
import app.user.api.BindingApi

object AccountHolder {
    val authApi = BindingApi()
    val userValidateApi = UserValidateApi()
}
