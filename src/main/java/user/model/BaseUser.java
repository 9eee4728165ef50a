/*
 * User record that Gson fills from JSON by the @SerializedName keys and that exposes its fields
 * through getters only, with no setters. isPasswordSet turns the numeric has_password flag into a
 * boolean, and toString prints every field under its JSON key, starting with the BaseUser{ prefix
 * that the subclass rewrites.
 */
package user.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseUser implements Serializable {

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("telephone")
    private String telephone;

    @SerializedName("email")
    private String email;

    @SerializedName("language")
    private String language;

    /**
     * created_at and last_login_time are longs; when those keys are absent from the JSON they stay
     * 0, and absent string keys stay null.
     */
    @SerializedName("created_at")
    private long createdAt;


    @SerializedName("last_login_time")
    private long lastLoginTime;

    /**
     * Kept as the raw int from the JSON; isPasswordSet is what turns it into a yes or no.
     */
    @SerializedName("has_password")
    private int hasPassword;


    @SerializedName("status")
    private int status;

    @SerializedName("user_id")
    private String userId;


    /**
     * device_id has no getter, so the only place this field is read is toString.
     */
    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("oauth_id")
    private String oauthId;

    public final String getAvatar() {
        return avatar;
    }

    public final String getCountryCode() {
        return countryCode;
    }

    public final long getCreatedAt() {
        return createdAt;
    }

    public final String getEmail() {
        return email;
    }

    public final int getHasPassword() {
        return hasPassword;
    }

    public final String getLanguage() {
        return language;
    }

    public final long getLastLoginTime() {
        return lastLoginTime;
    }

    public final String getNickname() {
        return nickname;
    }

    public final String getOauthId() {
        return oauthId;
    }

    public final int getStatus() {
        return status;
    }

    public final String getTelephone() {
        return telephone;
    }

    public final String getUserId() {
        return userId;
    }

    /**
     * Only the value 1 counts as set: 0, an absent key that leaves 0, or any other number such as
     * 2 all return false.
     */
    public final boolean isPasswordSet() {
        return this.hasPassword == 1;
    }

    @Override
    public String toString() {
        // Null strings are printed as the text null, for example nickname='null', and the leading
        // BaseUser{ must stay as it is because BaseUserInfo.toString replaces it.
        return "BaseUser{nickname='" + nickname + "', avatar='" + avatar + "', country_code='" + countryCode + "', telephone='" + telephone + "', email='" + email + "', language='" + language + "', created_at=" + createdAt + ", last_login_time=" + lastLoginTime + ", has_password=" + hasPassword + ", status=" + status + ", user_id=" + userId + ", device_id=" + deviceId + ", oauth_id=" + oauthId + '}';
    }
}
