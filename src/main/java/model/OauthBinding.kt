/*
 * One Gson-mapped OAuth binding with its id, provider, nickname and status, where the numbers
 * default to 0.
 */
package model

import com.google.gson.annotations.SerializedName

class OauthBinding(
    @SerializedName("bind_id") var bindId: Int = 0,
    @SerializedName("provider") var provider: String? = null,
    @SerializedName("nickname") var nickname: String? = null,
    @SerializedName("status") var status: Int = 0
)
