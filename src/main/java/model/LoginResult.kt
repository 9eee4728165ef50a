package model

import com.google.gson.annotations.SerializedName

class LoginResult(
    @SerializedName("user_id") var userId: String? = null,
    @SerializedName("api_token") var apiToken: String? = null,
    @SerializedName("nickname") var nickname: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("telephone") var telephone: String? = null,
    @SerializedName("has_password") var hasPassword: Boolean? = null
) {
    val token: String? get() = apiToken
}
