/*
 * Gson-mapped account bindings: phone, e-mail and a list of OAuth bindings, each nullable.
 */
package model

import com.google.gson.annotations.SerializedName

class BindingInfo(
    @SerializedName("telephone") var telephone: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("oauth_list") var oauthList: List<OauthBinding>? = null
)
