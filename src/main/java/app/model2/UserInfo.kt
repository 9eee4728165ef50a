/*
 * Pairs an api token with an optional User and a deviceId that only Gson fills, comparing all
 * three in equals and hashCode; user is compared through User.equals.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class UserInfo(

    @SerializedName("api_token")
    var apiToken: String,

    @SerializedName("user")
    var user: User?,

    ) {
    @SerializedName("device_id")
    private var deviceId: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserInfo) return false

        if (apiToken != other.apiToken) return false
        if (deviceId != other.deviceId) return false
        if (user != other.user) return false

        return true
    }

    override fun hashCode(): Int {
        var result = apiToken.hashCode()
        result = 31 * result + (deviceId?.hashCode() ?: 0)
        result = 31 * result + (user?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserInfo(apiToken='$apiToken', deviceId=$deviceId, user=$user)"
    }
}
