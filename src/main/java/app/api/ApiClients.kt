package app.api

import app.user.api.BindingApi
import app.user.api.LoginBindingApi
import app.user.api.SceneCaptchaApi

/** The passport API clients the account tasks share. */
object ApiClients {
    val bindingApi = BindingApi()
    val oauthBindingApi = LoginBindingApi()
    val captchaApi = SceneCaptchaApi()
    val ticketCaptchaApi = SceneCaptchaApi()
}
