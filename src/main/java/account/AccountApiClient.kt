package account

import app.model2.UserInfo
import app.user.api.BaseApi

/** The passport's e-mail account requests, on the account host of [BaseApi]. */
class AccountApiClient private constructor() {
    private val api = AccountApi()

    fun accountApi(): AccountApi = api

    class AccountApi : BaseApi() {
        /** Sends a code for the action (scene) to the e-mail; the passport answers true once it is sent. */
        fun sendVerificationCode(email: String, productId: String, action: String, language: String): Boolean =
            httpPostData("/base/passport/v1/api/captcha", mutableMapOf(
                "email" to email, "product_id" to productId, "scene" to action, "language" to language
            ), null, null)

        /** Sets the new password of the e-mail's account, proven by the code sent for "resetpwd": the user, logged in. */
        fun resetPassword(
            email: String, newpassword: String, verificationCode: String, productId: String, language: String
        ): UserInfo = httpPutData("/base/passport/v1/api/users/password", mutableMapOf(
            "email" to email, "password" to newpassword, "captcha" to verificationCode,
            "product_id" to productId, "language" to language
        ), true)
    }

    companion object {
        @JvmStatic
        val instance = AccountApiClient()
    }
}
