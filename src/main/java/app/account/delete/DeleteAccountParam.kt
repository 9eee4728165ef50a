/*
 * Nullable user id and password that Gson maps to identically named JSON keys.
 */
package app.account.delete

import com.google.gson.annotations.SerializedName

data class DeleteAccountParam(
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("password")
    val password: String?
)
