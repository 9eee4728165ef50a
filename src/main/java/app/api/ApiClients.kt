package app.api

import app.user.api.BindingApi

/** The passport API clients the account tasks share. */
object ApiClients {
    val bindingApi = BindingApi()
}
