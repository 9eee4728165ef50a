/*
 * Holds a user profile as read by Gson, with equals and hashCode over all twelve fields, region
 * included. Every constructor parameter has a default, so Kotlin also emits a no-argument
 * constructor, and keys absent from the input keep the defaults shown here.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * userId is the only nullable parameter. Its default is "" but Gson can still store null in it,
 * and equals, hashCode and toString each accept that null.
 */
class User(
    @SerializedName("avatar")
    private val avatar: String = "",

    @SerializedName("country_code")
    private val countryCode: String = "",

    @SerializedName("created_at")
    private val createdAt: Long = 0,

    @SerializedName("email")
    val email: String = "",

    @SerializedName("language")
    private val language: String = "",

    @SerializedName("last_login_time")
    private val lastLoginTime: Long = 0,

    @SerializedName("nickname")
    val nickname: String = "",

    @SerializedName("status")
    private val status: Int = 0,

    @SerializedName("telephone")
    val telephone: String = "",

    @SerializedName("user_id")
    val userId: String? = "",

    @SerializedName("has_password")
    val hasPassword: Int = 0
) {
    /**
     * region is not a constructor parameter, so it starts as "" and can only hold another value if
     * it is set by reflection through its @SerializedName key.
     */
    @SerializedName("region")
    private val region: String = ""

    /**
     * Compares all twelve fields, region included, even though region never comes from the
     * constructor.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is User) return false

        if (avatar != other.avatar) return false
        if (countryCode != other.countryCode) return false
        if (createdAt != other.createdAt) return false
        if (email != other.email) return false
        if (language != other.language) return false
        if (lastLoginTime != other.lastLoginTime) return false
        if (nickname != other.nickname) return false
        if (region != other.region) return false
        if (status != other.status) return false
        if (telephone != other.telephone) return false
        if (userId != other.userId) return false
        if (hasPassword != other.hasPassword) return false

        return true
    }

    /**
     * status and hasPassword are added as raw Ints, and a null userId adds 0 instead of calling
     * hashCode on it.
     */
    override fun hashCode(): Int {
        var result = avatar.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + lastLoginTime.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + region.hashCode()
        result = 31 * result + status
        result = 31 * result + telephone.hashCode()
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + hasPassword
        return result
    }

    /**
     * Omits hasPassword and labels nickname as nickName, so two Users that print the same text can
     * still be unequal when only hasPassword differs.
     */
    override fun toString(): String {
        return "User(avatar='$avatar', countryCode='$countryCode', createdAt=$createdAt, " +
                "email='$email', language='$language', lastLoginTime=$lastLoginTime, " +
                "nickName='$nickname', region='$region', status=$status, " +
                "telephone='$telephone', userId='$userId')"
    }
}
