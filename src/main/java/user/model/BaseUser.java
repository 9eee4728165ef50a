package user.model;

import ab.c_2;

import java.io.Serializable;

/**
 * Serializable with no explicit serialVersionUID, so adding, removing or retyping fields changes
 * the stream form and breaks reading older streams.
 */
public class BaseUser implements Serializable {

    @c_2("nickname")
    private String nickname;

    @c_2("avatar")
    private String avatar;

    @c_2("country_code")
    private String countryCode;

    @c_2("telephone")
    private String telephone;

    @c_2("email")
    private String email;

    @c_2("language")
    private String language;

    @c_2("created_at")
    private long createdAt;


    @c_2("last_login_time")
    private long lastLoginTime;

    /**
     * Treated as a flag; only the value 1 means a password is set.
     */
    @c_2("has_password")
    private int hasPassword;


    @c_2("status")
    private int status;

    @c_2("user_id")
    private String userId;


    @c_2("device_id")
    private String deviceId;

    @c_2("oauth_id")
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
     * Any other value, including 0 and negatives, reports no password.
     */
    public final boolean isPasswordSet() {
        return this.hasPassword == 1;
    }

    @Override
    public String toString() {
        // Absent strings print as null; deviceId has no getter and is shown only here.
        return "BaseUser{nickname='" + nickname + "', avatar='" + avatar + "', country_code='" + countryCode + "', telephone='" + telephone + "', email='" + email + "', language='" + language + "', created_at=" + createdAt + ", last_login_time=" + lastLoginTime + ", has_password=" + hasPassword + ", status=" + status + ", user_id=" + userId + ", device_id=" + deviceId + ", oauth_id=" + oauthId + '}';
    }
}
