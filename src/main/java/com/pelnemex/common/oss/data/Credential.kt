/*
 * Holds temporary access keys, a security token and an expiration, which Gson maps from snake_case
 * JSON fields.
 */
package com.pelnemex.common.oss.data

import com.google.gson.annotations.SerializedName

data class Credential(
    @SerializedName("access_key_id")
    val accessKeyId: String,
    @SerializedName("access_key_secret")
    val accessKeySecret: String,
    @SerializedName("expiration")
    val expiration: Int,
    @SerializedName("security_token")
    val securityToken: String
)
