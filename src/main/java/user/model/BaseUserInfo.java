/*
 * Extends the user record with the api_token key, a setter for it, and a toString that adds the
 * token.
 */
package user.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseUserInfo extends BaseUser implements Serializable {

    @SerializedName("api_token")
    private String apiToken;

    public final String getApiToken() {
        return apiToken;
    }

    public final void setApiToken(String str) {
        this.apiToken = str;
    }

    @Override
    public final String toString() {
        // Works by replacing the inherited BaseUser{ prefix, so the token is printed ahead of the
        // inherited fields and a null token prints as null.
        return super.toString().replace("BaseUser{", "BaseUserInfo{api_token='" + apiToken + "'");
    }
}
