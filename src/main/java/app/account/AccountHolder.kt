package app.account

import app.user.api.BindingApi

object AccountHolder {
    val authApi = BindingApi()
}
