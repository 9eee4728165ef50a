/*
 * Gson model for a compliance check response; both fields default to 0.
 */
package app.main.data

import com.google.gson.annotations.SerializedName

data class ComplianceVerifyData(
    @SerializedName("app_submission_switch")
    val appSubmissionSwitch: Int = 0,

    @SerializedName("product_id")
    val productId: Int = 0
)
