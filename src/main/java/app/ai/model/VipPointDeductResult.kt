package app.ai.model

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to a points deduction: the candy and quota the user has left.
 */
data class VipPointDeductResult(
    @SerializedName("candy") val candy: Long = 0,
    @SerializedName("quota") val quota: Long = 0
)
