package app.api

import app.user.api.BindingApi
import app.user.api.SceneCaptchaApi

/** The passport API clients the account tasks share. */
object ApiClients {
    val bindingApi = BindingApi()
    val captchaApi = SceneCaptchaApi()
    val ticketCaptchaApi = SceneCaptchaApi()
}
